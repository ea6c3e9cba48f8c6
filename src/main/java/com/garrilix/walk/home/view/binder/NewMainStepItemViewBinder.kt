/*
 * Binds the home list's header item from NewHomeMainUserInfo: the gold count, the red-envelope
 * countdown, the guide tip flag, and a row of task chips that is rebuilt on every bind. Withdraw
 * taps go to the presenter's view, and task taps go to the TaskClickCallback. The selected chip
 * index lives in the companion's focusPosition, which every instance of this binder shares. A tap
 * records the index, reports the task, then asks the callback to refresh the header, and that
 * rebind draws the new selection.
 */
package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.HomePresenter
import me.drakeet.multitype.ItemViewBinder
import unnamed.TaskClickCallback

/** The header row: the user's gold, the red-envelope countdown, the header tasks and the withdraw button. */
class NewMainStepItemViewBinder(
    private val activity: Activity,
    private val presenter: HomePresenter,
    private val callback: TaskClickCallback
) : ItemViewBinder<NewHomeMainUserInfo, NewMainStepItemViewBinder.Holder>() {

    /**
     * Looks up the header's views once per inflated row, so each bind only sets text, visibility
     * and listeners.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val gold: TextView = view.findViewById(R.id.header_gold)
        val redTime: TextView = view.findViewById(R.id.header_red_time)
        val tasks: LinearLayout = view.findViewById(R.id.header_tasks)
        val withdraw: View = view.findViewById(R.id.header_withdraw)
        val guideTip: View = view.findViewById(R.id.header_guide_tip)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_home_header, parent, false))

    /**
     * A null data object shows 0 gold, the claimable label and no guide tip.
     */
    override fun onBindViewHolder(holder: Holder, item: NewHomeMainUserInfo) {
        val data = item.data
        holder.gold.text = "${data?.gold ?: 0}"
        val redTime = data?.yundong_red_time ?: 0
        // Only a count above 1 shows seconds: 5 gives the five-second countdown text, while 1, 0
        // or a missing value show the claimable label.
        holder.redTime.text = if (redTime > 1) "红包 ${redTime}s后可领" else "红包可领取"
        holder.guideTip.visibility = if (data?.isShowGuideLmk == true) View.VISIBLE else View.GONE
        // presenter.view may be null, and then the tap does nothing.
        holder.withdraw.setOnClickListener { presenter.view?.onWithdrawClick() }
        // Rows are recycled and rebound after every tap, so the old chips are cleared first;
        // without this, chips would pile up on each bind.
        holder.tasks.removeAllViews()
        item.taskBeanList?.forEachIndexed { index, bean ->
            val chip = LayoutInflater.from(activity).inflate(R.layout.item_home_header_task, holder.tasks, false) as TextView
            // Uses the same threshold as the countdown: times of 3 appends 3s to the title, and 1
            // or 0 shows the title alone.
            chip.text = if (bean.times > 1) "${bean.title} ${bean.times}s" else bean.title
            // Selection is matched by position, so if the task list changes order, the highlight
            // stays on the index and not on the task.
            chip.isSelected = index == focusPosition
            chip.setOnClickListener {
                // Set before notifying so that the rebind triggered by notifyHeaderChanged marks
                // this chip selected.
                focusPosition = index
                callback.onTaskClick(bean)
                callback.notifyHeaderChanged()
            }
            holder.tasks.addView(chip)
        }
    }

    /**
     * Static state that survives rebinds and new binder instances for the life of the process.
     */
    companion object {
        /** The header task last tapped, shown selected; -1 for none. */
        var focusPosition = -1
    }
}
