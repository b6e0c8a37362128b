/*
 * The loading page for LoadSir, switched in by the showLoading extension.
 */
package com.obrador.lib_base.emptyui

import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.obrador.lib_base.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }
}

fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}
