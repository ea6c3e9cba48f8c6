/*
 * Passes a Fragment instance to a new activity without putting it in the Intent. start stores the
 * fragment in a static map under a fresh int key and sends only the key, and onCreate takes it
 * back out by that key and shows it in a FrameLayout.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.R
import unnamed.PageExitManager

/**
 * Hosts one fragment full screen. When the page is left, the PageExitManager actions run, then
 * finishEvent turns true.
 */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    private val finishing = MutableLiveData<Boolean>()
    val finishEvent: LiveData<Boolean> get() = finishing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.replace_fragment_container }
        setContentView(container)
        // On a restore, the fragment manager brings the fragment back itself, so the map is not
        // read.
        if (savedInstanceState == null) {
            // remove makes each key single-use. A missing key, such as -1 when the extra is
            // absent, finishes the page at once.
            val fragment = pending.remove(intent.getIntExtra(EXTRA_KEY, -1)) ?: run { finish(); return }
            supportFragmentManager.beginTransaction().replace(R.id.replace_fragment_container, fragment).commitNow()
        }
    }

    override fun finish() {
        // Runs the exit actions only once, even when finish is called again.
        if (finishing.value != true) {
            PageExitManager.getInstance().runAll()
            finishing.value = true
        }
        super.finish()
    }

    companion object {
        private const val EXTRA_KEY = "fragment_key"
        private val pending = HashMap<Int, Fragment>()
        private var nextKey = 0

        /** Opens [fragment] in its own page from [activity]; nothing happens without an activity. */
        @JvmStatic
        fun start(fragment: Fragment, activity: Activity?) {
            activity ?: return
            val key = nextKey++
            pending[key] = fragment
            activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java).putExtra(EXTRA_KEY, key))
        }
    }
}
