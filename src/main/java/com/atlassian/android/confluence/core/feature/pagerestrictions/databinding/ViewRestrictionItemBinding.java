/*
 * View binding for a single restriction option row: an icon, a title and a radio button under a
 * ConstraintLayout root. inflate creates the layout and hands its root to bind, which looks up the
 * three children by ID in order and throws naming the first one missing; otherwise it wraps them
 * in a new binding.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.pagerestrictions.R;

/**
 * A view binding for the view_restriction_item.xml layout.
 */
public final class ViewRestrictionItemBinding implements ViewBinding {
  /**
   * Root of the row layout, returned by getRoot(); bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView restrictionItemIv;

  @NonNull
  public final TextView restrictionTitleTv;

  @NonNull
  public final AppCompatRadioButton restrictionToggle;

  private ViewRestrictionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView restrictionItemIv, @NonNull TextView restrictionTitleTv,
      @NonNull AppCompatRadioButton restrictionToggle) {
    this.rootView = rootView;
    this.restrictionItemIv = restrictionItemIv;
    this.restrictionTitleTv = restrictionTitleTv;
    this.restrictionToggle = restrictionToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestrictionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRestrictionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so root remains the row itself, which bind needs;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_restriction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRestrictionItemBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks here with id left on the view being tried; for example, a missing
    // restriction_toggle gives id R.id.restriction_toggle after the icon and title were found.
    missingId: {
      id = R.id.restriction_item_iv;
      ImageView restrictionItemIv = rootView.findViewById(id);
      if (restrictionItemIv == null) {
        break missingId;
      }

      id = R.id.restriction_title_tv;
      TextView restrictionTitleTv = rootView.findViewById(id);
      if (restrictionTitleTv == null) {
        break missingId;
      }

      id = R.id.restriction_toggle;
      AppCompatRadioButton restrictionToggle = rootView.findViewById(id);
      if (restrictionToggle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ViewRestrictionItemBinding((ConstraintLayout) rootView, restrictionItemIv,
          restrictionTitleTv, restrictionToggle);
    }
    // Reached only by a break; the ID is turned into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
