/*
 * Keeps four text views of a bill row in step with a BillBean and a Convert, while outbill and
 * outbilltv are only handed to the parent class and never written here. Setters set one bit each
 * in mDirtyFlags (0x1 item, 0x2 convert, 0x4 refresh all) and request a rebind. executeBindings
 * takes and clears the bits under the lock and rewrites the views those bits affect. The date
 * depends on the bean alone, while the three amounts pass through Convert and carry a fixed label.
 */
package com.obrador.sharepower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrador.sharepower.BR;
import com.obrador.sharepower.R;

/**
 * Binds one BillBean: the bill date as it is and the three amounts through Convert. BillAdapter
 * fills outbill and outbilltv itself.
 */
public class ItemMybillBindingImpl extends ItemMybillBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two id-only views get slots 5 and 6, after the five tagged views 0 to 4, which is
        // why mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outbilltv, 5);
        sViewsWithIds.put(R.id.outbill, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemMybillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMybillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (outbill) is passed before slot 5 (outbilltv) because the parent constructor
        // takes outbill first; swapping them would put each field on the other view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is kept in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first full fill, so the row is written even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the refresh-all bit 0x4, which both
                // masks in executeBindings include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false without touching state; a known id with an object of the wrong
        // class fails at the cast.
        if (BR.item == variableId) {
            setItem((com.obrador.lib_network.bean.BillBean) variable);
        }
        else if (BR.convert == variableId) {
            setConvert((com.obrador.sharepower.binding.Convert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obrador.lib_network.bean.BillBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting the bit under the lock keeps it from racing the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setConvert(@Nullable com.obrador.sharepower.binding.Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.convert);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, since the count passed up is 0, so this always answers
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so a setter called during binding leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrador.lib_network.bean.BillBean item = mItem;
        com.obrador.sharepower.binding.Convert convert = mConvert;
        java.lang.String itemBillDate = null;
        double itemEarnTotal = 0.0;
        double itemRefundTotal = 0.0;
        double itemEarnBillTotal = 0.0;
        java.lang.String convertDoubleToYuanItemEarnTotal = null;
        java.lang.String convertDoubleToYuanItemRefundTotal = null;
        java.lang.String convertDoubleToYuanItemEarnBillTotal = null;
        java.lang.String javaLangStringConvertDoubleToYuanItemEarnTotal = null;
        java.lang.String javaLangStringConvertDoubleToYuanItemRefundTotal = null;
        java.lang.String javaLangStringConvertDoubleToYuanItemEarnBillTotal = null;

        // Any of the three bits reaches here. Amounts default to 0.0 when item is null, and the
        // converted texts stay null when convert is null. Concatenation then yields the label
        // followed by the text null rather than a null string, so the three amount views always
        // receive their label.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.earnTotal
                    itemEarnTotal = item.getEarnTotal();
                    // read item.refundTotal
                    itemRefundTotal = item.getRefundTotal();
                    // read item.earnBillTotal
                    itemEarnBillTotal = item.getEarnBillTotal();
                }

                if (convert != null) {
                    // read convert.doubleToYuan(item.earnTotal)
                    convertDoubleToYuanItemEarnTotal = convert.doubleToYuan(itemEarnTotal);
                    // read convert.doubleToYuan(item.refundTotal)
                    convertDoubleToYuanItemRefundTotal = convert.doubleToYuan(itemRefundTotal);
                    // read convert.doubleToYuan(item.earnBillTotal)
                    convertDoubleToYuanItemEarnBillTotal = convert.doubleToYuan(itemEarnBillTotal);
                }

                // read ("收入：") + (convert.doubleToYuan(item.earnTotal))
                javaLangStringConvertDoubleToYuanItemEarnTotal = ("收入：") + (convertDoubleToYuanItemEarnTotal);
                // read ("退款：") + (convert.doubleToYuan(item.refundTotal))
                javaLangStringConvertDoubleToYuanItemRefundTotal = ("退款：") + (convertDoubleToYuanItemRefundTotal);
                // read ("收益：") + (convert.doubleToYuan(item.earnBillTotal))
                javaLangStringConvertDoubleToYuanItemEarnBillTotal = ("收益：") + (convertDoubleToYuanItemEarnBillTotal);
            // Only item or refresh-all (0x5) re-reads the date. Example: after setConvert alone
            // dirtyFlags is 0x2; 0x2 & 0x7 is 2, so the amounts refresh, but 0x2 & 0x5 is 0, so
            // mboundView1 keeps its date.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.billDate
                        itemBillDate = item.getBillDate();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // mboundView1 shows the bill date as stored in the bean, or null when the item is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemBillDate);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // mboundView2, 3 and 4 get the earn, refund and earn-bill totals in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringConvertDoubleToYuanItemEarnTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringConvertDoubleToYuanItemRefundTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringConvertDoubleToYuanItemEarnBillTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): convert
        flag 2 (0x4L): null
    flag mapping end*/
}
