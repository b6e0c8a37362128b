/*
 * Shows short or long text toasts at the bottom, centre or top of the screen, and every call
 * reuses one static Toast. The first call with a non-null context builds that Toast from the
 * application context. Later calls only replace its text and duration. Each method then sets its
 * own gravity before showing the Toast.
 */
package com.obrador.lib_base.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Shared by all five show methods and created lazily by whichever one runs first with a
     * non-null context.
     */
    private static Toast toast;

    /**
     * 自定义短时间toast,基于系统自带
     *
     * @param context 上下文
     * @param text    文本
     */
    public static void showShortToast(Context context, String text) {
        // With a null context nothing is created or shown.
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            } else {
                // Each call sets its own duration on the shared toast.
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            // Gravity is set again on every call because the toast is shared, and an earlier call
            // may have left it centred or at the top.
            toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dp2px(64));
            toast.show();
        }
    }

    public static void showShortToastCenter(Context context, String text) {
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            // Zero offsets place the toast exactly in the middle of the screen.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showLongToast(Context context, String text) {
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
            } else {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dp2px(64));
            toast.show();
        }
    }

    public static void showLongToastCenter(Context context, String text) {
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
            } else {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Uses the long duration with the toast pinned to the top edge and no offset.
     */
    public static void showLongToastTop(Context context, String text) {
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
            } else {
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }
    }
}
