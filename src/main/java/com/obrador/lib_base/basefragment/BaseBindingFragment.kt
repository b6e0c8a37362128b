/*
 * Swaps BaseFragment's plain inflation for a data-binding one, and BaseFragment's own flow then
 * runs on the returned root.
 */
package com.obrador.lib_base.basefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obrador.lib_base.baseviewmodel.BaseViewModel

/**
 * BaseFragment with the layout inflated through data binding into mBinding.
 */
abstract class BaseBindingFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM>() {
    lateinit var mBinding: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // With the fragment as lifecycle owner, LiveData used in binding expressions updates the
        // views.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }
}
