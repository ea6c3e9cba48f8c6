/*
 * Shows the red-envelope layout with a back control that finishes the activity.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.R

/** The red-envelope page: a title and a way back. */
class CashRedEnvelopeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_red_envelope)
        // Finishing returns to the previous screen; nothing is saved or sent back.
        findViewById<View>(R.id.red_envelope_back).setOnClickListener { finish() }
    }
}
