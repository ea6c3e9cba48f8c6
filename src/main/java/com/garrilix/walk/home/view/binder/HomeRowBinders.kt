/*
 * Binds each home row bean to a view for a multitype RecyclerView adapter. Most binders share two
 * holders: RowHolder for a title, a description and a value, and ImageHolder for a Glide image
 * with an optional title. The binders only display data, with two exceptions: HomeToolImageBinder
 * signals once that its row was bound, and HomeTaskBinder keeps the topmost task row's position in
 * a companion field shared by all its instances. NewHomeDoubleBinder shows two tasks side by side
 * from one bean.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/** A row of the home list: an icon, a title, a description and a value on the right. */
class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.row_title)
    val desc: TextView = view.findViewById(R.id.row_desc)
    val value: TextView = view.findViewById(R.id.row_value)

    /**
     * All three texts are replaced on each bind, so a recycled view keeps nothing from its
     * previous row.
     */
    fun show(title: String, desc: String, value: String) {
        this.title.text = title
        this.desc.text = desc
        this.value.text = value
    }
}

/** An image row with an optional title; the image is loaded with Glide, placeholder art on error. */
class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val image: ImageView = view.findViewById(R.id.row_image)
    private val title: TextView = view.findViewById(R.id.row_title)

    fun show(url: String, title: String) {
        this.title.text = title
        // An empty title hides the view and a non-empty one shows it again, so a recycled holder
        // never keeps the old visibility.
        this.title.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        // Glide.with(image) ties the load to the view, so rebinding a recycled holder replaces the
        // earlier request for that view.
        Glide.with(image).load(url).error(R.mipmap.walk_img_placeholder).into(image)
    }
}

private fun rowHolder(inflater: LayoutInflater, parent: ViewGroup) =
    RowHolder(inflater.inflate(R.layout.item_home_row, parent, false))

private fun imageHolder(inflater: LayoutInflater, parent: ViewGroup) =
    ImageHolder(inflater.inflate(R.layout.item_home_image, parent, false))

class HomeSingleImageBinder : ItemViewBinder<HomeSingleImageTask, ImageHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = imageHolder(inflater, parent)
    // Single image rows never show a title.
    override fun onBindViewHolder(holder: ImageHolder, item: HomeSingleImageTask) = holder.show(item.image, "")
}

class HomeImageBinder : ItemViewBinder<HomeImageTask, ImageHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = imageHolder(inflater, parent)
    override fun onBindViewHolder(holder: ImageHolder, item: HomeImageTask) = holder.show(item.image, item.title)
}

/** Calls onReady the first time its row is shown. */
class HomeToolImageBinder(private val onReady: () -> Unit) : ItemViewBinder<HomeToolImageTask, ImageHolder>() {
    /**
     * Kept per binder instance, so onReady fires once for each binder, not once for each row or
     * list refresh.
     */
    private var ready = false
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = imageHolder(inflater, parent)
    override fun onBindViewHolder(holder: ImageHolder, item: HomeToolImageTask) {
        holder.show(item.image, item.title)
        if (!ready) {
            ready = true
            onReady()
        }
    }
}

class NewHomeSingleBinder : ItemViewBinder<NewHomeSingleTask, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = rowHolder(inflater, parent)
    override fun onBindViewHolder(holder: RowHolder, item: NewHomeSingleTask) =
        holder.show(item.title, item.desc, "+${item.gold}金币")
}

class NewHomeDoubleBinder(private val activity: FragmentActivity) :
    ItemViewBinder<NewHomeDoubleTask, NewHomeDoubleBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val halves = listOf(RowHolder(view.findViewById(R.id.double_left)), RowHolder(view.findViewById(R.id.double_right)))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_home_double, parent, false))

    override fun onBindViewHolder(holder: Holder, item: NewHomeDoubleTask) {
        holder.halves.forEachIndexed { i, half ->
            val task = item.list.getOrNull(i)
            half.itemView.visibility = if (task == null) View.INVISIBLE else View.VISIBLE
            if (task != null) half.show(task.title, task.desc, "+${task.gold}金币")
        }
    }
}

class HomeLotteryBinder : ItemViewBinder<HomeLotteryTask, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = rowHolder(inflater, parent)
    override fun onBindViewHolder(holder: RowHolder, item: HomeLotteryTask) = holder.show(item.title, item.desc, "去抽奖")
}

class HomeDividerBinder : ItemViewBinder<HomeMeDivider, RecyclerView.ViewHolder>() {
    /**
     * A divider has no data, so its view is only inflated.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_home_divider, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: HomeMeDivider) {}
}

class HomeCategoryTitleBinder : ItemViewBinder<HomeTaskCategoryTitle, HomeCategoryTitleBinder.Holder>() {
    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_home_category_title, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: HomeTaskCategoryTitle) {
        holder.title.text = item.title
    }
}

/** Shows the video task's countdown while remain_time is above 0. */
class VideoTaskBinder : ItemViewBinder<VideoTaskInfo, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = rowHolder(inflater, parent)
    override fun onBindViewHolder(holder: RowHolder, item: VideoTaskInfo) {
        val data = item.data
        // Example: remain_time 15 shows 15s, and 0 or less shows 去观看; the gold goes in the
        // description slot.
        holder.show(data.title, "+${data.gold}金币", if (data.remain_time > 0) "${data.remain_time}s" else "去观看")
    }
}

class AtmTaskBinder : ItemViewBinder<ATMTaskInfo, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = rowHolder(inflater, parent)
    override fun onBindViewHolder(holder: RowHolder, item: ATMTaskInfo) = holder.show(item.title, "", "${item.money}元")
}

/** Task rows: the countdown while it runs; records the topmost task row's position for the guide. */
class HomeTaskBinder(type: Int, from: Int) : ItemViewBinder<HomeTask.DataBean.ListBean, RowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = rowHolder(inflater, parent)
    override fun onBindViewHolder(holder: RowHolder, item: HomeTask.DataBean.ListBean) {
        // Example: countdown 30 shows 30s后可领, and 0 or less shows 去完成.
        holder.show(item.title, "+${item.gold}金币", if (item.countdown > 0) "${item.countdown}s后可领" else "去完成")
        // The holder's adapter position at the moment of binding.
        val position = getPosition(holder)
        // Keeps the smallest position seen: binding rows at 5, then 3, then 7 leaves 3.
        if (scrollPosition == -1 || position < scrollPosition) scrollPosition = position
    }

    companion object {
        /** Adapter position of the topmost task row bound so far; -1 for none. */
        var scrollPosition = -1
    }
}
