/*
 * Data shapes for the home list and its rewards. Every constructor parameter has a default, so
 * each class also gets a no-argument constructor; Gson uses it, leaving keys absent from the JSON
 * at those defaults ("", 0 or an empty list).
 */
package com.garrilix.common.bean.walk

// Rows of the home list, as HomePresenter reads them from the server's "list".
class HomeSingleImageTask(var image: String = "")

class NewHomeSingleTask(var title: String = "", var desc: String = "", var gold: Int = 0)

class NewHomeDoubleTask(var list: List<NewHomeSingleTask> = emptyList())

class HomeLotteryTask(var title: String = "", var desc: String = "")

class HomeImageTask(var title: String = "", var image: String = "")

class HomeToolImageTask(var title: String = "", var image: String = "")

class HomeMeDivider

class HomeTaskCategoryTitle(var title: String = "")

class ATMTaskInfo(var title: String = "", var money: String = "")

class VideoTaskInfo(val data: DataBean = DataBean()) {
    class DataBean(var title: String = "", var gold: Int = 0, var remain_time: Int = 0)
}

/**
 * HomeTask and DataBean only nest ListBean, which holds one task with its gold, countdown, url and
 * need_num.
 */
class HomeTask {
    class DataBean {
        class ListBean(
            var title: String = "",
            var gold: Int = 0,
            var countdown: Int = 0,
            var url: String = "",
            var need_num: Int = 0
        )
    }
}

class HomeSignTask

class HomeWithdrawMoneyInfo

class FlowRewardBean(var gold: Int = 0)

class SignRewardBean(var gold: Int = 0)

/** The home data from Walk/homePage: the header row and the typed rows shown under it. */
class HomePageBean(var user: NewHomeMainUserInfo? = null, var list: List<Row>? = null) {
    /**
     * data stays a raw JsonObject, to be read into one of the row classes above according to type.
     */
    class Row(var type: String = "", var data: com.google.gson.JsonObject? = null)
}
