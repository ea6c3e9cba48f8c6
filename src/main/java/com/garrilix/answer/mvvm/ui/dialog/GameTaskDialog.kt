/*
 * Shows a bottom sheet of game tasks split into two tabs, type 1 and type 2, and fills it through
 * the shared AnswerHomeViewModel. getData asks the view model for the selected tab's tasks. The
 * gameTaskLiveData observer caches each result in taskListMap under its type and only puts it on
 * screen when it matches the selected tab. Switching tabs reuses the cache by posting it back into
 * gameTaskLiveData, unless onShow flagged that tab as having unfinished tasks. Claiming a reward
 * goes through taskRewardLiveData, which updates the row and decides whether the sheet stays open.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Status
import com.garrilix.common.network.Resource
import com.garrilix.common.network.OnReloadListener
import com.garrilix.common.app.App
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtil
import unnamed.EventCounter

/**
 * The four lambdas are how the sheet hands control back to the host; takeSuccessListener gets true
 * only when the sheet dismissed itself after a claim.
 */
@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,//参数表示是否已关闭任务弹窗
    private val goSignInListener: () -> Unit
) : BottomPopupView(mContext), OnReloadListener {

    private var binding: DialogGameTaskBinding? = null
    private val gameTaskAdapter: GameTaskAdapter by lazy { GameTaskAdapter() }

    /**
     * Set whenever the next onShow should refetch, for example after leaving for sign-in or when
     * unfinished tasks are listed.
     */
    private var needsRefresh = true
    /**
     * Marks that the other tab had unfinished (status 0) tasks at the last onShow; switching to a
     * flagged tab refetches instead of using taskListMap, and both flags are then cleared.
     */
    private var pendingRefreshType1 = false
    private var pendingRefreshType2 = false

    /**
     * Holds the row whose reward is being claimed until taskRewardLiveData answers, so that the
     * same row can be marked as claimed.
     */
    private var selectedTask: GameTaskBean.Result.TaskItemBean? = null
    private var selectedPosition: Int = -1

    override fun getImplLayoutId() = R.layout.dialog_game_task

    override fun onReload() {
        getData()
    }

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(popupImplView)
        binding?.also {
            it.click = this
            // Tab 1 is selected first, so the getData in onCreate requests type "1".
            it.type = 1
            it.viewModel = mVm

            it.tabClick = GameTaskTabClickHandler()

            //下拉刷新，4秒后停止刷新动画
            it.refreshLayout.setOnRefreshListener {
                getData()

                // The observer also stops the spinner when a result arrives; this stops it after 4
                // seconds even if none is observed.
                it.root.postDelayed({ hideRefreshing(it) }, 4000)
            }
        }
        setupRecyclerView()
        observeData()
        getData()
    }

    override fun onShow() {
        super.onShow()

        //有未完成的任务时，弹框弹出重新请求
        if (gameTaskAdapter.data.any { it.status == 0 }) {
            needsRefresh = true
        }

        if (needsRefresh) {
            needsRefresh = false
            getData()
        }

        // Maps 1 to 2 and 2 to 1; a null or unknown type counts as tab 2, whose other tab is 1.
        val otherType = when (binding?.type) {
            1 -> 2
            2 -> 1
            else -> 1
        }

        //判断对方的任务有没有未完成的
        if (mVm.taskListMap.isNotEmpty()) {
            val taskItemBeans = mVm.taskListMap[otherType]?.filter {
                it.status == 0
            }

            taskItemBeans?.takeIf { it.isNotEmpty() }?.let{
                if (otherType == 1) {
                    pendingRefreshType1 = true
                } else {
                    pendingRefreshType2 = true
                }
            }
        }
    }

    private fun getData() {
        // The tab number is sent as text, for example "2".
        mVm.requestGameTask(binding?.type.toString())
    }

    inner class GameTaskTabClickHandler {
        fun onFirstTabClick() {
            switchType(1)
        }

        fun onSecondTabClick() {
            switchType(2)
        }
    }

    private fun switchType(type: Int) {
        // Tapping the tab that is already selected does nothing.
        if (binding?.type == type) return

        binding?.type = type

        // Example: on tab 1, onShow found status 0 tasks cached for tab 2; tapping tab 2 then
        // fetches fresh data rather than showing the cache.
        if ((type == 1 && pendingRefreshType1) ||
            (type == 2 && pendingRefreshType2)
        ) {
            pendingRefreshType1 = false
            pendingRefreshType2 = false
            getData()
            return
        }

        val taskItemBeans = mVm.taskListMap[type]

        // Nothing is cached for this tab, so the old list is hidden until the request returns.
        if (taskItemBeans.isNullOrEmpty()) {
            binding?.recyclerView?.gone()
            getData()
        } else {
            val result = GameTaskBean.Result(taskItemBeans, type)
            // Going through the LiveData lets the observer render cached and fetched lists the
            // same way.
            mVm.gameTaskLiveData.value = Resource.success(result)
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.also {
            it.layoutManager = LinearLayoutManager(it.context)
            val spacing = DensityUtil.dp(8)
            it.addItemDecoration(LinearSpacingItemDecoration(spacing, 0, false))
            it.adapter = gameTaskAdapter
        }
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickUtils.isClickAllowed()) return@setOnItemChildClickListener

            val dataBean = gameTaskAdapter.getItem(position)
            if (view.id == R.id.stv_btn) {
                // Status 0 means the task is still to be done, 1 means its reward can be claimed,
                // and 2 means it is claimed; a status 0 task whose type is not listed here does
                // nothing.
                when (dataBean.status) {
                    0 -> {
                        when (dataBean.type) {
                            2, 4, 7 -> {
                                dismiss()
                                goAnswerListener.invoke()
                            }

                            8 -> {
                                dismiss()
                                goAnswerWithdraw.invoke()
                            }

                            1 -> {
                                dismiss()
                                // Sign-in may finish the task, so the list is reloaded the next
                                // time the sheet is shown.
                                needsRefresh = true
                                goSignInListener.invoke()
                            }
                        }
                    }

                    1 -> {
                        selectedTask = gameTaskAdapter.getItem(position)
                        selectedPosition = position
                        EventCounter.instance.onEvent(App.instance, "cgtasklist_dlqbutton_click")
                        // The response arrives through taskRewardLiveData, where selectedTask and
                        // selectedPosition are read.
                        mVm.receiveTaskReward(selectedTask?.id.toString())
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun observeData() {
        // Runs on every result, including ones that switchType posts from the cache.
        mVm.gameTaskLiveData.observe(this){
            binding?.also { dialogBinding ->
                dialogBinding.refreshLayout.isRefreshing = false
                dialogBinding.message = it
            }

            when (it.status){
                Status.SUCCESS -> {
                    // The cache is keyed by the tab the tasks were asked for, and only the selected
                    // tab's tasks are shown.
                    mVm.taskListMap[it.data?.type] = it.data?.taskList

                    if (it.data?.type == binding?.type) {
                        binding?.recyclerView?.visible()
                        gameTaskAdapter.setList(it.data?.taskList)
                    }
                }
                // When nothing comes back, the cached list for the current tab is kept on screen
                // if there is one.
                Status.EMPTY -> {
                    val tasks = mVm.taskListMap[binding?.type]
                    if (!tasks.isNullOrEmpty()) {
                        gameTaskAdapter.setList(mVm.taskListMap[binding?.type])
                        binding?.recyclerView?.visible()
                    }
                }
                else -> {}
            }
        }

        mVm.taskRewardLiveData.observe(this) {
            if (it != null){
                // Both the adapter row and the cached list are set to 2, so a later tab switch
                // also shows the task as claimed.
                selectedTask?.status = 2
                mVm.taskListMap[binding?.type]?.get(selectedPosition)?.status = 2

                gameTaskAdapter.setData(selectedPosition, selectedTask!!)
                // Clearing the value means a later observation does not apply the same claim
                // again, because null is ignored.
                mVm.taskRewardLiveData.value = null

                ToastHelper.show("恭喜您领了" + it.red + "元")

                //领取成功后还有可领取的任务时不关闭弹窗
                val isAllClosed = gameTaskAdapter.data
                    .filter {
                        it.status == 1
                    }.isEmpty()

                if (!isAllClosed) {
                    takeSuccessListener.invoke(false)
                } else {
                    dismiss()
                    takeSuccessListener.invoke(true)
                }
            }
        }
    }

    private fun hideRefreshing(binding: DialogGameTaskBinding){
        binding.refreshLayout.isRefreshing = false
    }
}
