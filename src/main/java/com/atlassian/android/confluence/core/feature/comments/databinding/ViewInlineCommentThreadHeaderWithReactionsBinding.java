/*
 * Binds the header variant whose embedded item section uses
 * ViewInlineCommentThreadItemWithReactionsBinding in place of the plain item binding. The flow
 * matches the plain header: inflate produces the root, and bind resolves the divider, the item
 * section and the reply count text in that order. bind wraps the item section and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;

public final class ViewInlineCommentThreadHeaderWithReactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Nested binding over the reactions item section, reached through this field's members.
   */
  @NonNull
  public final ViewInlineCommentThreadItemWithReactionsBinding inlineCommentItemContainer;

  @NonNull
  public final TextView numRepliesTv;

  private ViewInlineCommentThreadHeaderWithReactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull ViewInlineCommentThreadItemWithReactionsBinding inlineCommentItemContainer,
      @NonNull TextView numRepliesTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.inlineCommentItemContainer = inlineCommentItemContainer;
    this.numRepliesTv = numRepliesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInlineCommentThreadHeaderWithReactionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlineCommentThreadHeaderWithReactionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned because attachToRoot is false; attaching, if requested,
    // happens below.
    View root = inflater.inflate(R.layout.view_inline_comment_thread_header_with_reactions, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlineCommentThreadHeaderWithReactionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // This lookup uses the camel-case id inlineCommentItemContainer, unlike
      // inline_comment_item_container in the plain header, so the layout must declare this exact
      // id.
      id = R.id.inlineCommentItemContainer;
      View inlineCommentItemContainer = rootView.findViewById(id);
      if (inlineCommentItemContainer == null) {
        break missingId;
      }
      // Built right after its view is found; the reply count lookup follows.
      ViewInlineCommentThreadItemWithReactionsBinding binding_inlineCommentItemContainer = ViewInlineCommentThreadItemWithReactionsBinding.bind(inlineCommentItemContainer);

      id = R.id.num_replies_tv;
      TextView numRepliesTv = rootView.findViewById(id);
      if (numRepliesTv == null) {
        break missingId;
      }

      return new ViewInlineCommentThreadHeaderWithReactionsBinding((ConstraintLayout) rootView,
          divider, binding_inlineCommentItemContainer, numRepliesTv);
    }
    // For example, if the layout names the item section inline_comment_item_container instead, id
    // here is R.id.inlineCommentItemContainer and the message ends with
    // id/inlineCommentItemContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
