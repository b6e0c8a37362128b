/*
 * Declares the binding for the "my" fragment. It exposes the id-bearing views of
 * R.layout.fragment_my as public final fields, holds one bindable MyViewModel variable, and
 * provides static factories that inflate the layout or bind an existing view through
 * ViewDataBinding. Unlike the main fragment binding it has no Convert variable. Applying
 * setViewmodel is left to a subclass.
 */
package com.obrador.sharepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrador.sharepower.R;
import com.obrador.sharepower.fragment.MyViewModel;

public abstract class FragmentMyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout about;

    @NonNull
    public final android.widget.LinearLayout bill;

    @NonNull
    public final android.widget.LinearLayout businessReward;

    @NonNull
    public final android.widget.LinearLayout cashRecord;

    @NonNull
    public final android.widget.FrameLayout flAdvertisement;

    @NonNull
    public final android.widget.LinearLayout message;

    @NonNull
    public final android.widget.ImageView myEdit;

    @NonNull
    public final android.widget.ImageView myHead;

    @NonNull
    public final android.widget.TextView myId;

    @NonNull
    public final android.widget.TextView myPhone;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;

    @NonNull
    public final android.widget.Button submit;

    /**
     * getViewmodel returns this field. It should be changed through setViewmodel, because writing
     * it directly flags nothing for a rebind.
     */
    @Bindable
    protected MyViewModel mViewmodel;

    /**
     * The views are matched by position, so a subclass must pass them in exactly this parameter
     * order. _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout about, android.widget.LinearLayout bill,
        android.widget.LinearLayout businessReward, android.widget.LinearLayout cashRecord,
        android.widget.FrameLayout flAdvertisement, android.widget.LinearLayout message,
        android.widget.ImageView myEdit, android.widget.ImageView myHead,
        android.widget.TextView myId, android.widget.TextView myPhone,
        com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh, android.widget.Button submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.about = about;
        this.bill = bill;
        this.businessReward = businessReward;
        this.cashRecord = cashRecord;
        this.flAdvertisement = flAdvertisement;
        this.message = message;
        this.myEdit = myEdit;
        this.myHead = myHead;
        this.myId = myId;
        this.myPhone = myPhone;
        this.smartRefresh = smartRefresh;
        this.submit = submit;
    }

    public abstract void setViewmodel(@Nullable MyViewModel viewmodel);

    @Nullable
    public MyViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated layout is added
     * to root.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_my through ViewDataBinding, which returns the binding chosen
        // for that layout, cast to this type.
        return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so attachToRoot is false and no parent layout params are applied.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
    }

    /**
     * Binds a view that has already been inflated, using the default component.
     */
    @NonNull
    public static FragmentMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having come from R.layout.fragment_my, because that layout
        // id is what chooses the binding class.
        return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
    }
}
