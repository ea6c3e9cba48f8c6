/*
 * Inflates the shared answer page layout, titles it 成语闯关 and makes the back label finish the
 * hosting activity.
 */
package com.garrilix.answer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.answer.R

/** The idiom challenge page, hosted by BaseReplaceFragmentActivity; here just its title and a way back. */
class AnswerIdiomNewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here, because the fragment manager adds the returned view to the container.
        val view = inflater.inflate(R.layout.layout_answer_page, container, false)
        view.findViewById<TextView>(R.id.tv_page_title).text = "成语闯关"
        // activity is null once the fragment is detached, so a late click does nothing.
        view.findViewById<TextView>(R.id.tv_page_back).setOnClickListener { activity?.finish() }
        return view
    }
}
