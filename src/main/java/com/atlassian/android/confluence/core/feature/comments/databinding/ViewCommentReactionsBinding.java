/*
 * Wraps a layout whose root is itself a ReactionsView, so the binding has no children to look up.
 * bind casts the given view directly and exposes it twice, as getRoot and as pageCommentReactions,
 * which are the same object.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;
import com.atlassian.mobilekit.module.reactions.ReactionsView;

public final class ViewCommentReactionsBinding implements ViewBinding {
  @NonNull
  private final ReactionsView rootView;

  @NonNull
  public final ReactionsView pageCommentReactions;

  private ViewCommentReactionsBinding(@NonNull ReactionsView rootView,
      @NonNull ReactionsView pageCommentReactions) {
    this.rootView = rootView;
    this.pageCommentReactions = pageCommentReactions;
  }

  @Override
  @NonNull
  public ReactionsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.view_comment_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentReactionsBinding bind(@NonNull View rootView) {
    // There are no id lookups and so no missing-view path, which is why a null root is reported
    // with this explicit message instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ReactionsView pageCommentReactions = (ReactionsView) rootView;

    return new ViewCommentReactionsBinding((ReactionsView) rootView, pageCommentReactions);
  }
}
