/*
 * Runs each screen through one fixed order once its view exists. The view model is made from the
 * class's first type argument, then the subclass hooks run. Next, the view model's default UI
 * events are wired to the placeholder pages and to the activity's loading dialog, and last the
 * view model is added as a lifecycle observer. A subclass supplies layoutId() and initView(), may
 * override the other hooks, and calls register() on a view to get the placeholder pages.
 */
package com.obrador.lib_base.basefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.obrador.lib_base.baseactivity.CommonActivity
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_base.baseviewmodel.ViewModelFactory
import com.obrador.lib_base.emptyui.showError
import com.obrador.lib_base.emptyui.showLoading
import com.obrador.lib_base.utils.ToastUtil
import java.lang.reflect.ParameterizedType

/**
 * The fragment counterpart of BaseActivity: the view model from the type argument, the layout of
 * layoutId(), the init hooks and the default UI events (the loading dialog is the activity's).
 */
abstract class BaseFragment<VM : BaseViewModel> : Fragment(), Callback.OnReloadListener {
    var loadService: LoadService<Any>? = null
    lateinit var viewModel: VM
    private val loadingDialog get() = (activity as? CommonActivity)?.loadingDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist first, because the hooks and registorDefUIChange read
        // viewModel.
        createViewModel()
        initView()
        initData()
        initListener()
        createObserver()
        registorDefUIChange()
        lifecycle.addObserver(viewModel)
    }

    /**
     * A retry on a placeholder page asks the view model to refresh.
     */
    override fun onReload(v: View?) {
        viewModel.refresh()
    }

    /**
     * 注册缺省布局
     */
    fun View.register() {
        // The receiver view is registered, and its retries come back to onReload.
        loadService = LoadSir.getDefault().register(this, this@BaseFragment)
        loadService?.showLoading()
    }

    open fun createObserver() {}

    open fun initData() {}

    open fun initListener() {}

    abstract fun initView()

    abstract fun layoutId(): Int

    private fun registorDefUIChange() {
        viewModel.defUI.showDialog.observe(this) {
            loadService?.showLoading()
            loadingDialog?.show()
        }
        viewModel.defUI.showLoadingDialog.observe(this) { loadingDialog?.show() }
        viewModel.defUI.dismissDialog.observe(this) {
            loadService?.showSuccess()
            loadingDialog?.dismiss()
        }
        viewModel.defUI.toastEvent.observe(this) { loadService?.showError(it) }
        viewModel.defUI.toastShow.observe(this) { ToastUtil.showShortToastCenter(activity, it) }
    }

    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // For a subclass declared as BaseFragment<LoginViewModel>, the first type argument is
            // LoginViewModel; an argument that is not a plain class falls back to BaseViewModel.
            val tClass = type.actualTypeArguments[0] as? Class<BaseViewModel> ?: BaseViewModel::class.java
            viewModel = ViewModelProvider(this, ViewModelFactory()).get(tClass) as VM
        }
    }
}
