package com.obrador.lib_base.baseviewmodel

/**
 * For screens that need no view model of their own.
 */
class NullViewModel : BaseViewModel()
