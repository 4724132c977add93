/*
 * Gives callers typed, final handles on the purchase dialog's twelve views: a RadioGroup with a
 * wallet RadioButton and balance text, EditTexts for referral and coupon codes, apply and delete
 * buttons, two LinearLayouts, discount and total texts, and the pay button. A subclass supplies
 * all twelve once, through the protected constructor, and they never change afterwards.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dialog_purchase_course: the purchase dialog with payment option, coupon,
 * referral code and total.
 */
public abstract class DialogPurchaseCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView appliedDiscount;

  @NonNull
  public final Button applyCouponCoupon;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final Button deleteCoupon;

  @NonNull
  public final LinearLayout disctLayout;

  /**
   * etCoupon and etReferralCode share a type, so swapping them in the subclass call would compile
   * and cross the two inputs.
   */
  @NonNull
  public final EditText etCoupon;

  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final RadioButton rbWallet;

  @NonNull
  public final RadioGroup rgPayment;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtWalletBalance;

  /**
   * Parameters run in alphabetical order of field name, and the subclass must pass each view in
   * exactly that position.
   */
  protected DialogPurchaseCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appliedDiscount, Button applyCouponCoupon, Button btnPay, LinearLayout couponLayout,
      Button deleteCoupon, LinearLayout disctLayout, EditText etCoupon, EditText etReferralCode,
      RadioButton rbWallet, RadioGroup rgPayment, TextView txtTotal, TextView txtWalletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedDiscount = appliedDiscount;
    this.applyCouponCoupon = applyCouponCoupon;
    this.btnPay = btnPay;
    this.couponLayout = couponLayout;
    this.deleteCoupon = deleteCoupon;
    this.disctLayout = disctLayout;
    this.etCoupon = etCoupon;
    this.etReferralCode = etReferralCode;
    this.rbWallet = rbWallet;
    this.rgPayment = rgPayment;
    this.txtTotal = txtTotal;
    this.txtWalletBalance = txtWalletBalance;
  }
}
