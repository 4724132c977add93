/*
 * Gives final references to the home screen's thirteen views, among them the drawer layout, three
 * RecyclerViews, a SliderView, a SwipeRefreshLayout and a BottomNavigationView. The protected
 * constructor forwards the first three arguments to ViewDataBinding and assigns the views in
 * parameter order. A subclass must follow that order exactly.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding for R.layout.activity_home: the home screen with its drawer, slider, course lists,
 * wallet balance and bottom navigation.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * The layout's root: the subclass fills this from slot 0, so it is the same view passed as root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout llMVideo;

  @NonNull
  public final ScrollView navigationDrawer;

  /**
   * The binding itself attaches no refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout rlLoginRegister;

  @NonNull
  public final RelativeLayout rlLogout;

  /**
   * The three RecyclerViews get no adapters or layout managers from the binding.
   */
  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final RecyclerView rvFreecourses;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final SliderView viewPager;

  /**
   * Parameter order matches field declaration order; the subclass passes slot 9 first, for
   * bottomNavigation.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, DrawerLayout drawerLayout, TextView heading,
      LinearLayout llMVideo, ScrollView navigationDrawer, SwipeRefreshLayout refresh,
      LinearLayout rlLoginRegister, RelativeLayout rlLogout, RecyclerView rvCategories,
      RecyclerView rvCourses, RecyclerView rvFreecourses, TextView tvBalance,
      SliderView viewPager) {
    // The local field count passes through; the subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.drawerLayout = drawerLayout;
    this.heading = heading;
    this.llMVideo = llMVideo;
    this.navigationDrawer = navigationDrawer;
    this.refresh = refresh;
    this.rlLoginRegister = rlLoginRegister;
    this.rlLogout = rlLogout;
    this.rvCategories = rvCategories;
    this.rvCourses = rvCourses;
    this.rvFreecourses = rvFreecourses;
    this.tvBalance = tvBalance;
    this.viewPager = viewPager;
  }
}
