/*
 * Converts between yuan and fen. Yuan output always shows two decimals with thousands grouping,
 * and a lone "-" counts as no value when converting to fen.
 */
package com.xc.lib_common_ui.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class MoneyUtils {

    /**
     * 转元
     */
    public static String toYuan(String moneyCent) {
        if (TextUtils.isEmpty(moneyCent)) {
            return "";
        }
        Double item = Double.parseDouble(moneyCent) / 100;
        // For example, "123456" gives "1,234.56" and "5" gives "0.05", rounded with
        // DecimalFormat's default HALF_EVEN mode.
        DecimalFormat df = new DecimalFormat(",##0.00");
        String results = df.format(item);
        return results;
    }

    /**
     * 转分
     */
    public static String toFen(String moneyCent) {
        if (TextUtils.isEmpty(moneyCent)) {
            return "";
        }
        if ("-".equals(moneyCent)) {
            return "";
        }
        double item = Double.parseDouble(moneyCent.replace(",", "")) * 100;
        DecimalFormat df = new DecimalFormat("#.#");
        String results = df.format(item);
        return "" + results;
    }
}
