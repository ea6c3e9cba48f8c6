/*
 * verifyCaptcha posts an empty one on failure, leaving result null.
 */
package com.garrilix.common.bean.qcjb

class YiDunVerifyBean {
    class Result {
        var result: Boolean? = null
    }
}
