/*
 * Holds typed references to the views of the new_activity_new_side_menu layout, and provides
 * static ways to get them: inflate a new copy of that layout, or bind a view that was already
 * inflated from it. Each inflate overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the matching overload that takes one. Both
 * bind overloads end in ViewDataBinding.bind with this layout's id. The concrete subclass passes
 * the located views to the protected constructor, which stores them in final fields, so every
 * field is set before a caller receives the binding.
 */
package com.prisarix.app155032.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarix.app155032.R;

/**
 * The class is abstract, so callers only get instances through inflate or bind. The object they
 * receive is a subclass that has already found each view in the inflated tree.
 */
public abstract class NewActivityNewSideMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageCall;

  @NonNull
  public final ImageView ImageCross;

  @NonNull
  public final ImageView ImageEmail;

  @NonNull
  public final ImageView ImageShare;

  @NonNull
  public final LinearLayout Linearblog;

  @NonNull
  public final LinearLayout LinearmyAccount;

  @NonNull
  public final TextView MenuItemCall;

  @NonNull
  public final TextView MenuItemName;

  @NonNull
  public final TextView MenuItemNameBlog;

  @NonNull
  public final TextView MenuItemNameMyAccont;

  @NonNull
  public final TextView MenuItemNameMyApps;

  @NonNull
  public final TextView MenuItemNamesetting;

  @NonNull
  public final TextView MenuItemShare;

  /**
   * This field has the same name as the ProgressBar type. Inside this class, a bare ProgressBar in
   * an expression resolves to the field, so write android.widget.ProgressBar in full when a static
   * member of the widget class is needed.
   */
  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final RecyclerView RecyclerMenu;

  @NonNull
  public final RecyclerView RecyclerMenuCategory;

  @NonNull
  public final RecyclerView RecyclerMenuData;

  @NonNull
  public final RelativeLayout RelateSkip;

  @NonNull
  public final RelativeLayout RelativeCall;

  @NonNull
  public final RelativeLayout RelativeEmail;

  /**
   * In the implementation this reference is slot 0 of the mapped views, which is the layout's root
   * view itself and not one of its children.
   */
  @NonNull
  public final RelativeLayout RelativeMenuBackground;

  @NonNull
  public final RelativeLayout RelativeShare;

  @NonNull
  public final TextView TextVersionName;

  @NonNull
  public final ImageView dataItemblog;

  @NonNull
  public final LinearLayout llSidelineblog;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final RelativeLayout mainLay1;

  @NonNull
  public final RelativeLayout mainLay2;

  @NonNull
  public final LinearLayout mainLayMyApps;

  @NonNull
  public final LinearLayout mainLaymyaccount;

  @NonNull
  public final RelativeLayout mainLaymyblog;

  @NonNull
  public final LinearLayout mainLaysetting;

  @NonNull
  public final LinearLayout qqq;

  @NonNull
  public final LinearLayout qqq1;

  @NonNull
  public final LinearLayout qqq2;

  @NonNull
  public final LinearLayout qqqmyblog;

  @NonNull
  public final View viewSeperator;

  /**
   * Views arrive by position and must follow exactly this parameter order. Swapping two arguments
   * of the same type, such as two TextViews, still compiles but points a field at the wrong view.
   * _localFieldCount tells ViewDataBinding how many observable fields it has to track.
   */
  protected NewActivityNewSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImageCall, ImageView ImageCross, ImageView ImageEmail, ImageView ImageShare,
      LinearLayout Linearblog, LinearLayout LinearmyAccount, TextView MenuItemCall,
      TextView MenuItemName, TextView MenuItemNameBlog, TextView MenuItemNameMyAccont,
      TextView MenuItemNameMyApps, TextView MenuItemNamesetting, TextView MenuItemShare,
      ProgressBar ProgressBar, RecyclerView RecyclerMenu, RecyclerView RecyclerMenuCategory,
      RecyclerView RecyclerMenuData, RelativeLayout RelateSkip, RelativeLayout RelativeCall,
      RelativeLayout RelativeEmail, RelativeLayout RelativeMenuBackground,
      RelativeLayout RelativeShare, TextView TextVersionName, ImageView dataItemblog,
      LinearLayout llSidelineblog, RelativeLayout mainLay, RelativeLayout mainLay1,
      RelativeLayout mainLay2, LinearLayout mainLayMyApps, LinearLayout mainLaymyaccount,
      RelativeLayout mainLaymyblog, LinearLayout mainLaysetting, LinearLayout qqq,
      LinearLayout qqq1, LinearLayout qqq2, LinearLayout qqqmyblog, View viewSeperator) {
    // Java requires this call first. It hands the root, the component and the observed field count
    // to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageCall = ImageCall;
    this.ImageCross = ImageCross;
    this.ImageEmail = ImageEmail;
    this.ImageShare = ImageShare;
    this.Linearblog = Linearblog;
    this.LinearmyAccount = LinearmyAccount;
    this.MenuItemCall = MenuItemCall;
    this.MenuItemName = MenuItemName;
    this.MenuItemNameBlog = MenuItemNameBlog;
    this.MenuItemNameMyAccont = MenuItemNameMyAccont;
    this.MenuItemNameMyApps = MenuItemNameMyApps;
    this.MenuItemNamesetting = MenuItemNamesetting;
    this.MenuItemShare = MenuItemShare;
    this.ProgressBar = ProgressBar;
    this.RecyclerMenu = RecyclerMenu;
    this.RecyclerMenuCategory = RecyclerMenuCategory;
    this.RecyclerMenuData = RecyclerMenuData;
    this.RelateSkip = RelateSkip;
    this.RelativeCall = RelativeCall;
    this.RelativeEmail = RelativeEmail;
    this.RelativeMenuBackground = RelativeMenuBackground;
    this.RelativeShare = RelativeShare;
    this.TextVersionName = TextVersionName;
    this.dataItemblog = dataItemblog;
    this.llSidelineblog = llSidelineblog;
    this.mainLay = mainLay;
    this.mainLay1 = mainLay1;
    this.mainLay2 = mainLay2;
    this.mainLayMyApps = mainLayMyApps;
    this.mainLaymyaccount = mainLaymyaccount;
    this.mainLaymyblog = mainLaymyblog;
    this.mainLaysetting = mainLaysetting;
    this.qqq = qqq;
    this.qqq1 = qqq1;
    this.qqq2 = qqq2;
    this.qqqmyblog = qqqmyblog;
    this.viewSeperator = viewSeperator;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the new layout is added to root
   * as a child; when it is false, root is only used to build layout parameters for the new root
   * view.
   */
  @NonNull
  public static NewActivityNewSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through ViewDataBinding.inflateInternal with this layout's resource id, and the
   * resulting binding uses the given component.
   */
  @NonNull
  @Deprecated
  public static NewActivityNewSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewActivityNewSideMenuBinding>inflateInternal(inflater, R.layout.new_activity_new_side_menu, root, attachToRoot, component);
  }

  /**
   * With no parent, the new view is detached, and the layout_ attributes on the layout's root
   * element have nothing to be built against.
   */
  @NonNull
  public static NewActivityNewSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewActivityNewSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewActivityNewSideMenuBinding>inflateInternal(inflater, R.layout.new_activity_new_side_menu, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from new_activity_new_side_menu, using the
   * default component.
   */
  public static NewActivityNewSideMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is only valid when the view came from this layout, because the layout id passed here
   * decides which binding class is built.
   */
  @Deprecated
  public static NewActivityNewSideMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewActivityNewSideMenuBinding)bind(component, view, R.layout.new_activity_new_side_menu);
  }
}
