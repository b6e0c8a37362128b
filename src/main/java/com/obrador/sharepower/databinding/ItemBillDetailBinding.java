/*
 * Abstract base for the bill-detail row binding. It holds the bill item and Convert variables as
 * @Bindable fields that a concrete subclass's setters assign, and it offers static factories.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_bill_detail.
 * The bind overloads end in ViewDataBinding's bind, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.obrador.lib_network.bean.BillDetailBean;
import com.obrador.sharepower.R;
import com.obrador.sharepower.binding.Convert;

/**
 * Binding for R.layout.item_bill_detail, one order of BillDetailAdapter.
 */
public abstract class ItemBillDetailBinding extends ViewDataBinding {
  /**
   * Assigned only through the subclass's setItem; getItem returns whatever was last set, or null
   * before any call.
   */
  @Bindable
  protected BillDetailBean mItem;

  @Bindable
  protected Convert mConvert;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass uses.
   */
  protected ItemBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BillDetailBean item);

  @Nullable
  public BillDetailBean getItem() {
    return mItem;
  }

  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  /**
   * Passing a parent with attachToRoot false gives the row layout params from that parent without
   * adding it there.
   */
  @NonNull
  public static ItemBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillDetailBinding>inflateInternal(inflater, R.layout.item_bill_detail, root, attachToRoot, component);
  }

  /**
   * Without a parent, the layout params declared on the root element in the XML are not applied.
   */
  @NonNull
  public static ItemBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBillDetailBinding>inflateInternal(inflater, R.layout.item_bill_detail, null, false, component);
  }

  public static ItemBillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of an item_bill_detail layout.
   */
  @Deprecated
  public static ItemBillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBillDetailBinding)bind(component, view, R.layout.item_bill_detail);
  }
}
