package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * Binding for the task sheet. The tab matching type is shown selected; tvState is visible only for
 * an ERROR message. Clicks: 1 first tab, 2 second tab, 3 reload.
 */
public class DialogGameTaskBindingImpl extends DialogGameTaskBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flags: 0x1L click, 0x2L type, 0x4L viewModel, 0x8L tabClick, 0x10L message, 0x20L invalidate all
    private long mDirtyFlags = -1L;

    public DialogGameTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogGameTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvState.setTag(null);
        this.tvTabFirst.setTag(null);
        this.tvTabSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 1);
        mCallback4 = new BindingClickListener(this, 2);
        mCallback5 = new BindingClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        }
        else if (BR.tabClick == variableId) {
            setTabClick((com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.GameTaskTabClickHandler) variable);
        }
        else if (BR.message == variableId) {
            setMessage((com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.GameTaskBean.Result>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
    }

    @Override
    public void setType(int type) {
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    public void setTabClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.GameTaskTabClickHandler tabClick) {
        this.mTabClick = tabClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tabClick);
    }

    @Override
    public void setMessage(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.GameTaskBean.Result> message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.GameTaskBean.Result> message = mMessage;
        boolean messageIsError = false;

        if ((dirtyFlags & 0x22L) != 0) {
            // type == 1 / type == 2 select the matching tab
            this.tvTabFirst.setSelected(type == 1);
            this.tvTabSecond.setSelected(type == 2);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                if (message != null) {
                    // read message.status == Status.ERROR
                    messageIsError = message.getStatus() == com.garrilix.common.network.Status.ERROR;
                }
            this.tvState.setVisibility(messageIsError ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, messageIsError ? "加载失败，点击重试" : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.tvTabFirst.setOnClickListener(mCallback3);
            this.tvTabSecond.setOnClickListener(mCallback4);
            this.tvState.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.GameTaskTabClickHandler tabClick = mTabClick;
                if ((tabClick) != (null)) {
                    tabClick.onFirstTabClick();
                }
                break;
            }
            case 2: {
                com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.GameTaskTabClickHandler tabClick = mTabClick;
                if ((tabClick) != (null)) {
                    tabClick.onSecondTabClick();
                }
                break;
            }
            case 3: {
                com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog click = mClick;
                if ((click) != (null)) {
                    click.onReload();
                }
                break;
            }
        }
    }
}
