// Stand-in for JetpackMvvm's me.hgj.jetpackmvvm.ext.view (ViewExt.kt): visibility shorthands.
package me.hgj.jetpackmvvm.ext.view

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
