package com.obrador.lib_base.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object CheckPermissionUtils {
    private var listener: OnCheckResultListener? = null

    fun interface OnCheckResultListener {
        fun onCheckResult(isGrant: Boolean)
    }

    @JvmStatic
    fun setOnCheckResultListener(listener: OnCheckResultListener) {
        this.listener = listener
    }

    /**
     * Requests the permissions not yet granted and reports to the listener whether all are granted.
     * When nothing is to be asked the report is posted, so a listener set after this call gets it.
     */
    @JvmStatic
    fun getPermission(context: Context, permissions: Array<String>) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty() || context !is ComponentActivity) {
            Handler(Looper.getMainLooper()).post { listener?.onCheckResult(missing.isEmpty()) }
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = context.activityResultRegistry.register(
            "CheckPermissionUtils", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            listener?.onCheckResult(result.values.all { it })
        }
        launcher.launch(missing.toTypedArray())
    }
}
