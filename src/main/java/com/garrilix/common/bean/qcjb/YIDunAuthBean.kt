/*
 * Nullable result flag; compare with == true so that null counts as false.
 */
package com.garrilix.common.bean.qcjb

class YIDunAuthBean {
    class Result {
        var result: Boolean? = null
    }
}
