/*
 * Checks Convert's label lookups and its money formatting. The lookups turn a code into a label
 * and a label back into its code. The money formatters cut off extra digits instead of rounding,
 * and they return zero strings for null.
 */
package com.obrador.sharepower.binding

import org.junit.Assert.assertEquals
import org.junit.Test

/** The labels and money formats shown on the home, bill, income and cash-out screens. */
class ConvertTest {
    @Test
    fun labelsMapBothWaysAndUnknownIsEmpty() {
        assertEquals("企业", Convert.businessType("2"))
        assertEquals("1", Convert.businessType("个人"))
        // A null code gives an empty label, but deviceState turns null into the offline label
        // instead.
        assertEquals("", Convert.businessType(null))
        assertEquals("退款", Convert.billState("2"))
        assertEquals("1", Convert.billState("收入"))
        assertEquals("放款失败", Convert.cashOutState("3"))
        assertEquals("5", Convert.cashOutState("放款中"))
        // The empty code stands for "all", so choosing the "all" filter sends an empty type.
        assertEquals("全部", Convert.cashOutType(""))
        assertEquals("", Convert.cashOutType("全部"))
        assertEquals("离线", Convert.deviceState(null))
        assertEquals("是", Convert.storeChain(0))
        assertEquals("否", Convert.storeChain(2))
    }

    @Test
    fun moneyIsTruncatedNotRounded() {
        // The cast selects the Number overload, which treats 123456 as fen: divided by 100, that
        // is 1,234.56, with a thousands separator.
        assertEquals("1,234.56", Convert.toYuan(123456 as Number))
        // 2.99 becomes 2.9, not 3.0, because one decimal is kept by truncation.
        assertEquals("2.9", Convert.doubleToYuan(2.99))
        assertEquals("0.0", Convert.doubleToYuan(null))
        assertEquals("3.99", Convert.toYuan(3.999))
        assertEquals("9", Convert.toIntYuan(9.9))
        assertEquals("150", Convert.toFen("1.5"))
        // 1.15 × 100 in double arithmetic is slightly below 115, so getting "115" shows the
        // conversion does not lose a fen.
        assertEquals("115", Convert.toFen("1.15"))
        assertEquals("5.2", Convert.delete0(5.26))
        assertEquals("0.00", Convert.toYuan(null as Number?))
        assertEquals("0", Convert.toIntYuan(null))
        assertEquals("0", Convert.toFen(null))
    }
}
