/*
 * Gives typed access to the inline comment thread footer layout: the mini editor, a divider, the
 * reply button with its text, and a reply error section wrapped in its own binding. Callers either
 * inflate the layout or pass an existing root to bind. Both routes end in bind, which looks up
 * each child in order and throws a NullPointerException naming the first missing id. The footer
 * container field is the root view itself, so it and getRoot always return the same
 * ConstraintLayout.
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
import com.atlassian.mobilekit.editor.mini.MiniEditorView;

public final class ViewInlineCommentThreadFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MiniEditorView commentEditor;

  /**
   * Holds the same object as rootView; bind assigns it by casting the root, not by an id lookup.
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

  private ViewInlineCommentThreadFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiniEditorView commentEditor,
      @NonNull ConstraintLayout inlineCommentThreadFooterContainer,
      @NonNull View inlineCommentsDivider, @NonNull FrameLayout replyButton,
      @NonNull ViewCommentEditorErrorBinding replyError, @NonNull AppCompatTextView replyText) {
    this.rootView = rootView;
    this.commentEditor = commentEditor;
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
  public static ViewInlineCommentThreadFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlineCommentThreadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the footer's own root. The parent,
    // when given, only supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.view_inline_comment_thread_footer, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlineCommentThreadFooterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.comment_editor;
      // findViewById checks the root and its descendants. A view with this id but another class
      // makes the assignment throw ClassCastException instead of returning null.
      MiniEditorView commentEditor = rootView.findViewById(id);
      if (commentEditor == null) {
        break missingId;
      }

      // No id is set for this step because the container is the root itself. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any later lookup runs.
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
      // Bound immediately after its view is found, before reply_text is looked up.
      ViewCommentEditorErrorBinding binding_replyError = ViewCommentEditorErrorBinding.bind(replyError);

      id = R.id.reply_text;
      AppCompatTextView replyText = rootView.findViewById(id);
      if (replyText == null) {
        break missingId;
      }

      return new ViewInlineCommentThreadFooterBinding((ConstraintLayout) rootView, commentEditor,
          inlineCommentThreadFooterContainer, inlineCommentsDivider, replyButton,
          binding_replyError, replyText);
    }
    // For example, a layout with every child except reply_text leaves id at R.id.reply_text, so
    // the message names that resource, ending in id/reply_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
