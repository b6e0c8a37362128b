/*
 * Shared stateless helper that starts an activity by its class and forwards phone calls to
 * AppUtils.callPhone.
 */
package com.xc.lib_common_ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obrador.lib_base.utils.AppUtils;

public class IntentUtil {
    private static final IntentUtil INSTANCE = new IntentUtil();

    public static IntentUtil getInstence() {
        return INSTANCE;
    }

    public void goActivity(Context context, Class<?> activity) {
        // The intent sets no FLAG_ACTIVITY_NEW_TASK, so the context must be an Activity.
        context.startActivity(new Intent(context, activity));
    }

    public void callPhone(Activity activity, String phone) {
        AppUtils.callPhone(activity, phone);
    }
}
