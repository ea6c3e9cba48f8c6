/*
 * Loads the URL given in the launch extras into a WebView under a title bar that has a back label.
 */
package com.garrilix.answer.mvvm.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.R

/** Shows the page at extra "web_url" under a title bar (transparent when "web_titlebar_bg_is_alpha"); back returns. */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // A missing extra reads as false, so the title bar is white unless the caller asks for
        // transparency.
        if (!intent.getBooleanExtra("web_titlebar_bg_is_alpha", false)) {
            findViewById<TextView>(R.id.tv_web_title).setBackgroundColor(Color.WHITE)
        }
        findViewById<TextView>(R.id.tv_web_back).setOnClickListener { finish() }
        // With no web_url extra nothing is loaded and the WebView stays blank.
        intent.getStringExtra("web_url")?.let { findViewById<WebView>(R.id.web_view).loadUrl(it) }
    }
}
