/*
 * Finds the views of the page viewers list layout by id and keeps them in final fields, so a
 * fragment can reach them without searching again. inflate builds the view tree from the layout
 * and hands its root to bind. bind looks up each required child in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that id's resource. The
 * root must be a ConstraintLayout, because bind casts it to that type. inflate and bind are the
 * only ways to get an instance.
 */
package com.atlassian.android.confluence.core.feature.viewpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.internal.view.MessageView;
import com.atlassian.android.confluence.core.feature.viewpage.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * An instance exists only after bind has found every view below, so code using these public fields
 * needs no null checks.
 */
public final class FragmentPageViewersListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it is given to that type; it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SecureTextView bodyTv;

  @NonNull
  public final ImageView doneBtn;

  /**
   * Held as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View headerSection;

  @NonNull
  public final RelativeLayout pageAnalyticsHolder;

  @NonNull
  public final TextView pageAnalyticsTv;

  @NonNull
  public final FrameLayout pageViewersContainer;

  @NonNull
  public final MessageView pageViewersErrorState;

  @NonNull
  public final ProgressBar pageViewersLoadingPb;

  @NonNull
  public final RecyclerView pageViewersRv;

  @NonNull
  public final TextView pageViewersTitle;

  @NonNull
  public final LinearLayout upgradeSubscriptionContainer;

  /**
   * Private, so no instance can be built with a missing view; bind passes its arguments in the
   * same order as the fields it checks.
   */
  private FragmentPageViewersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecureTextView bodyTv, @NonNull ImageView doneBtn, @NonNull View headerSection,
      @NonNull RelativeLayout pageAnalyticsHolder, @NonNull TextView pageAnalyticsTv,
      @NonNull FrameLayout pageViewersContainer, @NonNull MessageView pageViewersErrorState,
      @NonNull ProgressBar pageViewersLoadingPb, @NonNull RecyclerView pageViewersRv,
      @NonNull TextView pageViewersTitle, @NonNull LinearLayout upgradeSubscriptionContainer) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.doneBtn = doneBtn;
    this.headerSection = headerSection;
    this.pageAnalyticsHolder = pageAnalyticsHolder;
    this.pageAnalyticsTv = pageAnalyticsTv;
    this.pageViewersContainer = pageViewersContainer;
    this.pageViewersErrorState = pageViewersErrorState;
    this.pageViewersLoadingPb = pageViewersLoadingPb;
    this.pageViewersRv = pageViewersRv;
    this.pageViewersTitle = pageViewersTitle;
    this.upgradeSubscriptionContainer = upgradeSubscriptionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageViewersListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached, and LayoutInflater does not resolve its layout
    // parameters against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageViewersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, because inflating with
    // attachment on would return the parent instead of the layout root. The parent still supplies
    // layout parameters. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_page_viewers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageViewersListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.body_tv;
      SecureTextView bodyTv = rootView.findViewById(id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.done_btn;
      ImageView doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.header_section;
      View headerSection = rootView.findViewById(id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.pageAnalyticsHolder;
      RelativeLayout pageAnalyticsHolder = rootView.findViewById(id);
      if (pageAnalyticsHolder == null) {
        break missingId;
      }

      id = R.id.page_analytics_tv;
      TextView pageAnalyticsTv = rootView.findViewById(id);
      if (pageAnalyticsTv == null) {
        break missingId;
      }

      id = R.id.page_viewers_container;
      FrameLayout pageViewersContainer = rootView.findViewById(id);
      if (pageViewersContainer == null) {
        break missingId;
      }

      id = R.id.page_viewers_error_state;
      MessageView pageViewersErrorState = rootView.findViewById(id);
      if (pageViewersErrorState == null) {
        break missingId;
      }

      id = R.id.page_viewers_loading_pb;
      ProgressBar pageViewersLoadingPb = rootView.findViewById(id);
      if (pageViewersLoadingPb == null) {
        break missingId;
      }

      id = R.id.page_viewers_rv;
      RecyclerView pageViewersRv = rootView.findViewById(id);
      if (pageViewersRv == null) {
        break missingId;
      }

      id = R.id.page_viewers_title;
      TextView pageViewersTitle = rootView.findViewById(id);
      if (pageViewersTitle == null) {
        break missingId;
      }

      id = R.id.upgrade_subscription_container;
      LinearLayout upgradeSubscriptionContainer = rootView.findViewById(id);
      if (upgradeSubscriptionContainer == null) {
        break missingId;
      }

      // If the view passed in is not a ConstraintLayout, this cast throws ClassCastException even
      // though all the children were found.
      return new FragmentPageViewersListBinding((ConstraintLayout) rootView, bodyTv, doneBtn,
          headerSection, pageAnalyticsHolder, pageAnalyticsTv, pageViewersContainer,
          pageViewersErrorState, pageViewersLoadingPb, pageViewersRv, pageViewersTitle,
          upgradeSubscriptionContainer);
    }
    // For example, if body_tv and done_btn are found but header_section is not, id was last set to
    // R.id.header_section, and that name goes into the message. Only the first missing view is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
