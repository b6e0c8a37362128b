/*
 * Keeps four text views of a bill detail row in step with a BillDetailBean and a Convert. The
 * setters record which input changed as a bit in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object's lock and rewrites only the views that
 * depend on them. Order id and pay date depend on the bean alone, while type and amount go through
 * Convert and so depend on both inputs. No field of the bean is observed, so a bean changed in
 * place shows only after setItem or invalidateAll.
 */
package com.obrador.sharepower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrador.sharepower.BR;

/**
 * Binds one BillDetailBean: order id and pay date as they are, the type and the amount through
 * Convert.
 */
public class ItemBillDetailBindingImpl extends ItemBillDetailBinding  {
    /**
     * Null tells mapBindings that this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is looked up by id alone, so only the five tagged views, indexes 0 to 4, are
     * collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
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

    public ItemBillDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 5 slots, one per tagged view,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBillDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each binding tag is cleared once its view is held in a field, so the tag no longer
        // carries the binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view back to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all four views even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means refresh all and replaces the all-ones start value; both masks in
                // executeBindings include it, so every view is rewritten. Bits 0x1 (item) and 0x2
                // (convert) are the per-variable flags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; an unknown id leaves state untouched and
        // returns false, and a known id with an object of the wrong class fails at the cast.
        if (BR.item == variableId) {
            setItem((com.obrador.lib_network.bean.BillDetailBean) variable);
        }
        else if (BR.convert == variableId) {
            setConvert((com.obrador.sharepower.binding.Convert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obrador.lib_network.bean.BillDetailBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost against the read-and-clear
            // in executeBindings.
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
        // No observable fields are registered, so no change can arrive here and the answer is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and resets them in one locked step, so a setter running during
        // the rebind leaves a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrador.lib_network.bean.BillDetailBean item = mItem;
        com.obrador.sharepower.binding.Convert convert = mConvert;
        java.lang.String itemOrderId = null;
        java.lang.String itemPayDate = null;
        java.lang.String itemType = null;
        double itemMoney = 0.0;
        java.lang.String javaLangStringItemOrderId = null;
        java.lang.String convertBillStateItemType = null;
        java.lang.String convertDoubleToYuanItemMoney = null;

        // Mask 0x7 matches any change, since type and amount need both inputs. With a null item
        // they are computed from a null type and 0.0; with a null convert both texts stay null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                    // read item.money
                    itemMoney = item.getMoney();
                }

                if (convert != null) {
                    // read convert.billState(item.type)
                    convertBillStateItemType = convert.billState(itemType);
                    // read convert.doubleToYuan(item.money)
                    convertDoubleToYuanItemMoney = convert.doubleToYuan(itemMoney);
                }
            // Mask 0x5 leaves out the convert bit, because order id and pay date do not use it.
            // Example: setConvert alone leaves dirtyFlags at 0x2; 0x2 & 0x7 is 2, so type and
            // amount refresh, but 0x2 & 0x5 is 0, so these two views keep their text.
            if ((dirtyFlags & 0x5L) != 0) {
                    // With a null item the order label becomes the fixed prefix followed by the
                    // text null, through string concatenation.
                    if (item != null) {
                        // read item.orderId
                        itemOrderId = item.getOrderId();
                        // read item.payDate
                        itemPayDate = item.getPayDate();
                    }

                    // read ("订单号：") + (item.orderId)
                    javaLangStringItemOrderId = ("订单号：") + (itemOrderId);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // mboundView1 gets the prefixed order id and mboundView3 the pay date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringItemOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPayDate);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // mboundView2 gets the converted type and mboundView4 the converted amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, convertBillStateItemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, convertDoubleToYuanItemMoney);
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
