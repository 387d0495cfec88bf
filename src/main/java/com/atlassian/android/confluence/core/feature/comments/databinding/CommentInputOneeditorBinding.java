/*
 * Binds the views of the comment_input_oneeditor layout to typed fields: a placeholder, an error
 * area, an actions container, jump-to-comments count and icon, like and share icons, and a
 * separator. The error area is exposed as its own ViewCommentEditorErrorBinding rather than a
 * plain View. Views are checked in a fixed order, and the first absent one stops binding with an
 * exception naming it.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;

import java.util.Objects;

public final class CommentInputOneeditorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView commentPlaceholder;

  /**
   * Holds a nested binding built from the comments_error view, so its children are reached through
   * this field.
   */
  @NonNull
  public final ViewCommentEditorErrorBinding commentsError;

  @NonNull
  public final LinearLayout editorActionsContainer;

  @NonNull
  public final TextView jumpToCommentsCount;

  @NonNull
  public final ImageView jumpToCommentsIv;

  @NonNull
  public final ImageView pageLikeIv;

  @NonNull
  public final ImageView pageShareIv;

  @NonNull
  public final View separatorV;

  private CommentInputOneeditorBinding(@NonNull View rootView,
      @NonNull TextView commentPlaceholder, @NonNull ViewCommentEditorErrorBinding commentsError,
      @NonNull LinearLayout editorActionsContainer, @NonNull TextView jumpToCommentsCount,
      @NonNull ImageView jumpToCommentsIv, @NonNull ImageView pageLikeIv,
      @NonNull ImageView pageShareIv, @NonNull View separatorV) {
    this.rootView = rootView;
    this.commentPlaceholder = commentPlaceholder;
    this.commentsError = commentsError;
    this.editorActionsContainer = editorActionsContainer;
    this.jumpToCommentsCount = jumpToCommentsCount;
    this.jumpToCommentsIv = jumpToCommentsIv;
    this.pageLikeIv = pageLikeIv;
    this.pageShareIv = pageShareIv;
    this.separatorV = separatorV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with the layout attached to parent and then binds parent itself, so the returned root
   * is parent.
   */
  @NonNull
  public static CommentInputOneeditorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.comment_input_oneeditor, parent);
    return bind(parent);
  }

  @NonNull
  public static CommentInputOneeditorBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception reports the exact view that was not
    // found.
    int id;
    // Lookups run in field order and the first missing view breaks out; with both
    // jump_to_comments_iv and page_share_iv absent, only jump_to_comments_iv is reported, because
    // the later lookups never run.
    missingId: {
      id = R.id.comment_placeholder;
      TextView commentPlaceholder = rootView.findViewById(id);
      if (commentPlaceholder == null) {
        break missingId;
      }

      id = R.id.comments_error;
      View commentsError = rootView.findViewById(id);
      if (commentsError == null) {
        break missingId;
      }
      // Binding the nested error layout can throw its own exception if views inside it are
      // missing, before the remaining lookups here run.
      ViewCommentEditorErrorBinding binding_commentsError = ViewCommentEditorErrorBinding.bind(commentsError);

      id = R.id.editor_actions_container;
      LinearLayout editorActionsContainer = rootView.findViewById(id);
      if (editorActionsContainer == null) {
        break missingId;
      }

      id = R.id.jump_to_comments_count;
      TextView jumpToCommentsCount = rootView.findViewById(id);
      if (jumpToCommentsCount == null) {
        break missingId;
      }

      id = R.id.jump_to_comments_iv;
      ImageView jumpToCommentsIv = rootView.findViewById(id);
      if (jumpToCommentsIv == null) {
        break missingId;
      }

      id = R.id.page_like_iv;
      ImageView pageLikeIv = rootView.findViewById(id);
      if (pageLikeIv == null) {
        break missingId;
      }

      id = R.id.page_share_iv;
      ImageView pageShareIv = rootView.findViewById(id);
      if (pageShareIv == null) {
        break missingId;
      }

      id = R.id.separator_v;
      View separatorV = rootView.findViewById(id);
      if (separatorV == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each field is non-null as the annotations
      // state.
      return new CommentInputOneeditorBinding(rootView, commentPlaceholder, binding_commentsError,
          editorActionsContainer, jumpToCommentsCount, jumpToCommentsIv, pageLikeIv, pageShareIv,
          separatorV);
    }
    // Only reached through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
