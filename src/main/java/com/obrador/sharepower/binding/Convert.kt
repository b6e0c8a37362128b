/*
 * Translates backend code strings to display labels and formats money values as text for data
 * binding. Most mappers are two-way inside one `when`: a code returns its label and the label
 * returns its code, so one function both renders and parses. Unknown or null input usually yields
 * an empty string. The money helpers use DecimalFormat with RoundingMode.DOWN, so digits beyond
 * the pattern are truncated, never rounded up.
 */
package com.obrador.sharepower.binding

import java.math.RoundingMode
import java.text.DecimalFormat

object Convert {
    fun businessType(type: String?) = when (type) {
        "1" -> "个人"
        "2" -> "企业"
        "个人" -> "1"
        "企业" -> "2"
        else -> ""
    }

    fun businessDetail(type: String?) = when (type) {
        "0" -> "关闭"
        "1" -> "显示"
        "关闭" -> "0"
        "显示" -> "1"
        else -> ""
    }


    fun orderState(state: String) = when (state) {
        "1" -> "进行中"
        "2" -> "已结束"
        else -> ""
    }

    fun orderType(state: String?) = when (state) {
        "0" -> "充电宝"
        "1" -> "充电线"
        "充电宝" -> "0"
        "充电线" -> "1"
        else -> ""
    }

    /**
     * One-way only: the label mapped here gives "0", and every other input, including null, gives
     * "1".
     */
    fun convertChain(state: String?) = when (state) {
        "是" -> "0"
        else -> "1"
    }

    fun payType(state: String) = when (state) {
        "1" -> "微信"
        "2" -> "支付宝"
        else -> ""
    }

    /**
     * Null or any code other than "1" shows the offline label.
     */
    fun deviceState(state: String?) = when (state) {
        "1" -> "在线"
        else -> "离线"
    }

    fun billState(state: String?) = when (state) {
        "1" -> "收入"
        "2" -> "退款"
        "收入" -> "1"
        "退款" -> "2"
        else -> ""
    }

    fun isState(state: String? = "") = when (state) {
        "0" -> "否"
        "1" -> "是"
        "否" -> "0"
        "是" -> "1"
        else -> ""
    }

    fun cashOutState(state: String? = "") = when (state) {
        "0" -> "未处理"
        "1" -> "已审批"
        "2" -> "已放款"
        "3" -> "放款失败"
        "4" -> "提现拒绝"
        "5" -> "放款中"
        "已审批" -> "1"
        "已放款" -> "2"
        "放款中" -> "5"
        "未处理" -> "0"
        "提现拒绝" -> "4"
        "放款失败" -> "3"
        else -> ""
    }

    /**
     * The empty code stands for the "all" filter and maps back to it, so calling with no argument
     * returns the "all" label.
     */
    fun cashOutType(state: String? = "") = when (state) {
        "" -> "全部"
        "1" -> "提现"
        "2" -> "调账"
        "全部" -> ""
        "提现" -> "1"
        "调账" -> "2"
        else -> ""
    }

    fun incomeConvert(state: String?) = when (state) {
        "1" -> "收益升序"
        "2" -> "收益降序"
        "3" -> "营业额升序"
        "4" -> "营业额降序"
        "5" -> "创建时间升序"
        "6" -> "创建时间降序"
        "创建时间升序" -> "5"
        "创建时间降序" -> "6"
        "收益升序" -> "1"
        "收益降序" -> "2"
        "营业额升序" -> "3"
        "营业额降序" -> "4"
        else -> ""
    }

    /**
     * Divides by 100, so the input is in fen, for example 123456 gives "1,234.56" and 1999 gives
     * "19.99". A Double argument resolves to the Double overload below, not this one.
     */
    fun toYuan(price: Number?): String? {
        if (price == null) return "0.00"
        val p = price.toDouble() / 100
        var df = DecimalFormat(",##0.00")
        df.roundingMode = RoundingMode.DOWN
        return df.format(p)
    }

    /**
     * Multiplying and dividing by 100 leaves the value as given, so 12.39 gives "12.3" after
     * truncation to one decimal.
     */
    fun doubleToYuan(price: Double?): String {
        if (price == null) return "0.0"
        var p = price * (100.0) / 100.0
        var df = DecimalFormat(",##0.0")
        df.roundingMode = RoundingMode.DOWN
        return if (df.format(p).isNotEmpty()) df.format(p) else "0.0"
    }

    /**
     * Unlike the Number overload, there is no division by 100, so the input is already in yuan,
     * for example 1234.567 gives "1,234.56".
     */
    fun toYuan(price: Double?): String {
        if (price == null) return "0.00"
        var p = price * (100.0) / 100.0
        var df = DecimalFormat(",##0.00")
        df.roundingMode = RoundingMode.DOWN
        return if (df.format(p).isNotEmpty()) df.format(p) else "0.00"
    }

    /**
     * "##" has no grouping and no decimals, so 1234.9 gives "1234".
     */
    fun toIntYuan(price: Double?): String {
        if (price == null) return "0"
        val p = price * 100.0 / 100.0
        var df = DecimalFormat("##")
        df.roundingMode = RoundingMode.DOWN
        return df.format(p)
    }


    /**
     * 元转分
     */
    fun toFen(price: String?):String {
        // "1.5" gives "150". toInt drops any fraction, and non-numeric text throws
        // NumberFormatException. Decimal arithmetic, so "1.15" gives "115"; null gives "0".
        val p = price?.toBigDecimal()?.movePointRight(2)
        return p?.toInt()?.toString() ?: "0"
    }

    /**
     * Drops a trailing zero and keeps at most one decimal, so 2.0 gives "2" and 2.57 gives "2.5".
     */
    fun delete0(num: Double): String {
        var df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.DOWN
        return df.format(num)
    }

    /**
     * Integer code 0 maps to the yes label, the same convention that convertChain applies in
     * reverse.
     */
    fun storeChain(state: Int) = when (state) {
        0 -> "是"
        else -> "否"
    }

    fun storeState(state: Int) = when (state) {
        1 -> "未签约"
        2 -> "未部署"
        3 -> "已部署"
        else -> ""
    }

}
