/*
 * Fieldless: any data object, even {}, lets a withdrawal count as success.
 */
package com.garrilix.common.bean.qcjb

class ApplyWithdrawBean {
    class Result
}
