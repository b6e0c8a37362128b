/*
 * Base Activity that builds its ViewModel from the subclass's generic argument, wires it to the
 * Activity lifecycle and turns the ViewModel's LiveData events into toasts, a loading dialog and
 * LoadSir status layouts. onCreate fixes the order: ViewModel, layout, the subclass hooks
 * initView, initData and initListener, then the observers. Error, request-code and defUI events
 * all flow from mViewModel through observers registered here. The status-layout steps only act
 * after register has created loadService; a page that never calls it gets just the dialog and
 * toasts.
 */
package com.obrador.lib_base.baseactivity

import android.content.Intent
import android.os.Bundle
import android.view.View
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

/**
特点：根据泛型自动创建继承自BaseViewModel的ViewModel，并注册默认的加载、错误提示等界面处理
 */
abstract class BaseActivity<VM : BaseViewModel> : CommonActivity(), Callback.OnReloadListener {
    /**
     * Stays null until register runs; every use goes through ?. so pages without a status layout
     * skip those steps.
     */
    var loadService: LoadService<Any>? = null
    lateinit var mViewModel: VM
    /**
     * Order matters: the ViewModel exists before setContentView and the hooks, so subclasses can
     * use it in initView and initData. LiveData hands its latest value to an observer when it is
     * attached, so values set during initData still reach the observers added further down.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //创建viewModel
        createViewModel()
        //页面布局的
        setContentView(getLayoutId())
        //一些控件的应用初始化，包括findById。
        initView()
        // Built after initView; the defUI observers below show and dismiss it.
        setLoadingDialog(LoadingDialog(this))
        //请求网络使用，但是在订阅发布采取不是在在网络请求时主动调用。
        initData()
        //监听获取数据
        initListener()
        //监听数据的变化，来改变视图界面等等同步UI界面。
        createObserver()
        //注册加载等界面等操作
        registorDefUIChange()
        // The ViewModel now gets this Activity's lifecycle events; this compiles only because
        // BaseViewModel is a LifecycleObserver.
        lifecycle.addObserver(mViewModel)
    }

    /**
     * LoadSir calls this when the user taps a status layout registered through register; reloading
     * is left to the ViewModel's refresh.
     */
    override fun onReload(v: View?) {
        mViewModel.refresh()
    }

    /*
* 注册缺省布局
*/
    fun register(view: View) {
        // Wraps the view and passes this Activity as the reload listener. showLoading runs
        // straight away, so the page stays in the loading state until a dismissDialog event calls
        // showSuccess.
        loadService = LoadSir.getDefault().register(view, this)
        loadService?.let {
            it.showLoading()
        }
    }
    /**
     * A member extension compiles to register(View), the same JVM signature as the function above,
     * so it needs its own JvmName.
     */
    @JvmName("registerView") fun View.register() = register(this)

