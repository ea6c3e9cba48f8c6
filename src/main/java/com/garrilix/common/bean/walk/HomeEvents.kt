/*
 * Event payloads; fieldless ones such as GoldUpdateEvent and TabConfigEvent carry meaning by their
 * type alone.
 */
package com.garrilix.common.bean.walk

class GoldUpdateEvent

class HomeGuideEvent(val position: Int, val status: Status) {
    enum class Status { START, END }
}

class HomeShowListTitleEvent(val hasTaskItem: Boolean)

class TabConfigEvent

class RefreshHomeEvent(val refresh: Boolean, val position: Int, val scrollTop: Boolean) {
    companion object {
        const val POSITION_HOME_MAIN = 0
    }
}

/**
 * position holds an EventPosition name, as startBindWx posts it.
 */
class BindWXEvent(val code: String?, val position: String?)

class UserVerityEvent(val isSuccess: Boolean)

class ZfbAuthBean
