/*
 * Copies one StoreIncomeBean into five TextViews under a LinearLayout root. Each setter records
 * which input changed as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock, then rewrites only the views fed by the changed
 * inputs. Name, phone and order count depend on the item alone, while income and refund go through
 * Convert.doubleToYuan and so depend on both variables. No observable fields are watched, so the
 * views change only when a setter or invalidateAll runs.
 */
package com.obrador.sharepower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obrador.sharepower.BR;

/**
 * Binds one StoreIncomeBean: store name, phone and order count as they are, income and refunds
 * through Convert.
 */
public class ItemStoreIncomeBindingImpl extends ItemStoreIncomeBinding  {
    /**
     * With no included layouts and no views with ids, mapBindings finds all six views by their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The numbered views map to the values in executeBindings: 1 name, 2 phone, 3 income, 4 order
     * count, 5 refund.
     */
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

    public ItemStoreIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStoreIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable field gets a listener, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the view
        // later.
        setRootTag(root);
        // The first pass fills every view even though neither variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks every view dirty, and the plain assignment replaces the all-ones value
                // the field starts with.
                mDirtyFlags = 0x4L;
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
        // Lets generic code set a variable by its BR id; an unknown id returns false and changes
        // nothing.
        if (BR.item == variableId) {
            setItem((com.obrador.lib_network.bean.StoreIncomeBean) variable);
        }
        else if (BR.convert == variableId) {
            setConvert((com.obrador.sharepower.binding.Convert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obrador.lib_network.bean.StoreIncomeBean Item) {
        this.mItem = Item;
        // The bit is set under the lock so it can't be lost when executeBindings clears the flags
        // at the same time.
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets a fresh bit, and its change is drawn on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrador.lib_network.bean.StoreIncomeBean item = mItem;
        com.obrador.sharepower.binding.Convert convert = mConvert;
        java.lang.String itemStoreName = null;
        java.lang.String itemPhone = null;
        int itemStoreOrderNum = 0;
        double itemStoreIncome = 0.0;
        double itemStoreRefundMoney = 0.0;
        java.lang.String convertDoubleToYuanItemStoreIncome = null;
        java.lang.String convertDoubleToYuanItemStoreRefundMoney = null;
        java.lang.String javaLangStringConvertDoubleToYuanItemStoreIncome = null;
        java.lang.String javaLangStringItemStoreOrderNum = null;
        java.lang.String javaLangStringConvertDoubleToYuanItemStoreRefundMoney = null;

        // Any of the three bits recomputes income and refund. For example, setConvert alone leaves
        // 0x2; 0x2 & 0x7 is 2, so both amounts are redone, while 0x2 & 0x5 is 0, so name, phone
        // and order count stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
                // With no item the amounts stay 0.0, so a present Convert still formats zero.
                if (item != null) {
                    // read item.storeIncome
                    itemStoreIncome = item.getStoreIncome();
                    // read item.storeRefundMoney
                    itemStoreRefundMoney = item.getStoreRefundMoney();
                }

                // Without a Convert the formatted strings stay null, and Java string concatenation
                // then shows the label followed by null.
                if (convert != null) {
                    // read convert.doubleToYuan(item.storeIncome)
                    convertDoubleToYuanItemStoreIncome = convert.doubleToYuan(itemStoreIncome);
                    // read convert.doubleToYuan(item.storeRefundMoney)
                    convertDoubleToYuanItemStoreRefundMoney = convert.doubleToYuan(itemStoreRefundMoney);
                }

                // read ("收益：") + (convert.doubleToYuan(item.storeIncome))
                javaLangStringConvertDoubleToYuanItemStoreIncome = ("收益：") + (convertDoubleToYuanItemStoreIncome);
                // read ("退款：") + (convert.doubleToYuan(item.storeRefundMoney))
                javaLangStringConvertDoubleToYuanItemStoreRefundMoney = ("退款：") + (convertDoubleToYuanItemStoreRefundMoney);
            // Only item (0x1) or everything (0x4) touches the values read straight from the item.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.storeName
                        itemStoreName = item.getStoreName();
                        // read item.phone
                        itemPhone = item.getPhone();
                        // read item.storeOrderNum
                        itemStoreOrderNum = item.getStoreOrderNum();
                    }

                    // read ("订单：") + (item.storeOrderNum)
                    javaLangStringItemStoreOrderNum = ("订单：") + (itemStoreOrderNum);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Views are written only for the bits that fed them, matching the reads above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringItemStoreOrderNum);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringConvertDoubleToYuanItemStoreIncome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringConvertDoubleToYuanItemStoreRefundMoney);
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
