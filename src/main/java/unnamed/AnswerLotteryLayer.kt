/*
 * Supplies one guideview overlay callout: view_layer_answer_lottery is placed below the
 * highlighted target, centred on it, with no horizontal shift and -10 vertically.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

class AnswerLotteryLayer : Component {
    /**
     * Inflating with a null root means the layout root's own layout_ attributes are not applied.
     */
    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_lottery, null)
    }

    override fun getFitPosition(): Int {
        return Component.FIT_CENTER
    }

    override fun getAnchor(): Int {
        return Component.ANCHOR_BOTTOM
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return -10
    }
}
