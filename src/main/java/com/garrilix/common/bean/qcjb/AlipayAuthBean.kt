/*
 * auth_str from requestAliAuth's call; null when the key is absent.
 */
package com.garrilix.common.bean.qcjb

class AlipayAuthBean {
    class Result {
        var auth_str: String? = null
    }
}
