package com.garrilix.common.event

/** The network delay in ms measured by a speed test. */
class SpeedResultEvent(val delay: Int)
