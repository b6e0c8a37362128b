/*
 * Builds each requested view model with its no-argument constructor, so every view model needs
 * one.
 */
package com.obrador.lib_base.baseviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
