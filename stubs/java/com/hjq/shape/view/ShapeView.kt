// Stand-in for ShapeView's com.hjq.shape.view.ShapeView: used as a plain View (background from the layout).
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
