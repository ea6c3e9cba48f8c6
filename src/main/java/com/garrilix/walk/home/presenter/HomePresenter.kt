/*
 * Fetches the home page, turns it into rows for NewHomeStepView, and passes the RTA result on to
 * the shared RemoteConfig. Every result goes through the nullable view, so once view is cleared,
 * late results are dropped. Rows are parsed with Gson, and each row's type string picks its bean
 * class from rowTypes.
 */
package com.garrilix.walk.home.presenter

import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomePageBean
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.network.HttpClient
import com.garrilix.walk.home.view.NewHomeStepView
import com.google.gson.Gson
import com.google.gson.JsonObject
import unnamed.RemoteConfig
import unnamed.ResultCallback

/** Loads the home data for NewHomeStepView and runs the RTA check. */
class HomePresenter {
    var view: NewHomeStepView? = null
    var isRtaChecked = false
    var rtaState = 0

    fun startRta() {
        RtaChecker.check { isTarget ->
            RemoteConfig.config.isIs_rta_target = isTarget
            view?.checkRtaTarget()
        }
    }

    fun loadPageData() {
        // Failures reach the view through onLoadFailed with the server's error message, while a
        // success is passed through toRows first.
        HttpClient.enqueue(
            null,
            HttpClient.gameApi.getHomePage(HttpClient.header(), emptyMap()),
            ResultCallback({ page -> view?.showMainData(toRows(page)) }, { view?.onLoadFailed(it.errMsg) })
        )
    }

    /** The header first, then each row of a known type, in the server's order. */
    private fun toRows(page: HomePageBean?): List<Any?> {
        // With no page or no user the result is an empty list, so rows never appear without a
        // header.
        val user = page?.user ?: return emptyList()
        val rows = mutableListOf<Any?>(user)
        page.list?.forEach { row ->
            val type = rowTypes[row.type] ?: return@forEach
            // A row with no data still becomes a bean, parsed from an empty object, so all its
            // fields keep their defaults.
            rows.add(gson.fromJson(row.data ?: JsonObject(), type))
        }
        return rows
    }

    private companion object {
        val gson = Gson()
        /**
         * Keys are the type strings from the page list; a new row type needs an entry here,
         * because types without one never reach the list.
         */
        val rowTypes = mapOf(
            "single_image" to HomeSingleImageTask::class.java,
            "single" to NewHomeSingleTask::class.java,
            "double" to NewHomeDoubleTask::class.java,
            "lottery" to HomeLotteryTask::class.java,
            "image" to HomeImageTask::class.java,
            "tool_image" to HomeToolImageTask::class.java,
            "divider" to HomeMeDivider::class.java,
            "category_title" to HomeTaskCategoryTitle::class.java,
            "video" to VideoTaskInfo::class.java,
            "atm" to ATMTaskInfo::class.java,
            "task" to HomeTask.DataBean.ListBean::class.java
        )
    }
}
