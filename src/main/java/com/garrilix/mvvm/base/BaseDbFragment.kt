/*
 * Base for pages built on a data binding and a view model whose classes are read at run time from
 * the subclass's type arguments. onAttach keeps the activity, onCreateView builds the binding, and
 * onViewCreated creates the view model before the subclass hooks run, so those hooks can use all
 * three.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.base.BaseFragment
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * A page with a view model [VM] and a data binding [DB]. The binding comes from layoutId() when a
 * page gives one, otherwise from DB's own inflate. After the view is created: initView,
 * createObserver, then initData.
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment() {

    lateinit var mActivity: AppCompatActivity
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    /** The page's binding layout, or 0 to inflate DB by its class. */
    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun createObserver() {}

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val id = layoutId()
        // By reflection, calls DB's static inflate(LayoutInflater, ViewGroup, boolean), which
        // classes such as ItemIpQueryBinding provide. Passing false keeps the view out of
        // container, because the fragment manager adds it.
        @Suppress("UNCHECKED_CAST")
        mDatabind = if (id != 0) DataBindingUtil.inflate(inflater, id, container, false)
        else typeArgument(1).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as DB
        // Ties the binding to the view's lifecycle, so LiveData used in the layout stops updating
        // once the view is destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the model to the fragment, so the same instance survives
        // a view recreation.
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(typeArgument(0) as Class<VM>)
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** A popup builder on this page's activity. */
    fun popupBuilder(): XPopup.Builder = XPopup.Builder(mActivity)

    private fun typeArgument(index: Int): Class<*> {
        var cls: Class<*> = javaClass
        while (true) {
            val type = cls.genericSuperclass
            // Walks up from the concrete class to the first superclass written as
            // BaseDbFragment<VM, DB>, where index 0 is VM and 1 is DB. For A extends B, where B
            // extends BaseDbFragment<X, Y>, it checks A and then B.
            if (type is ParameterizedType && type.rawType == BaseDbFragment::class.java) {
                return type.actualTypeArguments[index] as Class<*>
            }
            cls = cls.superclass
        }
    }
}
