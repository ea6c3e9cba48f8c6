/*
 * Looks up where a mobile number belongs and keeps a list of past queries. Input from the view
 * model's queryInput is checked for being empty and then for mobile format. Only a valid number
 * triggers the view model request. The fragment observes two LiveData streams: query results open
 * a result dialog and then reload history, and history records fill the RecyclerView or show a
 * no-data group. The keyboard search action and the binding's listener both go through the same
 * validation.
 */
package com.garrilix.jxll.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.bean.jxll.PhoneBelongQueryHistoryBean
import com.garrilix.common.bean.jxll.QueryPhoneResultBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.PhoneUtils
import com.garrilix.jxll.databinding.FragmentPhoneBelongQueryBinding
import com.garrilix.jxll.ui.adapter.PhoneBelongQueryAdapter
import com.garrilix.jxll.ui.dialog.PhoneQueryResultDialog
import com.garrilix.jxll.viewmodel.PhoneBelongQueryViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActivityUtils
import unnamed.DensityUtil
import unnamed.StatusBarHelper
import unnamed.onClick

class PhoneBelongQueryFragment : BaseDbFragment<PhoneBelongQueryViewModel, FragmentPhoneBelongQueryBinding>() {

    /**
     * Set as the binding's listener in initData; it takes the same path as the keyboard search
     * action.
     */
    inner class QueryClickHandler {
        fun query() {
            queryPhoneNumber()
        }
    }

    private val mPhoneBelongQueryAdapter by lazy { PhoneBelongQueryAdapter() }

    private fun initViews() {
        mDatabind.titleBar.leftView.onClick {
            mActivity.finish()
        }

        // Only IME_ACTION_SEARCH is consumed by returning true; other actions return false and
        // keep their default handling.
        mDatabind.phoneInput.setOnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                queryPhoneNumber()
                true
            } else {
                false
            }
        }
    }

    private fun queryPhoneNumber() {
        // A null input becomes an empty string, so the first branch catches it. The format check
        // only runs on non-empty text.
        val phoneNumber = mViewModel.queryInput.value ?: ""
        when {
            TextUtils.isEmpty(phoneNumber) -> {
                ToastHelper.show("请先输入手机号")
            }
            !PhoneUtils.isMobile(phoneNumber) -> {
                ToastHelper.show("请输入正确的手机号")
            }
            else -> {
                mViewModel.requestQueryPhoneResult()
            }
        }
    }

    //region success list

    private fun getPhoneBelongAdapter(): PhoneBelongQueryAdapter {
        return mPhoneBelongQueryAdapter
    }

    private fun showQueryResult(resultBean: QueryPhoneResultBean?) {
        if (isViewDestroyed()) return
        // A null result is ignored. A non-null one opens the dialog and triggers a history reload.
        if (resultBean != null) {
            PhoneQueryResultDialog.showDialog(mActivity, resultBean)
            mViewModel.requestPhoneHistoryRecords()
        }
    }

    //endregion

    //region   status bar

    private fun initStatusBar() {
        ActivityUtils.setTransparentStatusBar(mActivity)
        ActivityUtils.setLightStatusBar(mActivity)
        StatusBarHelper.setStatusBarHeight(mDatabind.flStatusBar, ActivityUtils.getStatusBarHeight(mActivity))
    }

    //endregion

    override fun createObserver() {
        // The fragment is the lifecycle owner, so updates are delivered only while it is active.
        mViewModel.historyRecords.observe(this, { showHistoryList(it) })
        mViewModel.queryResult.observe(this, { showQueryResult(it) })
    }

    override fun initData() {
        mDatabind.viewModel = mViewModel
        mDatabind.listener = QueryClickHandler()
        // Loads the history once at startup; later reloads come from showQueryResult.
        mViewModel.requestPhoneHistoryRecords()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initRecyclerView()
        initViews()
    }

    private fun initRecyclerView() {
        mDatabind.rvList.apply {
            layoutManager = LinearLayoutManager(mActivity)
            // Adds 15 dp of spacing between history items.
            addItemDecoration(LinearSpacingItemDecoration(DensityUtil.dp(15), 0, false))
            adapter = getPhoneBelongAdapter()
        }
    }

    private fun showHistoryList(bean: PhoneBelongQueryHistoryBean) {
        if (isViewDestroyed()) return
        // A null list is treated as empty. The adapter still receives the empty list so old rows
        // are cleared while the no-data group shows.
        val list = bean.list ?: emptyList()
        if (list.isNotEmpty()) {
            mDatabind.rvList.visible()
            mDatabind.gpNoData.gone()
        } else {
            mDatabind.rvList.gone()
            mDatabind.gpNoData.visible()
        }
        getPhoneBelongAdapter().setList(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
