/*
 * Holds typed references to the view_onboarding_message layout used for a spotlight. Under a
 * ConstraintLayout root it has a title and body, an action button, an arrow image and a wrapper
 * ConstraintLayout. inflate builds the tree and delegates to bind, which finds the children by id
 * and throws, naming the first missing id, if any is absent. The spotlight field is the root
 * itself, so getRoot() and spotlight return the same object.
 */
package com.atlassian.android.confluence.core.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.onboarding.R;

public final class ViewOnboardingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is android.widget.Button, unlike the atlaskit Button in SuggestedSpacesBinding.
   */
  @NonNull
  public final Button action;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * This is the same object as rootView, so changes made through either reference affect the one
   * view.
   */
  @NonNull
  public final ConstraintLayout spotlight;

  @NonNull
  public final TextView spotlightBody;

  @NonNull
  public final TextView spotlightTitle;

  @NonNull
  public final ConstraintLayout spotlightWrapper;

  private ViewOnboardingMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button action,
      @NonNull AppCompatImageView arrow, @NonNull ConstraintLayout spotlight,
      @NonNull TextView spotlightBody, @NonNull TextView spotlightTitle,
      @NonNull ConstraintLayout spotlightWrapper) {
    this.rootView = rootView;
    this.action = action;
    this.arrow = arrow;
    this.spotlight = spotlight;
    this.spotlightBody = spotlightBody;
    this.spotlightTitle = spotlightTitle;
    this.spotlightWrapper = spotlightWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_onboarding_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action;
      Button action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.arrow;
      AppCompatImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // No lookup is needed here because the root is the spotlight view. This step cannot produce
      // a missing id, and id still holds R.id.arrow at this point.
      ConstraintLayout spotlight = (ConstraintLayout) rootView;

      id = R.id.spotlight_body;
      TextView spotlightBody = rootView.findViewById(id);
      if (spotlightBody == null) {
        break missingId;
      }

      id = R.id.spotlight_title;
      TextView spotlightTitle = rootView.findViewById(id);
      if (spotlightTitle == null) {
        break missingId;
      }

      id = R.id.spotlight_wrapper;
      // spotlight_wrapper is a distinct descendant found by id, separate from the root-level
      // spotlight.
      ConstraintLayout spotlightWrapper = rootView.findViewById(id);
      if (spotlightWrapper == null) {
        break missingId;
      }

      return new ViewOnboardingMessageBinding((ConstraintLayout) rootView, action, arrow, spotlight,
          spotlightBody, spotlightTitle, spotlightWrapper);
    }
    // A wrong root type fails earlier, at the spotlight cast, before the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
