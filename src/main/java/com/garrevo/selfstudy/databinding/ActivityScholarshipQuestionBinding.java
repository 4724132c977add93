/*
 * Holds typed references to the exam screen's views so activity code can use them without looking
 * each one up by id. The concrete subclass finds every view once, when the binding is built, and
 * passes it to the protected constructor, which stores it in a final field that is never
 * reassigned. Three parallel section groups, each a LinearLayout, a header TextView and a
 * RecyclerView, sit beside four answer-state labels, a tab strip, a pager and a countdown.
 */
package com.garrevo.selfstudy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.iwgang.countdownview.CountdownView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_scholarship_question: the exam screen with its timer, question
 * pager and palette drawer.
 */
public abstract class ActivityScholarshipQuestionBinding extends ViewDataBinding {
  /**
   * The layout's root. The subclass takes it from slot 0 of the mapped view array, not by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout framLayout;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llNumeric;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final RecyclerView rvEnglish;

  @NonNull
  public final RecyclerView rvNumeric;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAnswered;

  @NonNull
  public final TextView tvMarked;

  @NonNull
  public final TextView tvNotAnswered;

  @NonNull
  public final TextView tvNotVisited;

  @NonNull
  public final TextView tvSection1;

  @NonNull
  public final TextView tvSection2;

  @NonNull
  public final TextView tvSection3;

  /**
   * Typed as the library's CountdownView rather than TextView, so timer calls go straight to that
   * widget.
   */
  @NonNull
  public final CountdownView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow alphabetical field-name order, not layout order, so a subclass must pass
   * views in exactly this sequence. Swapping two arguments of the same type would still compile
   * and would silently cross the references.
   */
  protected ActivityScholarshipQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, FrameLayout framLayout,
      LinearLayout llEnglish, LinearLayout llNumeric, LinearLayout llReason, RecyclerView rvEnglish,
      RecyclerView rvNumeric, RecyclerView rvReason, TabLayout tabLayout, TextView tvAnswered,
      TextView tvMarked, TextView tvNotAnswered, TextView tvNotVisited, TextView tvSection1,
      TextView tvSection2, TextView tvSection3, CountdownView tvTimer, TextView tvTitle,
      ViewPager viewPager) {
    // Java requires the base constructor to run before these assignments. _localFieldCount tells
    // it how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.framLayout = framLayout;
    this.llEnglish = llEnglish;
    this.llNumeric = llNumeric;
    this.llReason = llReason;
    this.rvEnglish = rvEnglish;
    this.rvNumeric = rvNumeric;
    this.rvReason = rvReason;
    this.tabLayout = tabLayout;
    this.tvAnswered = tvAnswered;
    this.tvMarked = tvMarked;
    this.tvNotAnswered = tvNotAnswered;
    this.tvNotVisited = tvNotVisited;
    this.tvSection1 = tvSection1;
    this.tvSection2 = tvSection2;
    this.tvSection3 = tvSection3;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }
}
