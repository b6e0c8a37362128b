/*
 * Gives typed access to the views of the activity_cashout layout and holds the two variables, a
 * CashOutViewModel and a Convert, that the layout's expressions read. Callers get an instance
 * through inflate, which builds the view tree from R.layout.activity_cashout, or through bind,
 * which wraps a tree already inflated from that layout. Both routes end in ViewDataBinding, which
 * creates the concrete subclass and passes the located views to the protected constructor. The
 * view fields are set once there and never reassigned. The variables change only through the
 * abstract setters, and the getters return whatever was last set, or null.
 */
package com.obrador.sharepower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrador.sharepower.R;
import com.obrador.sharepower.activity.cashout.CashOutViewModel;
import com.obrador.sharepower.binding.Convert;

/**
 * Abstract so that the concrete class chosen by ViewDataBinding supplies the setters; since the
 * constructor is protected, callers obtain instances only through the static factories below.
 */
public abstract class ActivityCashoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cashoutAll;

  /**
   * The only editable field among the views; the others are images, texts, buttons and containers.
   */
  @NonNull
  public final EditText cashoutEdMoney;

  @NonNull
  public final ImageView cashoutIsshow;

  @NonNull
  public final TextView cashoutName;

  @NonNull
  public final TextView cashoutRecord;

  @NonNull
  public final TextView cashoutUseable;

  @NonNull
  public final ConstraintLayout cashoutWx;

  @NonNull
  public final ImageView cashoutWxHead;

  @NonNull
  public final TextView cashoutWxName;

  @NonNull
  public final ConstraintLayout cashoutZfb;

  @NonNull
  public final ImageView cashoutZfbHead;

  @NonNull
  public final TextView cashoutZfbName;

  @NonNull
  public final FrameLayout flAdvertisement;

  @NonNull
  public final TextView freezeMoney;

  @NonNull
  public final TextView gotoWebWithdraw;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout showMore;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView unChargeOff;

  @NonNull
  public final TextView withdrawAuditMoney;

  @NonNull
  public final TextView withdrawMoney;

  @NonNull
  public final ImageView wxSelect;

  @NonNull
  public final TextView wxTv;

  @NonNull
  public final ImageView zfbImg;

  @NonNull
  public final ImageView zfbSelect;

  @NonNull
  public final TextView zfbTv;

  /**
   * Holds the last view model given to setViewmodel and is what getViewmodel returns; null until a
   * setter call stores one.
   */
  @Bindable
  protected CashOutViewModel mViewmodel;

  /**
   * Holds the last Convert given to setConvert; null until set, and getConvert returns it
   * unchanged.
   */
  @Bindable
  protected Convert mConvert;

  /**
   * Receives views already found in the inflated tree and stores each in its final field;
   * _localFieldCount tells the base class how many observable sources the binding will track.
   */
  protected ActivityCashoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView cashoutAll, EditText cashoutEdMoney, ImageView cashoutIsshow,
      TextView cashoutName, TextView cashoutRecord, TextView cashoutUseable,
      ConstraintLayout cashoutWx, ImageView cashoutWxHead, TextView cashoutWxName,
      ConstraintLayout cashoutZfb, ImageView cashoutZfbHead, TextView cashoutZfbName,
      FrameLayout flAdvertisement, TextView freezeMoney, TextView gotoWebWithdraw,
      ImageView imageView2, Button next, LinearLayout showMore, ConstraintLayout title,
      TextView unChargeOff, TextView withdrawAuditMoney, TextView withdrawMoney, ImageView wxSelect,
      TextView wxTv, ImageView zfbImg, ImageView zfbSelect, TextView zfbTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cashoutAll = cashoutAll;
    this.cashoutEdMoney = cashoutEdMoney;
    this.cashoutIsshow = cashoutIsshow;
    this.cashoutName = cashoutName;
    this.cashoutRecord = cashoutRecord;
    this.cashoutUseable = cashoutUseable;
    this.cashoutWx = cashoutWx;
    this.cashoutWxHead = cashoutWxHead;
    this.cashoutWxName = cashoutWxName;
    this.cashoutZfb = cashoutZfb;
    this.cashoutZfbHead = cashoutZfbHead;
    this.cashoutZfbName = cashoutZfbName;
    this.flAdvertisement = flAdvertisement;
    this.freezeMoney = freezeMoney;
    this.gotoWebWithdraw = gotoWebWithdraw;
    this.imageView2 = imageView2;
    this.next = next;
    this.showMore = showMore;
    this.title = title;
    this.unChargeOff = unChargeOff;
    this.withdrawAuditMoney = withdrawAuditMoney;
    this.withdrawMoney = withdrawMoney;
    this.wxSelect = wxSelect;
    this.wxTv = wxTv;
    this.zfbImg = zfbImg;
    this.zfbSelect = zfbSelect;
    this.zfbTv = zfbTv;
  }

  /**
   * Left to the concrete subclass; the annotation allows null, which detaches the layout from any
   * view model.
   */
  public abstract void setViewmodel(@Nullable CashOutViewModel viewmodel);

  @Nullable
  public CashOutViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Like setViewmodel, implemented by the subclass and accepting null.
   */
  public abstract void setConvert(@Nullable Convert convert);

  @Nullable
  public Convert getConvert() {
    return mConvert;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCashoutBinding>inflateInternal(inflater, R.layout.activity_cashout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and has no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCashoutBinding>inflateInternal(inflater, R.layout.activity_cashout, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_cashout; the root's tag must identify this
   * layout, or the lookup fails.
   */
  public static ActivityCashoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding mapper can check the view against
    // R.layout.activity_cashout before the cast.
    return (ActivityCashoutBinding)bind(component, view, R.layout.activity_cashout);
  }
}
