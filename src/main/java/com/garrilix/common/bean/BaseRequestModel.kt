package com.garrilix.common.bean

/** A server answer whose data the app does not read. */
class BaseRequestModel
