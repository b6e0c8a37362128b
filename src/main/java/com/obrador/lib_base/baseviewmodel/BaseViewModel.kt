/*
 * Base view model that runs coroutine work in viewModelScope, reports loading, dialog dismissal,
 * toasts and failures through event LiveData, and unwraps BaseResponse results by status code.
 * launchSub posts a loading event, runs the block, and on an exception posts its message as a
 * toast and sets error; launchUI only sets error. Both launchers then post dismissDialog and the
 * value 1 on finally. Paging state in pageBean is reset by refresh or advanced by loadMore,
 * published on pageJson, and then getNewData, which subclasses override, loads the page.
 */
package com.obrador.lib_base.baseviewmodel

import android.util.ArrayMap

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obrador.lib_base.event.SingleLiveEvent
import com.obrador.lib_network.Constans
import com.obrador.lib_network.http.BaseResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), LifecycleObserver {
    val permissionsGroups =
        arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    val REQUEST_CODE_QRCODE = 1
    val REQUEST_CODE_SCREEN = 0x10
    val REQUEST_CODE_STORE = 0x11
    val REQUEST_CODE_BUSINESS = 0x12
    val REQUEST_CODE_AGENT = 0x13
    val REQUEST_CODE_ORDER = 0x14
    val REQUEST_REFRESH = 0x30



    inner class UIChange {
        val showLoadingDialog by lazy { SingleLiveEvent<String>() }
        val showDialog by lazy { SingleLiveEvent<String>() }
        val dismissDialog by lazy { SingleLiveEvent<String>() }
        val toastEvent by lazy { SingleLiveEvent<String>() }
        val toastShow by lazy { SingleLiveEvent<String>() }
    }

    /**
     * No loading or toast events here; the finally block still posts 1 to finally after success or
     * failure, so observers can treat it as a completion signal.
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            error.value = e
        } finally {
            defUI.dismissDialog.postValue("1")
            finallyLiveData.postValue(1)
        }
    }

    val REQUEST_CODE_TAKEPHOTO = 3
    val REQUEST_CODE_CHOOSE = 2

    val defUI: UIChange by lazy { UIChange() }

    val error: MutableLiveData<Exception> by lazy {
        SingleLiveEvent<Exception>()
    }
    fun getError():LiveData<Exception>{
        return error
    }

    var requestCode: MutableLiveData<String>? = MutableLiveData<String>()

    private val finallyLiveData: MutableLiveData<Int> by lazy {
        SingleLiveEvent<Int>()
    }
    val finally:LiveData<Int> get(){
        return finallyLiveData
    }


    fun launchSub(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
        defUI.showLoadingDialog.postValue("1")
        try {
            block()
        } catch (e: Exception) {
            defUI.toastShow.postValue(e.message)
            error.value = e
        } finally {
            defUI.dismissDialog.postValue("1")
            finallyLiveData.postValue(1)
        }
    }

    @JvmName("dataConvertBody") fun <T> dataConvert(body: BaseResponse<T>): T? = body.dataConvert()

    // "000000" is the success code; any other code is shown as a toast and thrown
    fun <T> BaseResponse<T>.dataConvert() : T? {
        // requestCode is set before the check so observers see every code. It and finallyLiveData
        // use setValue, so this must run on the main thread. Failing codes throw after the toast,
        // which a surrounding launchSub or launchUI catches into error. On success finally gets
        // 200 now, then 1 from the launcher's finally block.
        requestCode?.setValue(code)
        when(code){
            Constans.REQUEST_INVALID ->{
                defUI.toastEvent.postValue(msg)
                throw Exception(msg)
            }
            Constans.REQUEST_SUCCESS->{
                finallyLiveData.value = 200
                return data
            }
            else -> {
                defUI.toastEvent.postValue(msg)
                throw Exception(msg)
            }
        }
    }

    var baseMap : Map<String, Any> = ArrayMap()


    class PageBean  {
        var page : Int = 0
        var per_page : Int = 10
    }
    var pageJson = MutableLiveData<PageBean>()
    val pageBean : PageBean = PageBean().apply {
        page = 1
        per_page=10
    }

    open fun loadMore(){
        // For example, page 1 becomes 2, and the same PageBean instance is re-posted, so observers
        // receive that mutated object.
        pageBean.page++
        pageBean.per_page=10
        pageJson.value=pageBean
        getNewData()
    }

    open fun refresh(){
        // Paging restarts from page 1 with 10 items per page.
        pageBean.page=1
        pageBean.per_page=10
        pageJson.value=pageBean
        getNewData()
    }

    open fun  getNewData(){

    }

}
