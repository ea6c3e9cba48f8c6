/*
 * Its status feeds statusData (null becomes "") and activityApplyLiveData (null is kept).
 */
package com.garrilix.common.bean.qcjb

class SignupActivityBean {
    class Result {
        var status: String? = null
    }
}
