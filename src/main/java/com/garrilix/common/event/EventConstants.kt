/*
 * Shared constants: an Int task type and a page-name string.
 */
package com.garrilix.common.event

object EventConstants {
    const val TYPE_TASK = 1
    const val PAGE_CG = "page_cg"
}
