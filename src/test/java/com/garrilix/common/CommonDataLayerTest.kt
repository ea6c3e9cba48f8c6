package com.garrilix.common

import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.app.App
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.network.HttpClient
import com.garrilix.common.utils.LoginUtils
import com.garrilix.jxll.ui.fragment.IPQueryFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnswerRequest
import unnamed.BatteryRecord
import unnamed.FeatureFlags
import unnamed.ResultCallback
import unnamed.WaterRecord

/** The app's own joining: Room database, HTTP client against the server stand-in, sign-in state, the fragment host. */
@RunWith(RobolectricTestRunner::class)
class CommonDataLayerTest : AppTest() {

    private fun battery(t: Long) = BatteryRecord().apply { time = t }

    @Test
    fun batteryRecordsAreStoredAndQueriedByTime() {
        val dao = App.instance.database.batteryDao()
        assertEquals(0, dao.getBatteryList().size)
        val ids = dao.insert(battery(100), battery(200), battery(300))
        assertEquals(3, ids.size)
        assertEquals(100L, dao.getEarliestTime())
        assertEquals(300L, dao.getLatestTime())
        assertEquals(listOf(100L, 200L), dao.queryBatteryRange(100, 200).map { it.time })
        assertEquals(3, dao.getBatteryList().size)
        assertEquals(listOf(200L, 300L), dao.getBatteryList(startTime = 200).map { it.time })
        assertEquals(listOf(100L), dao.getBatteryList(endTime = 150).map { it.time })
        val first = dao.queryBatteryRange(100, 100).single().apply { time = 400 }
        dao.update(first)
        assertEquals(400L, dao.getLatestTime())
    }

    @Test
    fun waterUpdateChangesTheStoredRow() {
        val db = App.instance.database
        db.openHelper.writableDatabase.execSQL("insert into water(id, time, type, value) values (?, ?, ?, ?)", arrayOf<Any>(1, 5L, "cup", "200"))
        db.waterDao().update(WaterRecord().apply { id = 1; time = 6; type = "cup"; value = "250" })
        db.openHelper.readableDatabase.query("select value from water where id = 1").use {
            assertTrue(it.moveToFirst())
            assertEquals("250", it.getString(0))
        }
    }

    @Test
    fun gameApiCallsReachTheServerWithTheUsersHeader() {
        var rolling: AnswerRollingBean.Result? = null
        AnswerRequest().getAnswerRollingList(ResultCallback({ rolling = it }, {}))
        var home: AnswerHomeBean.Result? = null
        HttpClient.enqueue(null, HttpClient.gameApi.getHomeInfo(HttpClient.header(), emptyMap()), ResultCallback({ home = it }, {}))
        assertTrue(idleUntil { rolling != null && home != null })
        assertFalse(rolling!!.broadcastList.isNullOrEmpty())
        assertTrue(HttpClient.header().isNotEmpty())
    }

    @Test
    fun aFailedCallReportsAnError() {
        FeatureFlags.putString(HttpClient.KEY_BASE_URL, "http://127.0.0.1:1/")
        var failure: ResultCallback.Failure? = null
        AnswerRequest().getAnswerRollingList(ResultCallback({}, { failure = it }))
        assertTrue(idleUntil { failure != null })
        assertEquals(-1, failure!!.code)
    }

    @Test
    fun signingOutClearsTheAccountAndCheckLoginSignsInAgain() {
        val key = LoginUtils.userKey()
        assertTrue(LoginUtils.isLoggedIn())
        LoginUtils.signOut()
        assertFalse(LoginUtils.isLoggedIn())
        assertEquals("", HttpClient.header())
        assertFalse(LoginUtils.checkLogin())
        assertTrue(LoginUtils.isLoggedIn())
        assertTrue(LoginUtils.userKey().isNotEmpty() && LoginUtils.userKey() != key)
    }

    @Test
    fun replaceActivityHostsTheFragmentAndReportsLeaving() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(IPQueryFragment(), host)
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(visibleTexts(page.window.decorView).contains("IP归属地查询"))
        var left: Boolean? = null
        page.finishEvent.observeForever { left = it }
        page.finish()
        assertEquals(true, left)
    }
}
