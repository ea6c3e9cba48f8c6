/*
 * Fills the home binding from the inflated view tree and links the three include bindings as
 * children. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all fan out
 * to the includes in one fixed order: background, then top bar, then progress bar. Setters only
 * store a value, set a dirty bit and notify observers. executeBindings swaps the bits out under
 * the lock and attaches the tvRank listener only after a full invalidate.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

import unnamed.BindingClickListener;

/**
 * Binding for the challenge home. The three includes are direct children of the root (slot 0) and
 * get slots 2 to 4; a click on tvRank goes to rankClick.onRankingClick().
 */
public class FramentAnswerHomeBindingImpl extends FramentAnswerHomeBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots in all: 0 holds the root ConstraintLayout, 1 holds tvRank, and 5 to 18
        // hold the views listed below by id. The include slots follow the order of the name array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"include_answer_bg", "include_answer_home_top_bar", "include_pass_progress_bar"},
            new int[] {2, 3, 4},
            new int[] {R.layout.include_answer_bg, R.layout.include_answer_home_top_bar, R.layout.include_pass_progress_bar});
        // tvRank is absent here because mapBindings locates it through its binding tag, not its
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 5);
        sViewsWithIds.put(R.id.view_anim_end, 6);
        sViewsWithIds.put(R.id.srl_refresh, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.tv_thousands_yuan_tip, 9);
        sViewsWithIds.put(R.id.tv_notice_info, 10);
        sViewsWithIds.put(R.id.vf_rolling_info, 11);
        sViewsWithIds.put(R.id.anchor_view, 12);
        sViewsWithIds.put(R.id.lav_task, 13);
        sViewsWithIds.put(R.id.lav_task_lookup, 14);
        sViewsWithIds.put(R.id.lav_task_take_award, 15);
        sViewsWithIds.put(R.id.lav_un_withdraw, 16);
        sViewsWithIds.put(R.id.gp_no_withdraw, 17);
        sViewsWithIds.put(R.id.btn_start, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: 0x1L rankClick, 0x2L homeResult, 0x4L invalidate all
    private long mDirtyFlags = -1L;

    public FramentAnswerHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk over root fills the 19-slot array, which the private constructor reads by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FramentAnswerHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (com.garrilix.answer.databinding.IncludeAnswerBgBinding) bindings[2]
            , (com.garrilix.answer.databinding.IncludeAnswerHomeTopBarBinding) bindings[3]
            , (com.garrilix.answer.databinding.IncludePassProgressBarBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ViewFlipper) bindings[11]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The includes are linked before invalidateAll runs, so each include's rebind request goes
        // through this binding and its work happens in this binding's pass.
        setContainedBinding(this.includeBg);
        setContainedBinding(this.includeHomeTopBar);
        setContainedBinding(this.includePassProgressBar);
        // Clears the binding tag that mapBindings used to find tvRank.
        this.tvRank.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // The dirty field starts at -1, with all bits set, until this call narrows it to 0x4 and
        // schedules the first pass. The listener created just above uses source id 1, which the
        // click callback does not check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, so any earlier variable bits are folded
                // into the full rebind.
                mDirtyFlags = 0x4L;
        }
        includeBg.invalidateAll();
        includeHomeTopBar.invalidateAll();
        includePassProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The check short-circuits: the first include with pending work answers true, and the rest
        // are not asked.
        return includeBg.hasPendingBindings() || includeHomeTopBar.hasPendingBindings()
            || includePassProgressBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell the variable belongs to another layout. A
        // wrong-typed value fails on the cast, while null is accepted.
        boolean variableSet = true;
        if (BR.rankClick == variableId) {
            setRankClick((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankingClickListener) variable);
        }
        else if (BR.homeResult == variableId) {
            setHomeResult((com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankingClickListener rankClick) {
        this.mRankClick = rankClick;
        synchronized(this) {
            // Read at click time in _internalCallbackOnClick, so no rebind is needed for it.
            mDirtyFlags |= 0x1L;
        }
        // No rebind is requested, so the 0x1 bit only keeps hasPendingBindings true until the next
        // executeBindings clears it.
        notifyPropertyChanged(BR.rankClick);
    }

    @Override
    public void setHomeResult(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result> homeResult) {
        this.mHomeResult = homeResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified. The 0x2 bit is cleared by the next executeBindings, which acts
        // only on 0x4.
        notifyPropertyChanged(BR.homeResult);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All three includes get the same owner, so their observers share one lifecycle with this
        // binding.
        includeBg.setLifecycleOwner(lifecycleOwner);
        includeHomeTopBar.setLifecycleOwner(lifecycleOwner);
        includePassProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is registered and this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and resets them under the lock, so a setter that runs
            // after this point marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is the same instance every time, so a repeated full invalidate only
            // attaches it again.
            this.tvRank.setOnClickListener(mCallback1);
        }
        // The child bindings run after the parent's own work, in the same order used everywhere
        // else in this class.
        executeBindingsOn(includeBg);
        executeBindingsOn(includeHomeTopBar);
        executeBindingsOn(includePassProgressBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankingClickListener rankClick = mRankClick;
        // A null listener means the click is ignored. The local copy keeps the null check and the
        // call on one reference even if setRankClick runs in between.
        if ((rankClick) != (null)) {
            rankClick.onRankingClick();
        }
    }
}
