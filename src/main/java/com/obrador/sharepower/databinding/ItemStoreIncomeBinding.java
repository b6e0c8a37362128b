/*
 * Typed binding for the item_store_income layout: it holds the StoreIncomeBean and Convert that
 * the layout reads, and builds bindings from a LayoutInflater or from an inflated view. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or bind with this layout id. The setters are abstract
 * so the subclass can mark its dirty flags and schedule a rebind.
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

import com.obrador.lib_network.bean.StoreIncomeBean;
import com.obrador.sharepower.R;
import com.obrador.sharepower.binding.Convert;

/**
 * Binding for R.layout.item_store_income, one store of StoreIncomeAdapter.
 */
public abstract class ItemStoreIncomeBinding extends ViewDataBinding {
  @Bindable
  protected StoreIncomeBean mItem;

  @Bindable
  protected Convert mConvert;

  protected ItemStoreIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable StoreIncomeBean item);

  /**
   * Returns the value just set even while the views still show the old one, because the setter
   * only schedules the rebind.
   */
  @Nullable
  public StoreIncomeBean getItem() {
    return mItem;
  }

  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  @NonNull
  public static ItemStoreIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreIncomeBinding>inflateInternal(inflater, R.layout.item_store_income, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoreIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root to a container
    // later.
    return ViewDataBinding.<ItemStoreIncomeBinding>inflateInternal(inflater, R.layout.item_store_income, null, false, component);
  }

  public static ItemStoreIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_store_income and casts the result to this type.
    return (ItemStoreIncomeBinding)bind(component, view, R.layout.item_store_income);
  }
}
