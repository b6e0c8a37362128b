/*
 * Converts money strings between yuan and fen and formats them for display. Every method returns
 * an empty string for null or empty input.
 */
package com.xc.lib_common_ui.utils;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MoneyConvertUtils {

    /**
     * 转分
     */
    public static String toFen(String moneyCent){
        if(TextUtils.isEmpty(moneyCent)){
            return "";
        }
        // Thousands commas are removed before parsing, so "1,234.5" becomes 1234.5, times 100
        // gives 123450, which is formatted as "123450". Non-numeric text throws
        // NumberFormatException.
        double item=Double.parseDouble(moneyCent.replace(",", "")) * 100;
        DecimalFormat df = new DecimalFormat("#.#");
        String results = df.format(item);
        return  ""+results;
    }
    /**
     * 转元
     */
    public static String toYuan(String moneyCent){
        if(TextUtils.isEmpty(moneyCent)){
            return  "";
        }
        Double item=Double.parseDouble(moneyCent) / 100;
        // For example, "12345" divided by 100 is 123.45, which DOWN truncates to "123.4".
        // "123456789" becomes "1,234,567.8".
        DecimalFormat df = new DecimalFormat(",##0.0");
        df.setRoundingMode(RoundingMode.DOWN);
        String results = df.format(item);
        return results;
    }
    public static String toString(String moneyCent){
        if(TextUtils.isEmpty(moneyCent)){
            return "";
        }
        Double item=Double.parseDouble(moneyCent) / 100;
        // Keeps at most two decimals with no grouping and drops trailing zeros, so "1200" gives
        // "12" and "1234" gives "12.34".
        DecimalFormat df = new DecimalFormat("###.##");
        String results = df.format(item);
        return results;
    }
    public static String toInt(String moneyCent){
        if(TextUtils.isEmpty(moneyCent)){
            return  "";
        }
        if(moneyCent.length()==1){
            return moneyCent;
        }
        if(moneyCent.contains(".")){
            Double item=Double.parseDouble(moneyCent) / 100;
            DecimalFormat df = new DecimalFormat("###.##");
            // Cuts off the fraction, so "12.78" becomes "12".
            moneyCent=String.valueOf(Integer.valueOf(moneyCent.substring(0,moneyCent.lastIndexOf("."))).intValue());
        }
        return moneyCent;
    }
}
