/*
 * Turns Chinese text into pinyin with the pinyin4j library, producing either full lowercase
 * toneless syllables or the first letter of each syllable. For every character only the first
 * reading the library returns is used, so a character with several readings always gets that first
 * one. Characters that are not converted are copied through unchanged. The initials variant then
 * strips every non-word character from its result.
 */
package com.xc.lib_common_ui.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    //汉字转拼音,其他字符原样保留
    public static String getPingYin(String input) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);// 输出大小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//输出声调
        format.setVCharType(HanyuPinyinVCharType.WITH_V);// 输出ü
        // Leading and trailing whitespace is trimmed first, and a null input throws
        // NullPointerException.
        char[] input2 = input.trim().toCharArray();
        String output = "";
        try {
            for (char curChar : input2) {
                // Only characters in the range U+4E00 to U+9FA5 are converted, so "张a" becomes
                // "zhanga".
                if (java.lang.Character.toString(curChar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curChar, format);
                    output += temp[0];
                } else
                    output += java.lang.Character.toString(curChar);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return output;
    }
//获取每个汉字拼音的首字母(小写),并去掉非单词字符
    public static String getFirstSpell(String chinese) {
        StringBuffer pybf = new StringBuffer();
        char[] arr = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char curchar : arr) {
            // Every character above 128 goes to the library, and the null check drops any for
            // which it returns no pinyin.
            if (curchar > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(
                            curchar, defaultFormat);
                    if (temp != null) {
                        pybf.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pybf.append(curchar);
            }
        }
        // \W removes anything that is not a letter, digit or underscore, so "中国, ok!" ends as
        // "zgok".
        return pybf.toString().replaceAll("\\W", "").trim();
    }
}
