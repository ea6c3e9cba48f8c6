/*
 * Tests the data layer without screens: Room DAOs on App's database, every GameApi call over
 * HttpClient to the local server, and the error path of AnswerRequest. The base URL is stored in
 * FeatureFlags and pointed at the server's port before calls are built. answer checks each
 * request's URL prefix, a 200 code and a non-null field in the data. The server's per-user state
 * is then read back through the same header to prove the form fields arrived.
 */
package com.garrilix.common

import com.garrilix.common.app.App
import com.garrilix.common.network.HttpClient
import com.garrilix.testing.AppTest
import com.zzxy.httplibrary.QdResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import unnamed.AnswerRequest
import unnamed.BatteryRecord
import unnamed.FeatureFlags
import unnamed.ResultCallback
import unnamed.WaterRecord

/** The app's own joining: the Room database App holds, GameApi through HttpClient against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommonDataLayerTest : AppTest() {

    private fun battery(t: Long) = BatteryRecord().apply { time = t }

    @Test
    fun batteryRecordsAreStoredAndQueriedByTime() {
        val dao = App.instance.database.batteryDao()
        // The table starts empty, so the counts below hold only the inserted rows.
        assertEquals(0, dao.getBatteryList().size)
        dao.insert(battery(100), battery(200), battery(300))
        assertEquals(100L, dao.getEarliestTime())
        assertEquals(300L, dao.getLatestTime())
        // The range is inclusive at both ends: 100..200 returns 100 and 200.
        assertEquals(listOf(100L, 200L), dao.queryBatteryRange(100, 200).map { it.time })
        assertEquals(3, dao.getBatteryList().size)
        // startTime alone bounds from below and endTime alone from above.
        assertEquals(listOf(200L, 300L), dao.getBatteryList(startTime = 200).map { it.time })
        assertEquals(listOf(100L), dao.getBatteryList(endTime = 150).map { it.time })
        val first = dao.queryBatteryRange(100, 100).single().apply { time = 400 }
        // Room's update matches the row by its primary key and rewrites time, so 400 becomes the
        // latest.
        dao.update(first)
        assertEquals(400L, dao.getLatestTime())
    }

    @Test
    fun waterUpdateChangesTheStoredRow() {
        val db = App.instance.database
        // A raw insert bypasses the DAO, so update is checked against a row it did not write.
        db.openHelper.writableDatabase.execSQL("insert into water(id, time, type, value) values (?, ?, ?, ?)", arrayOf<Any>(1, 5L, "cup", "200"))
        // The same id 1, so the stored value 200 becomes 250.
        db.waterDao().update(WaterRecord().apply { id = 1; time = 6; type = "cup"; value = "250" })
        db.openHelper.readableDatabase.query("select value from water where id = 1").use {
            assertTrue(it.moveToFirst())
            assertEquals("250", it.getString(0))
        }
    }

    /** Runs [call] under the base URL and returns what [field] reads from its data, which must be there. */
    private fun <T> answer(call: Call<QdResponse<T>>, field: (T) -> Any? = { it }): Any? {
        val url = call.request().url().toString()
        // Fails if the call was built against another base.
        assertTrue(url, url.startsWith(FeatureFlags.getString(HttpClient.KEY_BASE_URL, "")))
        val body = call.execute().body()
        assertEquals(url, 200, body?.code)
        // Null data or a null field fails, with the URL as the message.
        return body!!.data?.let(field).also { assertNotNull(url, it) }
    }

    @Test
    fun everyGameApiPathAnswersIntoItsBean() {
        // Written before gameApi is used; answer then checks that every URL starts with it.
        FeatureFlags.putString(HttpClient.KEY_BASE_URL, "http://127.0.0.1:${server.port()}/api/")
        val api = HttpClient.gameApi
        // One header for all calls; server.user(h) later finds the same user by it.
        val h = HttpClient.header()
        val no = emptyMap<String, String>()
        val phone = mapOf("phone" to "13800138000")
        answer(api.getHomeInfo(h, no)) { it.live?.lives }
        answer(api.signUpActivity(h, no)) { it.status }
        answer(api.signIn(h, no))
        answer(api.getSignInPage(h, no)) { it.signed_finish }
        answer(api.getSignInMonthly(h, no)) { it.daily_gold?.firstOrNull()?.gold }
        answer(api.getSignedState(h, no))
        answer(api.getPassResult(h, no)) { it.bm_cg_status }
        answer(api.getBroadcastList(h, no)) { it.broadcastList?.firstOrNull()?.content }
        answer(api.getTaskList(h, mapOf("type" to "1"))) { it.taskList?.firstOrNull()?.id }
        answer(api.getTaskReward(h, mapOf("id" to "102"))) { it.red }
        answer(api.getWithdrawInfo(h, no))
        answer(api.getWithdrawMonthly(h, no)) { it.level_withdraw?.rule_list?.firstOrNull()?.money }
        answer(api.withdrawCycle(h, mapOf("withdraw_id" to "1", "status" to "2"))) { it.withdraw_tips_title }
        answer(api.applyWithdraw(h, no))
        answer(api.getRewardJump(h, no))
        answer(api.getZfbAuth(h, no))
        answer(api.getAlipayAuth(h, no)) { it.auth_str }
        answer(api.authAlipayUser(h, mapOf("auth_code" to "a")))
        answer(api.bindWechat(h, mapOf("code" to "c")))
        answer(api.sendVerifyCode(h, phone))
        answer(api.bindPhone(h, phone + ("code" to "1234")))
        answer(api.oneClickVerify(h, mapOf("token" to "t"))) { it.result }
        answer(api.verifyCaptcha(h, mapOf("validate" to "v"))) { it.result }
        answer(api.reportVerifyError(h, no)) { it.captcha_verify_out }
        answer(api.getRank(h, no)) { it.rank_list?.firstOrNull()?.nickname }
        answer(api.getLiveUsers(h, no)) { it.lives }
        answer(api.checkWifiSecurity(h, mapOf("ssid" to "w"))) { it.level }
        // addWifi's code is checked directly because its data is not read.
        assertEquals(200, api.addWifi(h, mapOf("ssid" to "w")).execute().body()?.code)
        // Empty province strings count as missing.
        answer(api.searchIp(h, mapOf("ip" to "114.114.114.114"))) { it.Province?.ifEmpty { null } }
        answer(api.searchPhone(h, phone)) { it.province?.ifEmpty { null } }
        answer(api.getIpSearchLog(h, no)) { it.list?.firstOrNull()?.ip }
        answer(api.getPhoneSearchLog(h, no)) { it.list?.firstOrNull()?.phone }
        answer(api.getTrafficMonitorList(h, no)) { it.list?.firstOrNull()?.name }
        answer(api.addSpeedTestLog(h, mapOf("data" to "{}")))
        answer(api.getHomePage(h, no)) { it.list?.firstOrNull()?.data }
        // The HEADER and the form fields reached the signed-in user's state on the server.
        val user = server.user(h)
        assertTrue(user.game.bindWx && user.game.bindZfb && user.game.bindPhone && user.speedLog.size == 1)
        // The single Wi-Fi report keeps the form's ssid.
        assertEquals("w", user.wifiReports.single()["ssid"])
    }

    @Test
    fun failedCallsReportAnError() {
        // Marking the broadcast path as failing makes the server answer with code 400 and its
        // message.
        server.failing.add("chuangguan/broadcast")
        var failure: ResultCallback.Failure? = null
        AnswerRequest().getAnswerRollingList(ResultCallback({}, { failure = it }))
        assertTrue(idleUntil { failure != null })
        assertEquals(400, failure!!.code)
        assertEquals("服务器繁忙，请稍后再试", failure!!.errMsg)
        // A base URL on port 1 makes the connection fail before any server code, which is reported
        // as -1.
        FeatureFlags.putString(HttpClient.KEY_BASE_URL, "http://127.0.0.1:1/")
        // Cleared so the wait sees only the second failure.
        failure = null
        AnswerRequest().getAnswerRollingList(ResultCallback({}, { failure = it }))
        assertTrue(idleUntil { failure != null })
        assertEquals(-1, failure!!.code)
    }
}
