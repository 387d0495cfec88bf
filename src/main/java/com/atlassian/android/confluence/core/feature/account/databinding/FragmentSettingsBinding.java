/*
 * Holds typed references to the views of the fragment_settings layout, so callers can reach them
 * without repeated lookups. The inflate overloads build the layout and pass its root to bind. bind
 * finds each view by ID, stops at the first one that is absent, and otherwise hands them all to
 * the private constructor. Every field is final and set once, so a binding always refers to the
 * hierarchy it was bound to, and a new root needs a new binding. The root must be a
 * CoordinatorLayout, or bind fails with a ClassCastException.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.account.R;
import com.atlassian.android.confluence.core.feature.account.view.SettingsItemSwitchView;
import com.atlassian.android.confluence.core.feature.account.view.SettingsItemView;

/**
 * Every public field is non-null after construction, because the constructor can only be reached
 * after each lookup in bind has succeeded.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the top of the hierarchy, not one of the
   * looked-up children.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SettingsItemView aboutItem;

  @NonNull
  public final SettingsItemView appSwitcherItem;

  @NonNull
  public final SettingsItemSwitchView autoLockItem;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final NestedScrollView constraintLayoutContainer;

  @NonNull
  public final SettingsItemView currentLanguageItem;

  @NonNull
  public final SettingsItemView currentPushNotificationItem;

  @NonNull
  public final SettingsItemView currentSiteViewItem;

  @NonNull
  public final SettingsItemView currentThemeItem;

  @NonNull
  public final SettingsItemView devtoolItem;

  /**
   * The six dividers are typed as plain View, so callers get only generic View operations on them,
   * such as visibility, but they are still required by bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final SettingsItemSwitchView fabricRendererItem;

  @NonNull
  public final TextView helpAndFeedbackLabel;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView logoutItem;

  @NonNull
  public final SettingsItemView profileViewItem;

  @NonNull
  public final SettingsItemView rateUsItem;

  @NonNull
  public final SettingsItemView sendFeedbackItem;

  @NonNull
  public final TextView settingsLabel;

  @NonNull
  public final SettingsItemSwitchView shakeToSendFeedbackItem;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionItem;

  /**
   * Only bind calls this constructor, and each argument is checked for null there first. Many
   * parameters share the type SettingsItemView or TextView, so swapping two arguments would still
   * compile and would silently wire a field to the wrong view; keep the order in step with the
   * call in bind.
   */
  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SettingsItemView aboutItem, @NonNull SettingsItemView appSwitcherItem,
      @NonNull SettingsItemSwitchView autoLockItem, @NonNull ConstraintLayout constraintLayout,
      @NonNull NestedScrollView constraintLayoutContainer,
      @NonNull SettingsItemView currentLanguageItem,
      @NonNull SettingsItemView currentPushNotificationItem,
      @NonNull SettingsItemView currentSiteViewItem, @NonNull SettingsItemView currentThemeItem,
      @NonNull SettingsItemView devtoolItem, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull SettingsItemSwitchView fabricRendererItem,
      @NonNull TextView helpAndFeedbackLabel, @NonNull ProgressBar loadingPb,
      @NonNull TextView logoutItem, @NonNull SettingsItemView profileViewItem,
      @NonNull SettingsItemView rateUsItem, @NonNull SettingsItemView sendFeedbackItem,
      @NonNull TextView settingsLabel,
      @NonNull SettingsItemSwitchView shakeToSendFeedbackItem, @NonNull Toolbar toolbar,
      @NonNull TextView versionItem) {
    this.rootView = rootView;
    this.aboutItem = aboutItem;
    this.appSwitcherItem = appSwitcherItem;
    this.autoLockItem = autoLockItem;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.currentLanguageItem = currentLanguageItem;
    this.currentPushNotificationItem = currentPushNotificationItem;
    this.currentSiteViewItem = currentSiteViewItem;
    this.currentThemeItem = currentThemeItem;
    this.devtoolItem = devtoolItem;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.fabricRendererItem = fabricRendererItem;
    this.helpAndFeedbackLabel = helpAndFeedbackLabel;
    this.loadingPb = loadingPb;
    this.logoutItem = logoutItem;
    this.profileViewItem = profileViewItem;
    this.rateUsItem = rateUsItem;
    this.sendFeedbackItem = sendFeedbackItem;
    this.settingsLabel = settingsLabel;
    this.shakeToSendFeedbackItem = shakeToSendFeedbackItem;
    this.toolbar = toolbar;
    this.versionItem = versionItem;
  }

  /**
   * The covariant return type narrows ViewBinding's View to CoordinatorLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the returned view is detached, and the root element's layout
   * attributes have no parent from which to produce LayoutParams.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the inflater can create matching LayoutParams; attachToRoot
    // stays false so that inflate returns the inflated root rather than the parent, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a hierarchy that was already inflated elsewhere. It either returns a complete
   * binding or throws a NullPointerException naming the first absent ID.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // On success the block returns from inside itself, so the throw below is reached only by a
    // break, with id still holding the ID of the lookup that failed.
    missingId: {
      // Lookups run in this written order, so when several views are absent only the first is
      // reported; for example, with both app_switcher_item and toolbar absent, the message names
      // app_switcher_item.
      id = R.id.about_item;
      SettingsItemView aboutItem = rootView.findViewById(id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.app_switcher_item;
      SettingsItemView appSwitcherItem = rootView.findViewById(id);
      if (appSwitcherItem == null) {
        break missingId;
      }

      id = R.id.auto_lock_item;
      SettingsItemSwitchView autoLockItem = rootView.findViewById(id);
      if (autoLockItem == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutContainer;
      NestedScrollView constraintLayoutContainer = rootView.findViewById(id);
      if (constraintLayoutContainer == null) {
        break missingId;
      }

      id = R.id.current_language_item;
      SettingsItemView currentLanguageItem = rootView.findViewById(id);
      if (currentLanguageItem == null) {
        break missingId;
      }

      id = R.id.current_push_notification_item;
      SettingsItemView currentPushNotificationItem = rootView.findViewById(id);
      if (currentPushNotificationItem == null) {
        break missingId;
      }

      id = R.id.current_site_view_item;
      SettingsItemView currentSiteViewItem = rootView.findViewById(id);
      if (currentSiteViewItem == null) {
        break missingId;
      }

      id = R.id.current_theme_item;
      SettingsItemView currentThemeItem = rootView.findViewById(id);
      if (currentThemeItem == null) {
        break missingId;
      }

      id = R.id.devtool_item;
      SettingsItemView devtoolItem = rootView.findViewById(id);
      if (devtoolItem == null) {
        break missingId;
      }

      // Dividers are looked up like every other view, so a layout variant without any one of them
      // makes bind throw.
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.fabric_renderer_item;
      SettingsItemSwitchView fabricRendererItem = rootView.findViewById(id);
      if (fabricRendererItem == null) {
        break missingId;
      }

      id = R.id.help_and_feedback_label;
      TextView helpAndFeedbackLabel = rootView.findViewById(id);
      if (helpAndFeedbackLabel == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.logout_item;
      TextView logoutItem = rootView.findViewById(id);
      if (logoutItem == null) {
        break missingId;
      }

      id = R.id.profile_view_item;
      SettingsItemView profileViewItem = rootView.findViewById(id);
      if (profileViewItem == null) {
        break missingId;
      }

      id = R.id.rate_us_item;
      SettingsItemView rateUsItem = rootView.findViewById(id);
      if (rateUsItem == null) {
        break missingId;
      }

      id = R.id.send_feedback_item;
      SettingsItemView sendFeedbackItem = rootView.findViewById(id);
      if (sendFeedbackItem == null) {
        break missingId;
      }

      id = R.id.settings_label;
      TextView settingsLabel = rootView.findViewById(id);
      if (settingsLabel == null) {
        break missingId;
      }

      id = R.id.shake_to_send_feedback_item;
      SettingsItemSwitchView shakeToSendFeedbackItem = rootView.findViewById(id);
      if (shakeToSendFeedbackItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_item;
      TextView versionItem = rootView.findViewById(id);
      if (versionItem == null) {
        break missingId;
      }

      // The root cast happens only after all the lookups succeed; a non-CoordinatorLayout root
      // therefore throws a ClassCastException here rather than the missing-view error.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, aboutItem, appSwitcherItem,
          autoLockItem, constraintLayout, constraintLayoutContainer, currentLanguageItem,
          currentPushNotificationItem, currentSiteViewItem, currentThemeItem, devtoolItem, divider1,
          divider2, divider3, divider4, divider5, divider6, fabricRendererItem, helpAndFeedbackLabel,
          loadingPb, logoutItem, profileViewItem, rateUsItem, sendFeedbackItem, settingsLabel,
          shakeToSendFeedbackItem, toolbar, versionItem);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // :id/version_item when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so that the @NonNull contract of the fields is never broken
    // by returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
