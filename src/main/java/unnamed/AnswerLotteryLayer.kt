package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

/**
 * Same shape as the other answer layers: only the layout and the last two constants differ.
 */
class AnswerLotteryLayer : Component {
    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_lottery, null)
    }

    override fun ݠ(): Int {
        return 32
    }

    override fun ߏ(): Int {
        return 4
    }

    override fun ଛ(): Int {
        return 0
    }

    override fun ᐤ(): Int {
        return -10
    }
}
