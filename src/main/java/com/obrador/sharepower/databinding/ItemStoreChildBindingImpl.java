/*
 * Writes four text views of a device row from a StoreChildBean: device id and type as they are,
 * and the order and refund counts behind a fixed label. setItem sets bit 0x1 and invalidateAll
 * sets bit 0x2 in mDirtyFlags, each followed by a rebind request. executeBindings takes and clears
 * the bits under the lock. All four views depend on the bean alone, so every one is rewritten
 * whenever any bit is set. childState is found by id and handed to the parent only.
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
 * Binds one StoreChildBean: device id, type and order counts. StoreChildAdapter writes childState.
 */
public class ItemStoreChildBindingImpl extends ItemStoreChildBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // childState is the only id-mapped view and takes slot 5, after tagged views 0 to 4, so
        // mapBindings needs 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child_state, 5);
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

    public ItemStoreChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStoreChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is childState, cast to TextView to match the parent's parameter.
        super(bindingComponent, root, 0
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
        // Queues the first fill so the row is written even before setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Refresh-all is 0x2 here because only one variable bit, 0x1, exists; it replaces
                // the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only item is accepted; other ids return false and change nothing.
        if (BR.item == variableId) {
            setItem((com.obrador.lib_network.bean.StoreChildBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obrador.lib_network.bean.StoreChildBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock keeps this bit from racing the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together, so a setItem during binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrador.lib_network.bean.StoreChildBean item = mItem;
        java.lang.String itemDeviceId = null;
        java.lang.String itemDeviceType = null;
        int itemOrderNum = 0;
        int itemRefundOrderNum = 0;
        java.lang.String javaLangStringItemOrderNum = null;
        java.lang.String javaLangStringItemRefundOrderNum = null;

        // Both bits land here. With a null item the id and type stay null and both counts show as
        // 0 after their labels. With orderNum 3 and refundOrderNum 1, the views read the order
        // label then 3 and the refund label then 1.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.deviceId
                    itemDeviceId = item.getDeviceId();
                    // read item.deviceType
                    itemDeviceType = item.getDeviceType();
                    // read item.orderNum
                    itemOrderNum = item.getOrderNum();
                    // read item.refundOrderNum
                    itemRefundOrderNum = item.getRefundOrderNum();
                }

                // read ("订单：") + (item.orderNum)
                javaLangStringItemOrderNum = ("订单：") + (itemOrderNum);
                // read ("退款：") + (item.refundOrderNum)
                javaLangStringItemRefundOrderNum = ("退款：") + (itemRefundOrderNum);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 to 4 receive device id, device type, order count and refund count in
            // that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDeviceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDeviceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringItemOrderNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringItemRefundOrderNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
