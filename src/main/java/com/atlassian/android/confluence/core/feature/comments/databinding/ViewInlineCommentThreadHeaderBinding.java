/*
 * Binds the inline comment thread header: a divider, a reply count text, and an embedded thread
 * item section that gets its own ViewInlineCommentThreadItemBinding. Inflating and binding an
 * existing root both end in bind. bind resolves the three children in order and builds the
 * instance only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class ViewInlineCommentThreadHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Nested item binding, so the header reaches the item's own views through this field's members.
   */
  @NonNull
  public final ViewInlineCommentThreadItemBinding inlineCommentItemContainer;

  @NonNull
  public final TextView numRepliesTv;

  private ViewInlineCommentThreadHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull ViewInlineCommentThreadItemBinding inlineCommentItemContainer,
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
  public static ViewInlineCommentThreadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlineCommentThreadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind gets the inflated header root, not the parent.
    View root = inflater.inflate(R.layout.view_inline_comment_thread_header, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlineCommentThreadHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inline_comment_item_container;
      View inlineCommentItemContainer = rootView.findViewById(id);
      if (inlineCommentItemContainer == null) {
        break missingId;
      }
      // Built from the view found under inline_comment_item_container, before num_replies_tv is
      // looked up.
      ViewInlineCommentThreadItemBinding binding_inlineCommentItemContainer = ViewInlineCommentThreadItemBinding.bind(inlineCommentItemContainer);

      id = R.id.num_replies_tv;
      TextView numRepliesTv = rootView.findViewById(id);
      if (numRepliesTv == null) {
        break missingId;
      }

      return new ViewInlineCommentThreadHeaderBinding((ConstraintLayout) rootView, divider,
          binding_inlineCommentItemContainer, numRepliesTv);
    }
    // For example, with the divider and item section present but num_replies_tv absent, id holds
    // R.id.num_replies_tv and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
