/*
 * Implements the IP location lookup screen with a history list. The pressing of the keyboard
 * search key and the layout's bound callback (QueryHandler.query) both go through startQuery,
 * which checks the view model's input before asking for a lookup. A non-null lookup result opens a
 * result dialog and triggers a reload of the history. Each history update switches between the
 * list and the empty-state group.
 */
package com.garrilix.jxll.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.IpValidator
import com.garrilix.jxll.databinding.FragmentIpQueryBinding
import com.garrilix.jxll.ui.adapter.IPQueryAdapter
import com.garrilix.jxll.ui.dialog.IPQueryResultDialog
import com.garrilix.jxll.viewmodel.IPQueryViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActivityUtils
import unnamed.DensityUtil
import unnamed.StatusBarHelper
import unnamed.onClick

/**
 * 页面: [IP归属地查询]
 */
class IPQueryFragment : BaseDbFragment<IPQueryViewModel, FragmentIpQueryBinding>() {

    private val mIPQueryAdapter by lazy { IPQueryAdapter() }

    private fun initEvent() {
        mDatabind.titleBar.leftView.onClick {
            mActivity.finish()
        }
        // 统一处理输入框的软键盘事件
        mDatabind.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startQuery()
                true
            } else {
                false
            }
        }
    }

    private fun startQuery() {
        // Reads the text from the view model rather than the EditText, relying on the layout
        // binding to keep queryInput in sync.
        val input = mViewModel.queryInput.value ?: ""
        if (TextUtils.isEmpty(input)) {
            ToastHelper.show("请先输入IP地址")
            return
        }

        // 验证IP地址格式
        if (!IpValidator.isValidIp(input)) {
            ToastHelper.show("请输入正确的IP地址")
            return
        }
        // Reached only when the input is non-empty and passes the IP format check.
        mViewModel.requestQueryIPResult()
    }

    private fun initStatusBar() {
        ActivityUtils.setTransparentStatusBar(mActivity)
        ActivityUtils.setLightStatusBar(mActivity)
        StatusBarHelper.setStatusBarHeight(mDatabind.flStatusBar, ActivityUtils.getStatusBarHeight(mActivity))
    }

    private fun initRecyclerView() {
        mDatabind.rvList.layoutManager = LinearLayoutManager(mActivity)
        mDatabind.rvList.addItemDecoration(LinearSpacingItemDecoration(DensityUtil.dp(15), 0, false))
        mDatabind.rvList.adapter = mIPQueryAdapter
    }

    override fun createObserver() {
        mViewModel.historyRecords.observe(this) {
            if (isViewDestroyed()) return@observe
            val list = it.list ?: emptyList()
            // A null or empty history both show the no-data group and hide the list.
            if (list.isNotEmpty()) {
                mDatabind.rvList.visible()
                mDatabind.gpNoData.gone()
            } else {
                mDatabind.rvList.gone()
                mDatabind.gpNoData.visible()
            }
            mIPQueryAdapter.setList(list)
        }

        mViewModel.queryResult.observe(this) {
            if (isViewDestroyed()) return@observe
            // Null results are ignored. Each non-null result opens the dialog and then reloads the
            // history, so the new query appears in the list.
            it?.let {
                //显示结果
                IPQueryResultDialog.showDialog(mActivity, it)
                // 刷新历史记录
                mViewModel.requestIpHistoryRecords()
            }
        }
    }

    override fun initData() {
        mDatabind.viewModel = mViewModel
        mDatabind.callback = QueryHandler()
        // Loads the history once when the screen starts; later reloads come from the result
        // observer.
        mViewModel.requestIpHistoryRecords()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initRecyclerView()
        initEvent()
    }

    /**
     * An inner class, so the layout's callback can reach the fragment's private startQuery through
     * the instance set on the binding.
     */
    inner class QueryHandler {
        fun query() {
            startQuery()
        }
    }
}
