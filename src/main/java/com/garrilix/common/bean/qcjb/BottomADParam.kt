/*
 * Mutable holder; all three values must be given, and none has a default.
 */
package com.garrilix.common.bean.qcjb

class BottomADParam(var isDialog: Boolean, var module_type: String, var did: String)
