/*
 * Writes six text views of a store row from a single StoreBean: the name as is, plus five labelled
 * fields, the code and four counts. setItem sets bit 0x1 in mDirtyFlags and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. Every view
 * depends on the bean alone, so any set bit causes all six to be rewritten. The container, text
 * view and RecyclerView found by id are passed to the parent and not touched here.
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
 * Binds one StoreBean: name, code and the device, line and order counts. StoreAdapter drives the
 * device list below (childLl, storeDown, storeRecycler).
 */
public class ItemStoreBindingImpl extends ItemStoreBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-only views take slots 7 to 9, after the seven tagged views 0 to 6, so mapBindings
        // needs 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.store_down, 7);
        sViewsWithIds.put(R.id.child_ll, 8);
        sViewsWithIds.put(R.id.store_recycler, 9);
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
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order childLl, storeDown, storeRecycler, which is 8,
        // 7, 9 and not ascending. The three have different view classes, so swapping any two would
        // fail at the casts.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Queues the first fill so the row is written even before setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only two bits exist here, so refresh-all is 0x2 rather than the 0x4 of the
                // two-variable rows; it replaces the all-ones start value.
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
        // Only item is accepted; any other id, including convert, returns false and changes
        // nothing.
        if (BR.item == variableId) {
            setItem((com.obrador.lib_network.bean.StoreBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obrador.lib_network.bean.StoreBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock keeps this bit from being lost against the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step, so a setItem during binding is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrador.lib_network.bean.StoreBean item = mItem;
        java.lang.String itemStoreName = null;
        java.lang.String itemStoreCode = null;
        int itemDeviceNum = 0;
        int itemOffLineDeviceNum = 0;
        int itemLineNum = 0;
        int itemOrderNum = 0;
        java.lang.String javaLangStringItemStoreCode = null;
        java.lang.String javaLangStringItemDeviceNum = null;
        java.lang.String javaLangStringItemOffLineDeviceNum = null;
        java.lang.String javaLangStringItemLineNum = null;
        java.lang.String javaLangStringItemOrderNum = null;

        // Mask 0x3 covers both bits. The counts are ints that default to 0 with a null item, so a
        // null item shows each count label with 0 and the code label followed by the text null.
        // For a deviceNum of 12, the device view reads its label, then 12.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.storeName
                    itemStoreName = item.getStoreName();
                    // read item.storeCode
                    itemStoreCode = item.getStoreCode();
                    // read item.deviceNum
                    itemDeviceNum = item.getDeviceNum();
                    // read item.offLineDeviceNum
                    itemOffLineDeviceNum = item.getOffLineDeviceNum();
                    // read item.lineNum
                    itemLineNum = item.getLineNum();
                    // read item.orderNum
                    itemOrderNum = item.getOrderNum();
                }

                // read ("编号：") + (item.storeCode)
                javaLangStringItemStoreCode = ("编号：") + (itemStoreCode);
                // read ("设备：") + (item.deviceNum)
                javaLangStringItemDeviceNum = ("设备：") + (itemDeviceNum);
                // read ("离线：") + (item.offLineDeviceNum)
                javaLangStringItemOffLineDeviceNum = ("离线：") + (itemOffLineDeviceNum);
                // read ("充电线：") + (item.lineNum)
                javaLangStringItemLineNum = ("充电线：") + (itemLineNum);
                // read ("订单：") + (item.orderNum)
                javaLangStringItemOrderNum = ("订单：") + (itemOrderNum);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 to 6 receive name, code, devices, offline devices, lines and orders in
            // that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringItemStoreCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringItemDeviceNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringItemOffLineDeviceNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringItemLineNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, javaLangStringItemOrderNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
