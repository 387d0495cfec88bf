/*
 * Binds the single-editor variant of the inline comment thread footer, which has the same divider,
 * reply button, reply text and reply error section as the other footer but no editor field. bind
 * takes an inflated root and casts it to serve as the container. It then resolves the four
 * children in order, wrapping the error view in its nested binding; a missing child aborts with a
 * NullPointerException naming it. The inflate overloads only produce the root and hand it to bind.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;

public final class ViewInlineCommentThreadFooterOneeditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it comes from casting the root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout inlineCommentThreadFooterContainer;

  @NonNull
  public final View inlineCommentsDivider;

  @NonNull
  public final FrameLayout replyButton;

  @NonNull
  public final ViewCommentEditorErrorBinding replyError;

  @NonNull
  public final AppCompatTextView replyText;

  private ViewInlineCommentThreadFooterOneeditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inlineCommentThreadFooterContainer,
      @NonNull View inlineCommentsDivider, @NonNull FrameLayout replyButton,
      @NonNull ViewCommentEditorErrorBinding replyError, @NonNull AppCompatTextView replyText) {
    this.rootView = rootView;
    this.inlineCommentThreadFooterContainer = inlineCommentThreadFooterContainer;
    this.inlineCommentsDivider = inlineCommentsDivider;
    this.replyButton = replyButton;
    this.replyError = replyError;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInlineCommentThreadFooterOneeditorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlineCommentThreadFooterOneeditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root even when a parent is given, so bind
    // sees this layout and not the parent.
    View root = inflater.inflate(R.layout.view_inline_comment_thread_footer_oneeditor, parent, false);
    // Requires a non-null parent when true, since addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlineCommentThreadFooterOneeditorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs first, before id is ever assigned. That is allowed because no break occurs
      // until the divider lookup sets id. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout inlineCommentThreadFooterContainer = (ConstraintLayout) rootView;

      id = R.id.inline_comments_divider;
      View inlineCommentsDivider = rootView.findViewById(id);
      if (inlineCommentsDivider == null) {
        break missingId;
      }

      id = R.id.reply_button;
      FrameLayout replyButton = rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.reply_error;
      View replyError = rootView.findViewById(id);
      if (replyError == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the reply text
      // lookup.
      ViewCommentEditorErrorBinding binding_replyError = ViewCommentEditorErrorBinding.bind(replyError);

      id = R.id.reply_text;
      AppCompatTextView replyText = rootView.findViewById(id);
      if (replyText == null) {
        break missingId;
      }

      return new ViewInlineCommentThreadFooterOneeditorBinding((ConstraintLayout) rootView,
          inlineCommentThreadFooterContainer, inlineCommentsDivider, replyButton,
          binding_replyError, replyText);
    }
    // If, say, reply_button is missing, id was last set to R.id.reply_button, and the thrown
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
