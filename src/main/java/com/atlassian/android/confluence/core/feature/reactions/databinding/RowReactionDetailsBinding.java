/*
 * Gives typed access to the reaction-details row layout: a ConstraintLayout root with an
 * AvatarView and a name TextView. Either inflate overload builds the row from that layout and
 * passes its root to bind, which looks up the avatar and then the name, throwing on the first one
 * absent.
 */
package com.atlassian.android.confluence.core.feature.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.reactions.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;

public final class RowReactionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView nameTextView;

  private RowReactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in all cases; attachment happens only on true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_reaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReactionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, only avatar_view is reported, since the search stops at the
      // first null.
      id = R.id.avatar_view;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      return new RowReactionDetailsBinding((ConstraintLayout) rootView, avatarView, nameTextView);
    }
    // id still holds the failed lookup, turned into a full name like package:id/name_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
