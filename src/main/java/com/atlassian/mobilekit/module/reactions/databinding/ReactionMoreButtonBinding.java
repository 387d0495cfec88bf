/*
 * Binds the more-button layout by merging it into a caller's parent and finding the single
 * ImageButton under that parent. The parent becomes the binding root, so getRoot returns it rather
 * than a view created by inflation.
 */
package com.atlassian.mobilekit.module.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.reactions.R;

import java.util.Objects;

public final class ReactionMoreButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton moreButton;

  private ReactionMoreButtonBinding(@NonNull View rootView, @NonNull ImageButton moreButton) {
    this.rootView = rootView;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Merging needs a real parent, so a null parent fails here before inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.reaction_more_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ReactionMoreButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup fall through to one shared error path that reports
    // the missing resource's name.
    missingId: {
      id = R.id.more_button;
      ImageButton moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      return new ReactionMoreButtonBinding(rootView, moreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
