/*
 * One-method callback a page implements to redo its loading.
 */
package com.garrilix.common.network

interface OnReloadListener {
    fun onReload()
}
