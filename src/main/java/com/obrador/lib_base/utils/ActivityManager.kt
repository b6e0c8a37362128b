package com.obrador.lib_base.utils

import android.app.Activity

/**
 * The open activities (CommonActivity registers each one), so that exit() can finish them all.
 */
class ActivityManager private constructor() {
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun exit() {
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    companion object {
        private val instance = ActivityManager()

        @JvmStatic
        fun getAppManager() = instance
    }
}
