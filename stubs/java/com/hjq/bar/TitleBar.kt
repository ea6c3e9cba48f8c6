// Stand-in for TitleBar's com.hjq.bar.TitleBar: a bar with a back view on the left and the title (app:title) centred.
package com.hjq.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val leftView = TextView(context)
    private val titleView = TextView(context)

    init {
        val padding = (12 * resources.displayMetrics.density).toInt()
        leftView.text = "返回"
        leftView.setPadding(padding, padding, padding, padding)
        leftView.setTextColor(Color.parseColor("#333333"))
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        val a = context.obtainStyledAttributes(attrs, intArrayOf(androidx.appcompat.R.attr.title))
        titleView.text = a.getText(0)
        a.recycle()
        titleView.textSize = 17f
        titleView.setTextColor(Color.parseColor("#333333"))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
