/*
 * Gives typed access to the emoji-name row layout, a ConstraintLayout root with one TextView. The
 * inflate overloads build it and pass the root to bind, which throws if the TextView is missing.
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

public final class RowEmojiNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emojiName;

  private RowEmojiNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emojiName) {
    this.rootView = rootView;
    this.emojiName = emojiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmojiNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the row unattached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmojiNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_emoji_name, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmojiNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup means any missing-view error names emoji_name.
      id = R.id.emoji_name;
      TextView emojiName = rootView.findViewById(id);
      if (emojiName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child was
      // found.
      return new RowEmojiNameBinding((ConstraintLayout) rootView, emojiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
