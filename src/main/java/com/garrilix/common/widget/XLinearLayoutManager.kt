/*
 * A plain LinearLayoutManager with no added behaviour: vertical and not reversed.
 */
package com.garrilix.common.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class XLinearLayoutManager(context: Context) : LinearLayoutManager(context)
