/*
 * Binds the notification settings screen's layout to 28 public view fields under a
 * CoordinatorLayout root. The fields cover section titles, radio-button and switch settings items,
 * plain settings items, a progress bar, a banner with its button, and the app bar and toolbar. The
 * inflate methods build the tree from fragment_notification_settings and pass the root to bind.
 * bind performs 27 findViewById calls from the root in alphabetical order of their id names, and
 * it takes rootV by casting the root. The first lookup that returns null stops bind with a
 * NullPointerException naming that id, so a returned binding holds every view. The binding only
 * stores references and reads or changes no view state.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.view.PaddingCorrectionToolbar;
import com.atlassian.android.confluence.core.feature.account.R;
import com.atlassian.android.confluence.core.feature.account.view.SettingsItemRadioButtonView;
import com.atlassian.android.confluence.core.feature.account.view.SettingsItemSwitchView;
import com.atlassian.android.confluence.core.feature.account.view.SettingsItemView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and rootV is the same object.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView alertsSectionTitle;

  /**
   * One of four SettingsItemRadioButtonView fields, along with customSi, meOnlySi and noneSi.
   * Nothing in this class links them or sets which one is checked.
   */
  @NonNull
  public final SettingsItemRadioButtonView allActivitySi;

  @NonNull
  public final LinearLayout channels;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView contentSv;

  /**
   * One of nine SettingsItemSwitchView fields: eight prefixed customNotification, plus
   * vibrateSetting. The binding neither reads nor sets their on/off state.
   */
  @NonNull
  public final SettingsItemSwitchView customNotificationComments;

  @NonNull
  public final SettingsItemSwitchView customNotificationCommentsOnWatchedContent;

  @NonNull
  public final SettingsItemSwitchView customNotificationEdits;

  @NonNull
  public final SettingsItemSwitchView customNotificationLikes;

  @NonNull
  public final SettingsItemSwitchView customNotificationMentions;

  @NonNull
  public final SettingsItemSwitchView customNotificationNewPagePosts;

  /**
   * Found by its own id. The customNotification switches are looked up from the root, not from
   * inside this section, so they are found wherever they sit in the tree.
   */
  @NonNull
  public final LinearLayout customNotificationSection;

  @NonNull
  public final SettingsItemSwitchView customNotificationShares;

  @NonNull
  public final SettingsItemSwitchView customNotificationTasks;

  @NonNull
  public final SettingsItemRadioButtonView customSi;

  /**
   * Required like every other field, so a layout without this progress bar fails bind even if the
   * screen never shows it.
   */
  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final SettingsItemRadioButtonView meOnlySi;

  @NonNull
  public final SettingsItemRadioButtonView noneSi;

  @NonNull
  public final SettingsItemView notificationChannels;

  @NonNull
  public final TextView notificationsSectionTitle;

  @NonNull
  public final LinearLayout openDeviceNotificationBanner;

  @NonNull
  public final MaterialButton openDeviceNotificationSettingsBtn;

  @NonNull
  public final SettingsItemView profileViewItem;

  /**
   * The same instance as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootV;

  @NonNull
  public final SettingsItemView soundSetting;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final PaddingCorrectionToolbar titleTb;

  @NonNull
  public final SettingsItemSwitchView vibrateSetting;

  /**
   * Takes the root plus 28 views in the same alphabetical order as the fields. The constructor is
   * private and bind is its only caller, so every argument has already been checked non-null.
   */
  private FragmentNotificationSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView alertsSectionTitle, @NonNull SettingsItemRadioButtonView allActivitySi,
      @NonNull LinearLayout channels, @NonNull LinearLayout container,
      @NonNull NestedScrollView contentSv,
      @NonNull SettingsItemSwitchView customNotificationComments,
      @NonNull SettingsItemSwitchView customNotificationCommentsOnWatchedContent,
      @NonNull SettingsItemSwitchView customNotificationEdits,
      @NonNull SettingsItemSwitchView customNotificationLikes,
      @NonNull SettingsItemSwitchView customNotificationMentions,
      @NonNull SettingsItemSwitchView customNotificationNewPagePosts,
      @NonNull LinearLayout customNotificationSection,
      @NonNull SettingsItemSwitchView customNotificationShares,
      @NonNull SettingsItemSwitchView customNotificationTasks,
      @NonNull SettingsItemRadioButtonView customSi, @NonNull ProgressBar loadingPb,
      @NonNull SettingsItemRadioButtonView meOnlySi, @NonNull SettingsItemRadioButtonView noneSi,
      @NonNull SettingsItemView notificationChannels, @NonNull TextView notificationsSectionTitle,
      @NonNull LinearLayout openDeviceNotificationBanner,
      @NonNull MaterialButton openDeviceNotificationSettingsBtn,
      @NonNull SettingsItemView profileViewItem, @NonNull CoordinatorLayout rootV,
      @NonNull SettingsItemView soundSetting, @NonNull AppBarLayout titleAbl,
      @NonNull PaddingCorrectionToolbar titleTb,
      @NonNull SettingsItemSwitchView vibrateSetting) {
    this.rootView = rootView;
    this.alertsSectionTitle = alertsSectionTitle;
    this.allActivitySi = allActivitySi;
    this.channels = channels;
    this.container = container;
    this.contentSv = contentSv;
    this.customNotificationComments = customNotificationComments;
    this.customNotificationCommentsOnWatchedContent = customNotificationCommentsOnWatchedContent;
    this.customNotificationEdits = customNotificationEdits;
    this.customNotificationLikes = customNotificationLikes;
    this.customNotificationMentions = customNotificationMentions;
    this.customNotificationNewPagePosts = customNotificationNewPagePosts;
    this.customNotificationSection = customNotificationSection;
    this.customNotificationShares = customNotificationShares;
    this.customNotificationTasks = customNotificationTasks;
    this.customSi = customSi;
    this.loadingPb = loadingPb;
    this.meOnlySi = meOnlySi;
    this.noneSi = noneSi;
    this.notificationChannels = notificationChannels;
    this.notificationsSectionTitle = notificationsSectionTitle;
    this.openDeviceNotificationBanner = openDeviceNotificationBanner;
    this.openDeviceNotificationSettingsBtn = openDeviceNotificationSettingsBtn;
    this.profileViewItem = profileViewItem;
    this.rootV = rootV;
    this.soundSetting = soundSetting;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
    this.vibrateSetting = vibrateSetting;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, which is also the object in rootV.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below. That
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path to a binding goes through bind, so inflated and externally supplied trees get the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the id names, not the layout's visual order. When
      // several views are absent, the error names the alphabetically first, for example channels
      // before vibrate_setting.
      id = R.id.alerts_section_title;
      TextView alertsSectionTitle = rootView.findViewById(id);
      if (alertsSectionTitle == null) {
        break missingId;
      }

      id = R.id.all_activity_si;
      SettingsItemRadioButtonView allActivitySi = rootView.findViewById(id);
      if (allActivitySi == null) {
        break missingId;
      }

      id = R.id.channels;
      LinearLayout channels = rootView.findViewById(id);
      if (channels == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_sv;
      NestedScrollView contentSv = rootView.findViewById(id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.custom_notification_comments;
      SettingsItemSwitchView customNotificationComments = rootView.findViewById(id);
      if (customNotificationComments == null) {
        break missingId;
      }

      // Searched from the root like every other view. If the tree held two views with this id,
      // findViewById would return whichever match it reaches first.
      id = R.id.custom_notification_comments_on_watched_content;
      SettingsItemSwitchView customNotificationCommentsOnWatchedContent = rootView.findViewById(id);
      if (customNotificationCommentsOnWatchedContent == null) {
        break missingId;
      }

      id = R.id.custom_notification_edits;
      SettingsItemSwitchView customNotificationEdits = rootView.findViewById(id);
      if (customNotificationEdits == null) {
        break missingId;
      }

      id = R.id.custom_notification_likes;
      SettingsItemSwitchView customNotificationLikes = rootView.findViewById(id);
      if (customNotificationLikes == null) {
        break missingId;
      }

      id = R.id.custom_notification_mentions;
      SettingsItemSwitchView customNotificationMentions = rootView.findViewById(id);
      if (customNotificationMentions == null) {
        break missingId;
      }

      id = R.id.custom_notification_new_page_posts;
      SettingsItemSwitchView customNotificationNewPagePosts = rootView.findViewById(id);
      if (customNotificationNewPagePosts == null) {
        break missingId;
      }

      id = R.id.custom_notification_section;
      LinearLayout customNotificationSection = rootView.findViewById(id);
      if (customNotificationSection == null) {
        break missingId;
      }

      id = R.id.custom_notification_shares;
      SettingsItemSwitchView customNotificationShares = rootView.findViewById(id);
      if (customNotificationShares == null) {
        break missingId;
      }

      id = R.id.custom_notification_tasks;
      SettingsItemSwitchView customNotificationTasks = rootView.findViewById(id);
      if (customNotificationTasks == null) {
        break missingId;
      }

      id = R.id.custom_si;
      SettingsItemRadioButtonView customSi = rootView.findViewById(id);
      if (customSi == null) {
        break missingId;
      }

      // A missing loading_pb is reported only if every id sorting before it was found, such as
      // custom_si.
      id = R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.me_only_si;
      SettingsItemRadioButtonView meOnlySi = rootView.findViewById(id);
      if (meOnlySi == null) {
        break missingId;
      }

      id = R.id.none_si;
      SettingsItemRadioButtonView noneSi = rootView.findViewById(id);
      if (noneSi == null) {
        break missingId;
      }

      id = R.id.notification_channels;
      SettingsItemView notificationChannels = rootView.findViewById(id);
      if (notificationChannels == null) {
        break missingId;
      }

      id = R.id.notifications_section_title;
      TextView notificationsSectionTitle = rootView.findViewById(id);
      if (notificationsSectionTitle == null) {
        break missingId;
      }

      id = R.id.open_device_notification_banner;
      LinearLayout openDeviceNotificationBanner = rootView.findViewById(id);
      if (openDeviceNotificationBanner == null) {
        break missingId;
      }

      id = R.id.open_device_notification_settings_btn;
      MaterialButton openDeviceNotificationSettingsBtn = rootView.findViewById(id);
      if (openDeviceNotificationSettingsBtn == null) {
        break missingId;
      }

      id = R.id.profile_view_item;
      SettingsItemView profileViewItem = rootView.findViewById(id);
      if (profileViewItem == null) {
        break missingId;
      }

      // The cast sits where root_v falls alphabetically. It throws ClassCastException if the root
      // is not a CoordinatorLayout, and only after the 23 lookups before it succeeded.
      CoordinatorLayout rootV = (CoordinatorLayout) rootView;

      id = R.id.sound_setting;
      SettingsItemView soundSetting = rootView.findViewById(id);
      if (soundSetting == null) {
        break missingId;
      }

      id = R.id.title_abl;
      AppBarLayout titleAbl = rootView.findViewById(id);
      if (titleAbl == null) {
        break missingId;
      }

      id = R.id.title_tb;
      PaddingCorrectionToolbar titleTb = rootView.findViewById(id);
      if (titleTb == null) {
        break missingId;
      }

      id = R.id.vibrate_setting;
      SettingsItemSwitchView vibrateSetting = rootView.findViewById(id);
      if (vibrateSetting == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view. The root is cast again for the rootView
      // argument, so rootView and rootV end up as the same object.
      return new FragmentNotificationSettingsBinding((CoordinatorLayout) rootView,
          alertsSectionTitle, allActivitySi, channels, container, contentSv,
          customNotificationComments, customNotificationCommentsOnWatchedContent,
          customNotificationEdits, customNotificationLikes, customNotificationMentions,
          customNotificationNewPagePosts, customNotificationSection, customNotificationShares,
          customNotificationTasks, customSi, loadingPb, meOnlySi, noneSi, notificationChannels,
          notificationsSectionTitle, openDeviceNotificationBanner,
          openDeviceNotificationSettingsBtn, profileViewItem, rootV, soundSetting, titleAbl,
          titleTb, vibrateSetting);
    }
    // id holds the id of the lookup that broke out, which is the first view not found. A missing
    // title_tb, for example, produces a message ending in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
