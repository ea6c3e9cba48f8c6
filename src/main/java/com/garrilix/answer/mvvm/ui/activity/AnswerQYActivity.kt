/*
 * Shows the shared answer page layout titled 限时闯关, with the back label finishing the activity.
 */
package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.answer.R

/** The limited-time challenge page (status 2); here just its title and a way back. */
class AnswerQYActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_answer_page)
        findViewById<TextView>(R.id.tv_page_title).text = "限时闯关"
        // Finishing closes this screen and returns to the previous one in the back stack.
        findViewById<TextView>(R.id.tv_page_back).setOnClickListener { finish() }
    }
}
