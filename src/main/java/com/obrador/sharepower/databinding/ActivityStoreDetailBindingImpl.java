/*
 * Concrete binding for activity_store_detail that copies fields of the StoreDetailBean held in the
 * view model's storeBean LiveData into text views and an image, with money and chain values
 * formatted by Convert. Setting either variable, or a new LiveData value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs they cover. Plain bean fields depend on the view
 * model, the LiveData and full invalidation (mask 0xd). Money and chain texts also depend on
 * Convert (mask 0xf). The LiveData is observed as local field 0 and re-registered on every pass.
 */
package com.obrador.sharepower.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrador.lib_base.R;

/**
 * All view lookup happens in the constructor, so every view field stays fixed for the binding's
 * lifetime.
 */
public class ActivityStoreDetailBindingImpl extends ActivityStoreDetailBinding  {

    /**
     * This layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 20–24 of the bindings array; slots 0–19 hold the tagged views whose
     * tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor, e.g. slot 20 becomes
        // titleView and slot 24 becomes gotoLine.
        sViewsWithIds.put(R.id.titleView, 20);
        sViewsWithIds.put(R.id.nestedScrollView, 21);
        sViewsWithIds.put(R.id.store_phone, 22);
        sViewsWithIds.put(R.id.submit, 23);
        sViewsWithIds.put(R.id.goto_line, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private bound views; the number in each name is its slot in the bindings array, e.g.
     * mboundView12 is bindings[12].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the bean's createTime.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows the store price as formatted by Convert, with the unit string appended.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows the price type name.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shows the formatted max price, with no unit string.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Shows the bean's storeArea, while storeDetailArea shows storeAddress.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows storeEndDate.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root once and fills 25 slots (indexes 0–24) with tagged and id-mapped
     * views, which the private constructor then hands out.
     */
    public ActivityStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable sources, matching the single LiveData registered as
        // local field 0; each cast must match the slot the layout assigns to that view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.obrador.lib_base.widget.TitleView) bindings[20]
            );
        // Each tag is cleared after lookup so the mapping tags do not remain on the views as their
        // ordinary tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.storeDetailArea.setTag(null);
        this.storeDetailChain.setTag(null);
        this.storeDetailDotime.setTag(null);
        this.storeDetailId.setTag(null);
        this.storeDetailImg.setTag(null);
        this.storeDetailName.setTag(null);
        this.storeDetailType.setTag(null);
        this.storeDetailUnitprice.setTag(null);
        this.storeLinkInfo.setTag(null);
        this.storePersonName.setTag(null);
        this.storePersonPhone.setTag(null);
        this.storePersonType.setTag(null);
        // Links root to this binding so DataBindingUtil.getBinding on the root can return it.
        setRootTag(root);
        // Requests the first full pass, so the views are populated even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 lies inside both 0xd and 0xf, so the next pass
                // refreshes every view regardless of the other bits dropped here.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any setter, field change or invalidateAll until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id, 2 to setConvert and 4 to setViewmodel; a value of another type
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: convert, 4: viewmodel
        if (2 == variableId) {
            setConvert((com.obrador.sharepower.binding.Convert) variable);
        }
        else if (4 == variableId) {
            setViewmodel((com.obrador.sharepower.activity.store.StoreDetailViewModel) variable);
        }
        else {
            // Any other id is reported as unknown to this layout by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 is covered only by mask 0xf, so a new Convert recomputes the price, max price,
     * chain and expense texts and skips the plain fields.
     */
    public void setConvert(@Nullable com.obrador.sharepower.binding.Convert Convert) {
        this.mConvert = Convert;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered on this binding that property 2 changed, separately from
        // refreshing the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Flag 0x4 is in both masks, so a new view model refreshes every view and moves the LiveData
     * observer to its storeBean.
     */
    public void setViewmodel(@Nullable com.obrador.sharepower.activity.store.StoreDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * A true result makes the base class request a rebind; local field 0 is the storeBean
     * LiveData, and other ids are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelStoreBean((androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.StoreDetailBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelStoreBean(androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.StoreDetailBean> ViewmodelStoreBean, int fieldId) {
        // LiveData reports its whole value as field id 0; flag 0x1 is in both masks, so every view
        // is recomputed from the new bean.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the pass scheduled by requestRebind and writes only the views whose dirty bits are
     * set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are written sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or zero; if the view model, its LiveData or the bean is null, texts
        // are set from null and numeric fields reach Convert as 0.0 or 0.
        java.lang.String viewmodelStoreBeanStoreEndDate = null;
        com.obrador.sharepower.binding.Convert convert = mConvert;
        androidx.lifecycle.MutableLiveData<com.obrador.lib_network.bean.StoreDetailBean> viewmodelStoreBean = null;
        com.obrador.lib_network.bean.StoreDetailBean viewmodelStoreBeanValue = null;
        java.lang.String viewmodelStoreBeanStoreType = null;
        java.lang.String viewmodelStoreBeanStoreStartDate = null;
        java.lang.String viewmodelStoreBeanStorePriceTypeName = null;
        double viewmodelStoreBeanStoreExpense = 0.0;
        java.lang.String storePricedoubleToYuanViewmodelStoreBeanStorePriceDoubleToYuanViewmodelStoreBeanStoreExpense = null;
        java.lang.String doubleToYuanViewmodelStoreBeanStoreExpenseYuan = null;
        double viewmodelStoreBeanStoreMaxPrice = 0.0;
        java.lang.String viewmodelStoreBeanCreateTime = null;
        java.lang.String storeChainViewmodelStoreBeanStoreChain = null;
        java.lang.String viewmodelStoreBeanStoreAddress = null;
        com.obrador.sharepower.activity.store.StoreDetailViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelStoreBeanStoreArea = null;
        java.lang.String viewmodelStoreBeanStoreName = null;
        double viewmodelStoreBeanStorePrice = 0.0;
        java.lang.String viewmodelStoreBeanStorePhone = null;
        java.lang.String viewmodelStoreBeanStoreImage = null;
        int viewmodelStoreBeanStoreChain = 0;
        java.lang.String viewmodelStoreBeanStorePerson = null;
        java.lang.String viewmodelStorePersonName = null;
        java.lang.String viewmodelStoreBeanStoreCode = null;
        java.lang.String doubleToYuanViewmodelStoreBeanStoreMaxPrice = null;
        java.lang.String doubleToYuanViewmodelStoreBeanStorePrice = null;
        java.lang.String doubleToYuanViewmodelStoreBeanStorePriceYuan = null;

        // Mask 0xf covers all four flags, so the LiveData is re-read on every pass; after
        // setConvert alone, dirtyFlags is 0x2 and this block still supplies the current bean.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.storeBean
                    viewmodelStoreBean = viewmodel.getStoreBean();
                }
                // Observes the current LiveData as local field 0 and drops any observer on a
                // previous one; with null it only unregisters. Updates arrive only once a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewmodelStoreBean);

                if (viewmodelStoreBean != null) {
                    // read viewmodel.storeBean.getValue()
                    viewmodelStoreBeanValue = viewmodelStoreBean.getValue();
                }
        }
        // Mask 0xd omits the convert bit: for dirtyFlags 0x2, 0x2 & 0xd is 0, so these reads and
        // the matching setText calls are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodelStoreBeanValue != null) {
                    // read viewmodel.storeBean.getValue().storeEndDate
                    viewmodelStoreBeanStoreEndDate = viewmodelStoreBeanValue.getStoreEndDate();
                    // read viewmodel.storeBean.getValue().storeType
                    viewmodelStoreBeanStoreType = viewmodelStoreBeanValue.getStoreType();
                    // read viewmodel.storeBean.getValue().storeStartDate
                    viewmodelStoreBeanStoreStartDate = viewmodelStoreBeanValue.getStoreStartDate();
                    // read viewmodel.storeBean.getValue().storePriceTypeName
                    viewmodelStoreBeanStorePriceTypeName = viewmodelStoreBeanValue.getStorePriceTypeName();
                    // read viewmodel.storeBean.getValue().createTime
                    viewmodelStoreBeanCreateTime = viewmodelStoreBeanValue.getCreateTime();
                    // read viewmodel.storeBean.getValue().storeAddress
                    viewmodelStoreBeanStoreAddress = viewmodelStoreBeanValue.getStoreAddress();
                    // read viewmodel.storeBean.getValue().storeArea
                    viewmodelStoreBeanStoreArea = viewmodelStoreBeanValue.getStoreArea();
                    // read viewmodel.storeBean.getValue().storeName
                    viewmodelStoreBeanStoreName = viewmodelStoreBeanValue.getStoreName();
                    // read viewmodel.storeBean.getValue().storePhone
                    viewmodelStoreBeanStorePhone = viewmodelStoreBeanValue.getStorePhone();
                    // read viewmodel.storeBean.getValue().storeImage
                    viewmodelStoreBeanStoreImage = viewmodelStoreBeanValue.getStoreImage();
                    // read viewmodel.storeBean.getValue().storePerson
                    viewmodelStoreBeanStorePerson = viewmodelStoreBeanValue.getStorePerson();
                    // read viewmodel.storeBean.getValue().storePersonName
                    viewmodelStorePersonName = viewmodelStoreBeanValue.getStorePersonName();
                    // read viewmodel.storeBean.getValue().storeCode
                    viewmodelStoreBeanStoreCode = viewmodelStoreBeanValue.getStoreCode();
                }
        }
        // Runs for any flag; with a null bean the doubles stay 0.0 and storeChain stays 0, and a
        // present Convert still formats them.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewmodelStoreBeanValue != null) {
                    // read viewmodel.storeBean.getValue().storeMaxPrice
                    viewmodelStoreBeanStoreMaxPrice = viewmodelStoreBeanValue.getStoreMaxPrice();
                    // read viewmodel.storeBean.getValue().storeExpense
                    viewmodelStoreBeanStoreExpense = viewmodelStoreBeanValue.getStoreExpense();
                    // read viewmodel.storeBean.getValue().storeChain
                    viewmodelStoreBeanStoreChain = viewmodelStoreBeanValue.getStoreChain();
                    // read viewmodel.storeBean.getValue().storePrice
                    viewmodelStoreBeanStorePrice = viewmodelStoreBeanValue.getStorePrice();
                }


                // With a null convert the formatted strings stay null, so the max price and chain
                // views get null text, and Java concatenation turns each unit string below into
                // "null" followed by the unit.
                if (convert != null) {
                    // read convert.doubleToYuan(viewmodel.storeBean.getValue().storeMaxPrice)
                    doubleToYuanViewmodelStoreBeanStoreMaxPrice = convert.doubleToYuan(viewmodelStoreBeanStoreMaxPrice);
                    // read convert.doubleToYuan(viewmodel.storeBean.getValue().storeExpense)
                    storePricedoubleToYuanViewmodelStoreBeanStorePriceDoubleToYuanViewmodelStoreBeanStoreExpense = convert.doubleToYuan(viewmodelStoreBeanStoreExpense);
                    // read convert.storeChain(viewmodel.storeBean.getValue().storeChain)
                    storeChainViewmodelStoreBeanStoreChain = convert.storeChain(viewmodelStoreBeanStoreChain);
                    // read convert.doubleToYuan(viewmodel.storeBean.getValue().storePrice)
                    doubleToYuanViewmodelStoreBeanStorePrice = convert.doubleToYuan(viewmodelStoreBeanStorePrice);
                }

                // amounts are shown with the currency unit appended
                doubleToYuanViewmodelStoreBeanStoreExpenseYuan = storePricedoubleToYuanViewmodelStoreBeanStorePriceDoubleToYuanViewmodelStoreBeanStoreExpense + storeDetailUnitprice.getResources().getString(com.obrador.sharepower.R.string.yuan);
                // Resources come from a bound view, so R.string.yuan resolves for the current
                // configuration; price goes to mboundView12 and expense to storeDetailUnitprice.
                doubleToYuanViewmodelStoreBeanStorePriceYuan = doubleToYuanViewmodelStoreBeanStorePrice + mboundView12.getResources().getString(com.obrador.sharepower.R.string.yuan);
        }
        // Reached only for view model, LiveData or full-invalidate changes, never for the convert
        // bit alone.
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so repeated
            // passes with the same bean leave the view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewmodelStoreBeanCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewmodelStoreBeanStorePriceTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelStoreBeanStoreArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewmodelStoreBeanStoreEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailArea, viewmodelStoreBeanStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailDotime, viewmodelStoreBeanStoreStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailId, viewmodelStoreBeanStoreCode);
            // The image string goes to DataBindingKt.loadImage, the adapter that fills
            // storeDetailImg.
            com.obrador.sharepower.binding.DataBindingKt.loadImage(this.storeDetailImg, viewmodelStoreBeanStoreImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailName, viewmodelStoreBeanStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailType, viewmodelStoreBeanStoreType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storePersonName, viewmodelStorePersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storePersonPhone, viewmodelStoreBeanStorePhone);
            // storePersonType receives the bean's storePerson value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storePersonType, viewmodelStoreBeanStorePerson);
        }
        // Mask 0xf: these four views refresh for any flag, including a Convert change alone.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, doubleToYuanViewmodelStoreBeanStorePriceYuan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, doubleToYuanViewmodelStoreBeanStoreMaxPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailChain, storeChainViewmodelStoreBeanStoreChain);
            // storeDetailUnitprice shows the expense, not storePrice, with the unit appended.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeDetailUnitprice, doubleToYuanViewmodelStoreBeanStoreExpenseYuan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.storeBean
        flag 1 (0x2L): convert
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
