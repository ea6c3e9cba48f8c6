/*
 * Checks that IPQueryFragment and PhoneBelongQueryFragment refuse malformed input submitted with
 * the keyboard's search action, and that StubServer logs no query until a valid address is
 * searched. Each fragment is hosted in a BaseReplaceFragmentActivity launched from a throwaway
 * host. search returns whatever toast came last.
 */
package com.garrilix.jxll

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.garrilix.common.network.HttpClient
import com.garrilix.jxll.ui.fragment.IPQueryFragment
import com.garrilix.jxll.ui.fragment.PhoneBelongQueryFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The lookups' input rules, entered with the keyboard's search key; only a well-formed query reaches the server. */
@RunWith(RobolectricTestRunner::class)
class LookupRulesTest : AppTest() {
    /**
     * The host only fires the start intent, which is then used to build the real page; the
     * fragment passed in is returned so its bindings can be reached.
     */
    private fun <F : Fragment> open(fragment: F): F {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(fragment, host)
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        return fragment
    }

    private fun search(input: EditText, text: String): String? {
        input.setText(text)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // This is the latest toast of the whole test, so every refused value expects the same
        // message.
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun malformedAddressesAndNumbersAreRefused() {
        val ip = open(IPQueryFragment()).mDatabind.etInput
        // Covers an octet over 255, an empty octet, five parts, a letter and a four-digit octet.
        for (bad in listOf("256.1.1.1", "1..2.3", "1.2.3.4.5", "a.1.1.1", "1234.1.1.1")) assertEquals(bad, "请输入正确的IP地址", search(ip, bad))
        val phone = open(PhoneBelongQueryFragment()).mDatabind.phoneInput
        // Covers a wrong second digit, twelve digits and a letter.
        for (bad in listOf("12800138000", "138001380001", "1380013800a")) assertEquals(bad, "请输入正确的手机号", search(phone, bad))
        val user = server.user(HttpClient.header())
        assertTrue(user.ipLog.isEmpty() && user.phoneLog.isEmpty())
        // 255 is the largest octet, so this address is accepted and sent.
        search(ip, "255.0.0.1")
        assertTrue(idleUntil { user.ipLog.size == 1 })
    }
}
