/*
 * lives count from getLiveUsers; null when the key is absent.
 */
package com.garrilix.common.bean.qcjb

class TakeLivesBean {
    class Result {
        var lives: Int? = null
    }
}
