/*
 * Declares the main fragment's binding. It exposes each id-bearing view of R.layout.fragment_main
 * as a public final field, holds the two bindable variables (a Convert and a MainViewModel), and
 * provides static factories that inflate the layout or bind an existing view. Every factory goes
 * through ViewDataBinding, which chooses the concrete binding for the layout. Applying the
 * variables is left to the subclass's setters, which record them and schedule a rebind.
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
import com.obrador.sharepower.binding.Convert;
import com.obrador.sharepower.fragment.MainViewModel;

public abstract class FragmentMainBinding extends ViewDataBinding {

    /**
     * Each of these fields is assigned once in the constructor from the view the subclass finds
     * for it, and they are never reassigned.
     */
    @NonNull
    public final android.widget.LinearLayout cont;

    @NonNull
    public final android.widget.FrameLayout flAdvertisement;

    @NonNull
    public final android.widget.TextView mainAllMoney;

    @NonNull
    public final android.widget.TextView mainCashMoney;

    @NonNull
    public final android.widget.TextView mainCashoutRecord;

    @NonNull
    public final android.widget.TextView mainGotoCashout;

    @NonNull
    public final android.widget.TextView mainLink;

    @NonNull
    public final android.widget.TextView mainMessage;

    @NonNull
    public final android.widget.TextView mainMonthMoney;

    @NonNull
    public final android.widget.TextView mainMyBill;

    @NonNull
    public final android.widget.TextView mainMyStatics;

    @NonNull
    public final android.widget.TextView mainOffline;

    @NonNull
    public final android.widget.TextView mainOnline;

    @NonNull
    public final android.widget.TextView mainTodayMoney;

    @NonNull
    public final android.widget.TextView mainUseableMoney;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipe;

    @NonNull
    public final android.widget.TextView tvTodayMoney;

    /**
     * executeBindings in the subclass reads this during a bind. Writing it directly instead of
     * calling setConvert sets no dirty bit, so the screen would only change on the next rebind.
     */
    @Bindable
    protected Convert mConvert;

    /**
     * Like mConvert, this is read at bind time and should be changed through setViewmodel, so that
     * the change is flagged and observation of its LiveData moves with it.
     */
    @Bindable
    protected MainViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views are
     * matched by position, so the subclass has to pass them in exactly this parameter order.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout cont, android.widget.FrameLayout flAdvertisement,
        android.widget.TextView mainAllMoney, android.widget.TextView mainCashMoney,
        android.widget.TextView mainCashoutRecord, android.widget.TextView mainGotoCashout,
        android.widget.TextView mainLink, android.widget.TextView mainMessage,
        android.widget.TextView mainMonthMoney, android.widget.TextView mainMyBill,
        android.widget.TextView mainMyStatics, android.widget.TextView mainOffline,
        android.widget.TextView mainOnline, android.widget.TextView mainTodayMoney,
        android.widget.TextView mainUseableMoney,
        com.scwang.smart.refresh.layout.SmartRefreshLayout swipe,
        android.widget.TextView tvTodayMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cont = cont;
        this.flAdvertisement = flAdvertisement;
        this.mainAllMoney = mainAllMoney;
        this.mainCashMoney = mainCashMoney;
        this.mainCashoutRecord = mainCashoutRecord;
        this.mainGotoCashout = mainGotoCashout;
        this.mainLink = mainLink;
        this.mainMessage = mainMessage;
        this.mainMonthMoney = mainMonthMoney;
        this.mainMyBill = mainMyBill;
        this.mainMyStatics = mainMyStatics;
        this.mainOffline = mainOffline;
        this.mainOnline = mainOnline;
        this.mainTodayMoney = mainTodayMoney;
        this.mainUseableMoney = mainUseableMoney;
        this.swipe = swipe;
        this.tvTodayMoney = tvTodayMoney;
    }

    public abstract void setConvert(@Nullable Convert convert);

    public abstract void setViewmodel(@Nullable MainViewModel viewmodel);

    @Nullable
    public MainViewModel getViewmodel() {
        return mViewmodel;
    }

    @Nullable
    public Convert getConvert() {
        return mConvert;
    }

    /**
     * Uses the default binding component. When attachToRoot is true, the inflated layout is added
     * to root.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_main through ViewDataBinding and returns the binding chosen
        // for that layout, cast to this type.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }

    /**
     * There is no parent here. The layout is inflated with a null root and attachToRoot false, so
     * no parent layout params are applied.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
    }

    /**
     * Binds a view that has already been inflated, using the default component.
     */
    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having come from R.layout.fragment_main, because that
        // layout id is what chooses the binding class.
        return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
    }
}
