/*
 * Binds the empty-comments layout, a text view and an image, onto a container the caller supplies.
 * Its inflate adds the layout's views directly into that parent and then binds the parent itself,
 * so getRoot returns the caller's container rather than a new view. bind throws with the missing
 * view's resource name if either child is absent.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;

import java.util.Objects;

public final class ViewCommentEmptyItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView commentsEmptyText;

  @NonNull
  public final AppCompatImageView commentsEmptyView;

  private ViewCommentEmptyItemBinding(@NonNull View rootView, @NonNull TextView commentsEmptyText,
      @NonNull AppCompatImageView commentsEmptyView) {
    this.rootView = rootView;
    this.commentsEmptyText = commentsEmptyText;
    this.commentsEmptyView = commentsEmptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with NullPointerException before anything is inflated, since the
    // parent becomes the root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate overload attaches the content at once, so no addView
    // step follows.
    inflater.inflate(R.layout.view_comment_empty_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommentEmptyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the throw below reports whichever child was not found.
    missingId: {
      id = R.id.comments_empty_text;
      TextView commentsEmptyText = (TextView) rootView.findViewById(id);
      if (commentsEmptyText == null) {
        break missingId;
      }

      id = R.id.comments_empty_view;
      AppCompatImageView commentsEmptyView = (AppCompatImageView) rootView.findViewById(id);
      if (commentsEmptyView == null) {
        break missingId;
      }

      return new ViewCommentEmptyItemBinding(rootView, commentsEmptyText, commentsEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
