package com.xc.lib_common_ui.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obrador.lib_base.utils.ToastUtil;

public class CommonUtils {

    /** Puts the text on the clipboard and says so. */
    public static void copyMothod(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.showShortToastCenter(context, "复制成功");
    }

    /** A card number with all but its last four digits hidden. */
    public static String HideBank(String cardNo) {
        if (cardNo == null || cardNo.length() <= 4) {
            return cardNo;
        }
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }
}