    /*
   * 返回键的处理
   * @param titleView
   */
    open fun back(titleView: TitleView) {
        //返回处理
        titleView.setLeftImageOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@BaseActivity.finish()
            }
        })
    }
    /**
     * Same JvmName clash as registerView, here with back(TitleView).
     */
    @JvmName("backView") fun TitleView.back() = back(this)


    /**
     * Hook run when requestCode emits REQUEST_SUCCESS; it does nothing unless overridden.
     */
    open fun requestSuccess() {}
    /**
     * 创建LiveData数据观察者 然后根据数据变化进行界面的变化
     */
    open fun createObserver() {
        // The when branches are tested in order. ConnectException is a subclass of
        // SocketException, so a ConnectException gets the "请求失败" text only because its branch
        // comes first. LiveData drops this observer when the Activity is destroyed.
        mViewModel.error.observe(this,object :Observer<Exception> {
            override fun onChanged(e: Exception) {
                when (e) {
                    is UnknownHostException -> ToastUtil.showShortToastCenter(
                        this@BaseActivity, "无法连接到服务器,请稍后再试"
                    )

                    is SocketTimeoutException -> ToastUtil.showShortToastCenter(
                        this@BaseActivity, "请求超时,请稍后再试"
                    )
                    is ConnectException -> ToastUtil.showShortToastCenter(
                        this@BaseActivity, "请求失败,请稍后再试"
                    )

                    is SocketException -> ToastUtil.showShortToastCenter(
                        this@BaseActivity, "请求被关闭，请稍后再试"
                    )

                    is EOFException -> ToastUtil.showShortToastCenter(
                        this@BaseActivity, "请求被提前终止，请稍后再试"
                    )

                    is IllegalArgumentException -> ToastUtil.showShortToastCenter(
                        this@BaseActivity, "参数错误,请重新填写"
                    )
                    is SSLException -> ToastUtil.showShortToastCenter(
                        this@BaseActivity, "证书错误"
                    )
                    is NullPointerException -> ToastUtil.showShortToastCenter(
                        this@BaseActivity, "服务器数据为空"
                    )

                    else ->if (e.message == null || e.message!!.isEmpty()) {
                        // Any other exception with a null or empty message gets the generic text.
                        // An exception whose message is "x" toasts "x".
                        ToastUtil.showShortToastCenter(
                            this@BaseActivity,
                            "发生了预期外的错误，请稍后再试"
                        )
                    } else {
                        ToastUtil.showShortToastCenter(
                            this@BaseActivity,
                            e.message
                        )
                    }
                }
            }

        })
        // A no-op observer, so changes to finally have no effect in this class.
        mViewModel.finally.observe(this, Observer<Any?> { })
        // requestCode is nullable; if it is null, no observer is added. Codes other than the two
        // constants are ignored.
        mViewModel.requestCode?.observe(this, object:Observer<String>{
            override fun onChanged(code: String) {
                if (code == Constans.REQUEST_SUCCESS) {
                    requestSuccess()
                } else if (code == Constans.REQUEST_INVALID) {
                    val intent = Intent()
                    // This is an implicit Intent resolved by action string. If no installed
                    // activity declares this action, startActivity throws
                    // ActivityNotFoundException before the token is removed.
                    intent.action = "com.obrador.sharepower.activity.login.LoginActivity"
                    this@BaseActivity.startActivity(intent)
                    // The token is cleared only after the login screen has been started, and this
                    // Activity is not finished.
                    SharedPreferencesUtil.getInstance(this@BaseActivity).removeSP("token")
                }
            }
        } )
    }

    /**
     * 注册UI 事件
     */
    private fun registorDefUIChange() {
        // The message is ignored. The event shows the status layout's loading state (if
        // registered) and also the dialog.
        mViewModel.defUI.showDialog.observe(this, object : Observer<String> {
            override fun onChanged(message: String) {
                loadService?.let {
                    it.showLoading()
                }
               loadingDialog?.show()
            }
        })

        // Shows only the dialog and leaves the status layout as it is.
        mViewModel.defUI.showLoadingDialog.observe(this, object :
            Observer<String> {
            override fun onChanged(message: String) {
                loadingDialog?.show()
            }
        })
        // showSuccess brings back the wrapped content, undoing the loading or error state.
        mViewModel.defUI.dismissDialog.observe(this, object :
            Observer<String> {
            override fun onChanged(message: String) {
                loadService?.let {
                    it.showSuccess()
                }
                loadingDialog?.dismiss()
            }
        })
        // This event puts the message on the error status layout and shows no toast, so it does
        // nothing visible if register was never called.
        mViewModel.defUI.toastEvent.observe(this, object :
            Observer<String> {
            override fun onChanged(message: String) {
                loadService?.let {
                    it.showError(message)
                }
            }
        })
        // Shows a plain centered toast and leaves loadService untouched.
        mViewModel.defUI.toastShow.observe(this, object :
            Observer<String> {
            override fun onChanged(message: String) {
                ToastUtil.showShortToastCenter(
                    this@BaseActivity,
                    message
                )
            }
        })
    }

    /**
     * 创建ViewModel
     */
    private fun createViewModel() {
        // genericSuperclass is read from the concrete subclass. For example, for class A :
        // BaseActivity<AViewModel>() it is BaseActivity<AViewModel>, and argument 0 is AViewModel.
        // Subclasses must extend BaseActivity with a concrete type directly; otherwise the branch
        // is skipped and mViewModel stays unassigned.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            // If the argument is not a plain Class, such as a type variable, BaseViewModel itself
            // is created.
            val tClass = tp as? Class<BaseViewModel> ?: BaseViewModel::class.java
            // The provider is scoped to this Activity, so a configuration change returns the same
            // ViewModel instance. New instances are built through ViewModelFactory.
            mViewModel = ViewModelProvider(
                this,
                ViewModelFactory()
            ).get(tClass) as VM
        }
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
