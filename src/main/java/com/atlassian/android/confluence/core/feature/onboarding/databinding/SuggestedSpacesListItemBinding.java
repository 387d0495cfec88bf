/*
 * Holds typed references to one suggested_spaces_list_item row: a ConstraintLayout root with an
 * AvatarView icon inside a FrameLayout, a status ImageView (favandwatchStatusIc), and name and
 * description text views. inflate builds a row and passes it to bind. bind can also be called on a
 * row view that already exists; it resolves the five children once so per-row code can use the
 * fields directly.
 */
package com.atlassian.android.confluence.core.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.onboarding.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;

public final class SuggestedSpacesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView favandwatchStatusIc;

  @NonNull
  public final FrameLayout iconFl;

  @NonNull
  public final AvatarView iconIv;

  @NonNull
  public final TextView spaceDescriptionTv;

  @NonNull
  public final TextView spaceNameTv;

  private SuggestedSpacesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView favandwatchStatusIc, @NonNull FrameLayout iconFl,
      @NonNull AvatarView iconIv, @NonNull TextView spaceDescriptionTv,
      @NonNull TextView spaceNameTv) {
    this.rootView = rootView;
    this.favandwatchStatusIc = favandwatchStatusIc;
    this.iconFl = iconFl;
    this.iconIv = iconIv;
    this.spaceDescriptionTv = spaceDescriptionTv;
    this.spaceNameTv = spaceNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedSpacesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedSpacesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created detached. It joins parent only through addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.suggested_spaces_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedSpacesListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The checks run favandwatch_status_ic, icon_fl, icon_iv, space_description_tv, space_name_tv;
    // the first null one ends the block with id still set to it.
    missingId: {
      id = R.id.favandwatch_status_ic;
      ImageView favandwatchStatusIc = rootView.findViewById(id);
      if (favandwatchStatusIc == null) {
        break missingId;
      }

      id = R.id.icon_fl;
      FrameLayout iconFl = rootView.findViewById(id);
      if (iconFl == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      // icon_iv is looked up from the root, not from iconFl, so it is found wherever it sits under
      // the root.
      AvatarView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.space_description_tv;
      TextView spaceDescriptionTv = rootView.findViewById(id);
      if (spaceDescriptionTv == null) {
        break missingId;
      }

      id = R.id.space_name_tv;
      TextView spaceNameTv = rootView.findViewById(id);
      if (spaceNameTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here rather than NullPointerException.
      return new SuggestedSpacesListItemBinding((ConstraintLayout) rootView, favandwatchStatusIc,
          iconFl, iconIv, spaceDescriptionTv, spaceNameTv);
    }
    // Only a missing view reaches this line. A view of the wrong type would already have failed at
    // its typed assignment above with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
