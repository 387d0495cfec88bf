/*
 * View binding for a user or group access row with an avatar and two text lines. Unlike the other
 * bindings, inflate puts the layout's views straight into the given parent and binds the parent
 * itself, so the root is that container rather than a view from the layout. bind then finds the
 * three children by ID in order and throws naming the first one missing.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.pagerestrictions.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;

import java.util.Objects;

/**
 * A view binding for the view_restriction_user_group_access.xml layout.
 */
public final class ViewRestrictionUserGroupAccessBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed to bind, usually the parent
   * given to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView authorIv;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final TextView titleTv;

  private ViewRestrictionUserGroupAccessBinding(@NonNull View rootView,
      @NonNull AvatarView authorIv, @NonNull TextView bottomTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.authorIv = authorIv;
    this.bottomTv = bottomTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestrictionUserGroupAccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are inflated into it; a null fails here with the
    // message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent; its return value is unused because
    // parent is what gets bound.
    inflater.inflate(R.layout.view_restriction_user_group_access, parent);
    // Lookups search all of parent, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static ViewRestrictionUserGroupAccessBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks here with id still holding the ID being tried; a missing title_tv,
    // for example, leaves id as R.id.title_tv after author_iv and bottom_tv were found.
    missingId: {
      id = R.id.author_iv;
      AvatarView authorIv = rootView.findViewById(id);
      if (authorIv == null) {
        break missingId;
      }

      id = R.id.bottom_tv;
      TextView bottomTv = rootView.findViewById(id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewRestrictionUserGroupAccessBinding(rootView, authorIv, bottomTv, titleTv);
    }
    // Reached only by a break; the numeric ID is turned into its resource name so the message
    // shows which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
