/*
 * Data-binding counterpart of BaseActivity: the layout is inflated through DataBindingUtil into
 * mBinding, and the ViewModel is built reflectively from the first generic argument. onCreate runs
 * the same chain of hooks and observer registration, and mViewModel's error, requestCode and defUI
 * LiveData drive toasts, the loading dialog and the LoadSir status layout. Status-layout steps
 * take effect only after register has set loadService.
 */
package com.obrador.lib_base.baseactivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_base.baseviewmodel.ViewModelFactory
import com.obrador.lib_base.dialog.LoadingDialog
import com.obrador.lib_base.emptyui.showError
import com.obrador.lib_base.emptyui.showLoading
import com.obrador.lib_base.utils.SharedPreferencesUtil
import com.obrador.lib_base.utils.ToastUtil
import com.obrador.lib_base.widget.TitleView
import com.obrador.lib_network.Constans
import java.io.EOFException
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

abstract class BaseBindingActivity<VM : BaseViewModel, DB : ViewDataBinding> : CommonActivity(), Callback.OnReloadListener {
    var loadService: LoadService<Any>? = null
    /**
     * Assigned as the very first step of onCreate, so every hook can use it.
     */
    lateinit var mBinding: DB
    lateinit var mViewModel: VM
    /**
     * Unlike BaseActivity, the layout is inflated before super.onCreate and createViewModel. The
     * ViewModel still exists before initView and initData, and observers are attached last;
     * because LiveData is sticky, values set in initData are still delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Also sets the Activity's content view, so subclasses must not call setContentView again.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // bound views.
        mBinding.lifecycleOwner = this
        super.onCreate(savedInstanceState)
        //创建viewModel
        createViewModel()
        //一些控件的应用初始化，包括findById。
        initView()
        // Created after initView; the defUI observers later show and dismiss it.
        setLoadingDialog(LoadingDialog(this))
        //请求网络使用，但是在订阅发布采取不是在在网络请求时主动调用。
        initData()
        //监听获取数据
        initListener()
        //监听数据的变化，来改变视图界面等等同步UI界面。
        createObserver()
        //注册加载等界面等操作
        registorDefUIChange()
        // Forwards this Activity's lifecycle events to the ViewModel.
        lifecycle.addObserver(mViewModel)
    }

    /**
     * Called by LoadSir when a registered status layout is tapped.
     */
    override fun onReload(v: View?) {
        mViewModel.refresh()
    }


    /*
* 注册缺省布局
*/
    fun register(view: View) {
       // Replaces the view with a LoadSir wrapper and starts in the loading state until
       // dismissDialog calls showSuccess.
       loadService = LoadSir.getDefault().register(view, this)
        loadService?.let { it.showLoading() }
    }


    /*
     * 返回键的处理
     * @param titleView
     */
    open fun back(titleView: TitleView) {
        //返回处理
        titleView.setLeftImageOnClickListener(object : View.OnClickListener {
            // The title bar's left image closes only this Activity.
            override fun onClick(v: View) {
                this@BaseBindingActivity.finish()
            }
        })
    }

