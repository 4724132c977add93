/*
 * Gives the sign-up activity typed handles to every input on the registration form: twelve
 * EditTexts, one ImageView, a RadioGroup, two Spinners and one TextView. The protected constructor
 * sets each of them once, and none is reassigned afterwards.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for R.layout.activity_sign_up: the registration form. */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAadhar;

  @NonNull
  public final EditText etAdress;

  @NonNull
  public final EditText etCnfrmPwd;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFatherName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etMotherName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final EditText etPswrd;

  @NonNull
  public final EditText etSurname;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioGroup rgGender;

  /**
   * spCity comes before spState here and in the constructor, although the subclass maps the state
   * spinner to the lower slot, 12 against 13.
   */
  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spState;

  @NonNull
  public final TextView tvTerm;

  /**
   * Seventeen views arrive in alphabetical field order. The subclass must match this order,
   * because twelve arguments share the EditText type and the compiler would not catch a swap among
   * them.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAadhar, EditText etAdress, EditText etCnfrmPwd, EditText etDob, EditText etEmail,
      EditText etFatherName, EditText etMobile, EditText etMotherName, EditText etName,
      EditText etPincode, EditText etPswrd, EditText etSurname, ImageView imageView,
      RadioGroup rgGender, Spinner spCity, Spinner spState, TextView tvTerm) {
    // Java requires the base constructor to run before these assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAadhar = etAadhar;
    this.etAdress = etAdress;
    this.etCnfrmPwd = etCnfrmPwd;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etFatherName = etFatherName;
    this.etMobile = etMobile;
    this.etMotherName = etMotherName;
    this.etName = etName;
    this.etPincode = etPincode;
    this.etPswrd = etPswrd;
    this.etSurname = etSurname;
    this.imageView = imageView;
    this.rgGender = rgGender;
    this.spCity = spCity;
    this.spState = spState;
    this.tvTerm = tvTerm;
  }
}
