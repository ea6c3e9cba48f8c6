/*
 * Empty type: no fields and no nested Result.
 */
package com.garrilix.common.bean.qcjb

class WechatAuthBean
