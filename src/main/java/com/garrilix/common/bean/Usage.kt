package com.garrilix.common.bean

/** Traffic in bytes, split by network and direction. */
data class Usage(
    var mobileTotalData: Long = 0L,
    var mobileTxBytes: Long = 0L,
    var mobileRxBytes: Long = 0L,
    var wifiTotalData: Long = 0L,
    var wifiTxBytes: Long = 0L,
    var wifiRxBytes: Long = 0L
)
