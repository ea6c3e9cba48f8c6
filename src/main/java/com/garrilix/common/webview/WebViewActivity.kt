/*
 * Shows one web page from intent extras, with a title bar and an optional close button that
 * finishes the activity.
 */
package com.garrilix.common.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.R

/** Shows the web page given as "Url" under the "Title"; "isShowClose" shows the close button. */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // A missing Title extra sets null, which leaves the title empty.
        findViewById<TextView>(R.id.web_title).text = intent.getStringExtra("Title")
        val close = findViewById<View>(R.id.web_close)
        close.visibility = if (intent.getBooleanExtra("isShowClose", false)) View.VISIBLE else View.GONE
        close.setOnClickListener { finish() }
        val url = intent.getStringExtra("Url")
        // Without a Url extra nothing is loaded and the page stays blank.
        if (!url.isNullOrEmpty()) findViewById<WebView>(R.id.web_view).loadUrl(url)
    }
}
