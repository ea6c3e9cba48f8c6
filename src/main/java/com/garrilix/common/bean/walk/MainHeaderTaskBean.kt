/*
 * One header task; NewHomeMainUserInfo keeps these in taskBeanList.
 */
package com.garrilix.common.bean.walk

class MainHeaderTaskBean(var title: String = "", var times: Int = 0, var url: String = "")
