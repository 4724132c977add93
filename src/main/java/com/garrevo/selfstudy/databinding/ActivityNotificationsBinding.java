/*
 * Holds the RecyclerView and the no-result TextView of the activity_notifications layout, along
 * with inflate and bind factories. The overloads that take a parent let the caller pick a
 * container and decide whether to attach; the others inflate detached. All inflate paths end in
 * inflateInternal with the layout id, while bind wraps a view that already exists.
 */
package com.garrevo.selfstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevo.selfstudy.R;

public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView noResult;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes noResult first and recyclerView second. Because the two types differ,
   * swapping the argument order would fail to compile rather than mix up the fields.
   */
  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noResult, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResult = noResult;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the parentless forms, this forwards root and attachToRoot, so the inflated view can
    // pick up the container's layout parameters.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag return an unattached hierarchy built with the given
    // component.
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding to this type; another binding type throws ClassCastException.
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}
