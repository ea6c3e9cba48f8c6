/*
 * Supplies one guideview overlay callout: view_layer_answer_fast_pass is placed below the
 * highlighted target, centred on it, and shifted by -23 horizontally and -15 vertically.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

class AnswerFastPassLayer : Component {
    /**
     * Inflating with a null root means the layout root's own layout_ attributes are not applied.
     */
    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_fast_pass, null)
    }

    override fun getFitPosition(): Int {
        return Component.FIT_CENTER
    }

    override fun getAnchor(): Int {
        return Component.ANCHOR_BOTTOM
    }

    override fun getXOffset(): Int {
        return -23
    }

    override fun getYOffset(): Int {
        return -15
    }
}
