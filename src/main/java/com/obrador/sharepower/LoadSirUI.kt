/*
 * Applies one page of a paged server response to a BaseQuickAdapter list. It first stops the
 * pull-to-refresh and sets up load-more, then looks at the response code. On success it replaces
 * the rows for page 1 or appends them for later pages, and it decides from totalPages whether more
 * pages remain. The caller owns pageBean and must set its page before calling. The extension form
 * only forwards to the top-level function.
 */
package com.obrador.sharepower

import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obrador.lib_base.baseviewmodel.BaseViewModel
import com.obrador.lib_network.http.BaseListResponse
import com.obrador.lib_network.http.BaseResponse

/**
 * 处理列表分页数据
 * data:请求数据
 * baseQuickAdapter:适配器
 * recyclerView:用于加载错误布局
 * smartRefreshLayout:刷新控件
 * pageBean:分页
 * loadService:加载状态
 */
fun <T> loadListData(
    data: BaseResponse<BaseListResponse<T>>?,
    baseQuickAdapter: BaseQuickAdapter<T, *>?,
    recyclerView: RecyclerView,
    smartRefreshLayout: SmartRefreshLayout?,
    pageBean: BaseViewModel.PageBean,
    loadService: LoadService<*>? = null
) {
    //自动加载更多
    baseQuickAdapter?.loadMoreModule?.isAutoLoadMore = true
    //开启自动加载更多功能
    baseQuickAdapter?.loadMoreModule?.isEnableLoadMore = true
    //当item不满屏幕时，是否继续自动加载
    baseQuickAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
    //当列表滑动到倒数第N个Item的时候回调onLoadMore
    baseQuickAdapter?.loadMoreModule?.preLoadNumber = 10
    //完成刷新
    smartRefreshLayout?.finishRefresh()
    // This runs before the code check, so the load state turns to success even for an error
    // response, and the error is then shown through the adapter's empty view.
    loadService?.showSuccess()
    // Only this exact code counts as success; a null response falls to the error branch with a
    // null message.
    if (data?.code == "000000") {
        if (pageBean.page == 1) {
            baseQuickAdapter?.setList(data.data?.list)
            // Only an empty list shows the empty layout; a null list matches neither branch.
            if (data.data?.list?.size == 0) {
                baseQuickAdapter?.setEmptyView(R.layout.layout_empty)
            } else {
                baseQuickAdapter?.loadMoreModule?.loadMoreComplete()
            }
            //只有一页时不再加载更多
            if (data.data?.totalPages == 0 || data.data?.totalPages == 1) {
                baseQuickAdapter?.loadMoreModule?.loadMoreEnd()
            }
        } else {
            data.data?.list?.let {
                baseQuickAdapter?.addData(it)
            }
            val page = pageBean.page
            // If a later page arrives without totalPages, this throws and the load-more state is
            // never updated.
            val lastPage = data.data?.totalPages ?: throw NullPointerException()
            // For example, page 2 with totalPages 5 allows more loading, while page 5 with
            // totalPages 5 ends it.
            if (page < lastPage && data.data?.totalPages != 0) {
                baseQuickAdapter?.loadMoreModule?.loadMoreComplete()
            } else {
                baseQuickAdapter?.loadMoreModule?.loadMoreEnd()
            }
        }
        // Redraws every row after setList or addData.
        baseQuickAdapter?.notifyDataSetChanged()
    } else {
        // Page 1 clears the list and shows the server message, while later pages keep their rows,
        // only mark load-more as failed and step back so that a retry asks for the same page.
        val view = LayoutInflater.from(recyclerView.context)
            .inflate(R.layout.layout_error, recyclerView, false)
        if (pageBean.page == 1) {
            baseQuickAdapter?.setList(null)
            val error = view.findViewById<TextView>(R.id.error_text)
            error.text = data?.msg
            baseQuickAdapter?.setEmptyView(view)
        } else {
            pageBean.page--
            baseQuickAdapter?.loadMoreModule?.loadMoreFail()
        }
    }


}

/**
 * Both functions compile to static methods with the same JVM signature, because the receiver
 * becomes the first parameter, so this one needs a distinct JVM name.
 */
@JvmName("loadListDataOf")
fun <T> BaseResponse<BaseListResponse<T>>?.loadListData(
    baseQuickAdapter: BaseQuickAdapter<T, *>?, recyclerView: RecyclerView, smartRefreshLayout: SmartRefreshLayout?,
    pageBean: BaseViewModel.PageBean, loadService: LoadService<*>? = null
) = loadListData(this, baseQuickAdapter, recyclerView, smartRefreshLayout, pageBean, loadService)
