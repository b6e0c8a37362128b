/*
 * Declares the typed handle for the item_mybill layout: the two views the layout names by id, the
 * bean and converter bound into it, and factory methods that inflate or attach the layout. Every
 * inflate overload ends in inflateInternal with R.layout.item_mybill. The forms without a parent
 * pass no root and do not attach, while bind wraps an already inflated view of that layout. The
 * setters are left to the concrete subclass, which also turns the fields into view text.
 */
package com.obrador.sharepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrador.lib_network.bean.BillBean;
import com.obrador.sharepower.R;
import com.obrador.sharepower.binding.Convert;

/**
 * Binding for R.layout.item_mybill, one bill day of BillAdapter.
 */
public abstract class ItemMybillBinding extends ViewDataBinding {
  @NonNull
  public final TextView outbill;

  @NonNull
  public final TextView outbilltv;

  /**
   * Read by getItem; only the subclass setter writes it, and it does so before scheduling a
   * rebind.
   */
  @Bindable
  protected BillBean mItem;

  @Bindable
  protected Convert mConvert;

  protected ItemMybillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView outbill, TextView outbilltv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outbill = outbill;
    this.outbilltv = outbilltv;
  }

  public abstract void setItem(@Nullable BillBean item);

  @Nullable
  public BillBean getItem() {
    return mItem;
  }

  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  @NonNull
  public static ItemMybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMybillBinding>inflateInternal(inflater, R.layout.item_mybill, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMybillBinding>inflateInternal(inflater, R.layout.item_mybill, null, false, component);
  }

  public static ItemMybillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMybillBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class for item_mybill and applies it to the given view instead of
    // inflating a new one.
    return (ItemMybillBinding)bind(component, view, R.layout.item_mybill);
  }
}
