/*
 * Binds the inline-comment count header, a ConstraintLayout root holding chevron images and text
 * views. The inflate overloads create the layout detached, optionally add it to a parent, and pass
 * the root to bind. bind resolves each child by id in a fixed order and throws with the resource
 * name of the first missing view.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;

public final class ViewInlineCommentCountHeaderWithResolveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The down and up chevrons are separate views that share no state here; showing or hiding one
   * against the other is left to callers.
   */
  @NonNull
  public final ImageView chevronDownIvResolve;

  @NonNull
  public final ImageView chevronUpIvResolve;

  @NonNull
  public final TextView resolveButton;

  @NonNull
  public final TextView xOfYInlineCommentsTv;

  private ViewInlineCommentCountHeaderWithResolveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronDownIvResolve, @NonNull ImageView chevronUpIvResolve,
      @NonNull TextView resolveButton, @NonNull TextView xOfYInlineCommentsTv) {
    this.rootView = rootView;
    this.chevronDownIvResolve = chevronDownIvResolve;
    this.chevronUpIvResolve = chevronUpIvResolve;
    this.resolveButton = resolveButton;
    this.xOfYInlineCommentsTv = xOfYInlineCommentsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInlineCommentCountHeaderWithResolveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlineCommentCountHeaderWithResolveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_inline_comment_count_header_with_resolve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlineCommentCountHeaderWithResolveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it names the view that was not found; e.g.
    // if only resolve_button is missing, both chevrons pass and id is R.id.resolve_button at the
    // throw.
    missingId: {
      id = R.id.chevron_down_iv_resolve;
      ImageView chevronDownIvResolve = (ImageView) rootView.findViewById(id);
      if (chevronDownIvResolve == null) {
        break missingId;
      }

      id = R.id.chevron_up_iv_resolve;
      ImageView chevronUpIvResolve = (ImageView) rootView.findViewById(id);
      if (chevronUpIvResolve == null) {
        break missingId;
      }

      id = R.id.resolve_button;
      TextView resolveButton = (TextView) rootView.findViewById(id);
      if (resolveButton == null) {
        break missingId;
      }

      id = R.id.x_of_y_inline_comments_tv;
      TextView xOfYInlineCommentsTv = (TextView) rootView.findViewById(id);
      if (xOfYInlineCommentsTv == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after all
      // child lookups have succeeded.
      return new ViewInlineCommentCountHeaderWithResolveBinding((ConstraintLayout) rootView,
          chevronDownIvResolve, chevronUpIvResolve, resolveButton, xOfYInlineCommentsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
