/*
 * Gives typed access to the emoji tab layout: a ConstraintLayout root holding a count TextView and
 * an emoji ImageView. The inflate overloads build it and hand the root to bind, which finds
 * countText, then emojiImage, and throws on the first absent one, so an instance never holds a
 * null view.
 */
package com.atlassian.android.confluence.core.feature.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.reactions.R;

public final class ViewEmojiTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView emojiImage;

  private ViewEmojiTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText,
      @NonNull ImageView emojiImage) {
    this.rootView = rootView;
    this.countText = countText;
    this.emojiImage = emojiImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmojiTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false return the tab view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmojiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below only when the flag is true; a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_emoji_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmojiTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.emojiImage;
      ImageView emojiImage = rootView.findViewById(id);
      if (emojiImage == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a wrong root type surfaces as ClassCastException
      // only when both children exist.
      return new ViewEmojiTabBinding((ConstraintLayout) rootView, countText, emojiImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
