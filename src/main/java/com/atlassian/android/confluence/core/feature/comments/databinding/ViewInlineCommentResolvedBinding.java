/*
 * Wraps the inline comment resolved layout so callers reach its title text, resolve error section,
 * icon and undo action through typed final fields instead of repeated lookups. Both inflate
 * overloads lead into bind. bind locates each child by id in a fixed order, wraps the error
 * section in its own binding, and only then builds the instance through the private constructor. A
 * layout missing any of the four ids makes bind throw a NullPointerException naming that id, so a
 * caller never receives a half-filled binding.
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

public final class ViewInlineCommentResolvedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentResolvedTitleTv;

  /**
   * Nested binding over the error section, built from the view found under layout_un_resolve_error
   * rather than kept as a plain view reference.
   */
  @NonNull
  public final ViewInlineCommentResolveErrorBinding layoutUnResolveError;

  @NonNull
  public final ImageView resolvedIv;

  @NonNull
  public final TextView undoResolvedAction;

  private ViewInlineCommentResolvedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentResolvedTitleTv,
      @NonNull ViewInlineCommentResolveErrorBinding layoutUnResolveError,
      @NonNull ImageView resolvedIv, @NonNull TextView undoResolvedAction) {
    this.rootView = rootView;
    this.commentResolvedTitleTv = commentResolvedTitleTv;
    this.layoutUnResolveError = layoutUnResolveError;
    this.resolvedIv = resolvedIv;
    this.undoResolvedAction = undoResolvedAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInlineCommentResolvedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlineCommentResolvedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent supply layout params. It also
    // means the call returns the inflated layout root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.view_inline_comment_resolved, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlineCommentResolvedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.comment_resolved_title_tv;
      TextView commentResolvedTitleTv = rootView.findViewById(id);
      if (commentResolvedTitleTv == null) {
        break missingId;
      }

      id = R.id.layout_un_resolve_error;
      View layoutUnResolveError = rootView.findViewById(id);
      if (layoutUnResolveError == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups
      // run.
      ViewInlineCommentResolveErrorBinding binding_layoutUnResolveError = ViewInlineCommentResolveErrorBinding.bind(layoutUnResolveError);

      id = R.id.resolved_iv;
      ImageView resolvedIv = rootView.findViewById(id);
      if (resolvedIv == null) {
        break missingId;
      }

      id = R.id.undo_resolved_action;
      TextView undoResolvedAction = rootView.findViewById(id);
      if (undoResolvedAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ViewInlineCommentResolvedBinding((ConstraintLayout) rootView, commentResolvedTitleTv,
          binding_layoutUnResolveError, resolvedIv, undoResolvedAction);
    }
    // For example, if only resolved_iv is absent, id still holds R.id.resolved_iv from the third
    // lookup, and the message ends with that resource name, ending in id/resolved_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