    /**
     * 创建LiveData数据观察者 然后根据数据变化进行界面的变化
     */
    open fun createObserver() {
        // Branch order matters: ConnectException extends SocketException, so it has to be matched
        // first to get its own text.
        mViewModel.error.observe(this, object : Observer<Exception> {
            override fun onChanged(e: Exception) {
                when (e) {
                    is UnknownHostException -> ToastUtil.showShortToastCenter(
                        this@BaseBindingActivity, "无法连接到服务器,请稍后再试"
                    )

                    is SocketTimeoutException -> ToastUtil.showShortToastCenter(
                        this@BaseBindingActivity, "请求超时,请稍后再试"
                    )

                    is ConnectException -> ToastUtil.showShortToastCenter(
                        this@BaseBindingActivity, "请求失败,请稍后再试"
                    )

                    is SocketException -> ToastUtil.showShortToastCenter(
                        this@BaseBindingActivity, "请求被关闭，请稍后再试"
                    )

                    is EOFException -> ToastUtil.showShortToastCenter(
                        this@BaseBindingActivity, "请求被提前终止，请稍后再试"
                    )

                    is IllegalArgumentException -> ToastUtil.showShortToastCenter(
                        this@BaseBindingActivity, "参数错误,请重新填写"
                    )

                    is SSLException -> ToastUtil.showShortToastCenter(
                        this@BaseBindingActivity, "证书错误"
                    )
                    is NullPointerException -> ToastUtil.showShortToastCenter(
                        this@BaseBindingActivity, "服务器数据为空"
                    )

                    else -> if (e.message == null || e.message!!.isEmpty()) {
                        // The fallback for an unlisted exception with a null or empty message.
                        ToastUtil.showShortToastCenter(
                            this@BaseBindingActivity,
                            "发生了预期外的错误，请稍后再试"
                        )
                    } else {
                        // Otherwise the exception's own message is shown as given.
                        ToastUtil.showShortToastCenter(
                            this@BaseBindingActivity,
                            e.message)
                    }
                }
            }

        })
        // Skipped entirely when requestCode is null; only the two constants are handled.
        mViewModel.requestCode?.observe(this, object :  Observer<String> {
            override fun onChanged(code: String) {
               if (code == Constans.REQUEST_SUCCESS) {
                    requestSuccess()
                } else if (code == Constans.REQUEST_INVALID) {
                    val intent = Intent()
                    // Resolved by action string; startActivity throws if nothing declares this
                    // action, and then the token is kept.
                    intent.action = "com.obrador.sharepower.activity.login.LoginActivity"
                    this@BaseBindingActivity.startActivity(intent)
                    SharedPreferencesUtil.getInstance(this@BaseBindingActivity).removeSP("token")
                }
            }
        })
    }

    /**
     * 注册UI 事件
     */
    private fun registorDefUIChange() {
        // Loading status layout plus dialog; the message is unused.
        mViewModel.defUI.showDialog.observe(this, object : Observer<String> {
            override fun onChanged(message: String) {
                loadService?.let {
                    it.showLoading()
                }
                loadingDialog?.show()
            }
        })

        // Dialog only, with no status-layout change.
        mViewModel.defUI.showLoadingDialog.observe(this, object :
            Observer<String> {
            override fun onChanged(message: String) {
                loadingDialog?.show()
            }
        })
        // Restores the wrapped content and hides the dialog.
        mViewModel.defUI.dismissDialog.observe(this, object :
            Observer<String> {
            override fun onChanged(message: String) {
                loadService?.let {
                    it.showSuccess()
                }
                loadingDialog?.dismiss()
            }
        })
        // Shows the message on the error status layout rather than in a toast.
        mViewModel.defUI.toastEvent.observe(this, object :
            Observer<String> {
            override fun onChanged(message: String) {
                loadService?.let {
                    it.showError(message)
                }
            }
        })

    }

    /**
     * 创建ViewModel
     */
    private fun createViewModel() {
        // The subclass must extend BaseBindingActivity directly with a concrete ViewModel type as
        // its first argument; otherwise mViewModel is never assigned.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // Index 0 is the ViewModel type; DB is argument 1 and is not used here.
            val tp = type.actualTypeArguments[0]
            val tClass = tp as? Class<BaseViewModel> ?: BaseViewModel::class.java
            // An Activity-scoped provider keeps the same instance across configuration changes.
            mViewModel = ViewModelProvider(
                this,
                ViewModelFactory()
            ).get(tClass) as VM
        }
    }

    /**
     * request请求，当接口返回是000000是调用的方法
     */
    open fun requestSuccess() {

    }
    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 初始化监听
     */
    abstract fun initListener()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 布局layout
     */
    abstract fun getLayoutId(): Int

}
