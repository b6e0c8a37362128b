/*
 * Tells LoadSir to inflate the error layout for this placeholder state.
 */
package com.obrador.lib_base.emptyui

import com.kingja.loadsir.callback.Callback
import com.obrador.lib_base.R

class EmptyCallback : Callback() {


    override fun onCreateView(): Int {
        return R.layout.layout_error
    }
}
