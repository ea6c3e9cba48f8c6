// Stand-in for ShapeView's com.hjq.shape.layout.ShapeConstraintLayout: used as a plain ConstraintLayout (background from the layout).
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs)
