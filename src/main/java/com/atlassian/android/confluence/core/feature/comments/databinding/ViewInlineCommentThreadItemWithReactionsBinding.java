/*
 * Binds the reactions variant of an inline comment thread item. It keeps the avatar, author name,
 * date, rendered body, guest lozenge and more icon of the plain item, but replaces the like icon
 * and like count with a ReactionsView. The inflate overloads pass the inflated root to bind, which
 * resolves the seven children in order and builds the binding only when every one is present. The
 * reactions header binding embeds this class by calling bind on its item section view.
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
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.reactions.ReactionsView;
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererView;

public final class ViewInlineCommentThreadItemWithReactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView authorIv;

  @NonNull
  public final SecureTextView authorTv;

  @NonNull
  public final TextView commentDateTv;

  @NonNull
  public final NativeRendererView commentNativeAdfContainer;

  @NonNull
  public final LozengeView inlineCommentAuthorGuestLozenge;

  /**
   * Takes the place of the plain item's like icon and count; bind finds it under the id
   * inline_comment_reactions.
   */
  @NonNull
  public final ReactionsView inlineCommentReactions;

  @NonNull
  public final ImageView moreIv;

  private ViewInlineCommentThreadItemWithReactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView authorIv, @NonNull SecureTextView authorTv,
      @NonNull TextView commentDateTv, @NonNull NativeRendererView commentNativeAdfContainer,
      @NonNull LozengeView inlineCommentAuthorGuestLozenge,
      @NonNull ReactionsView inlineCommentReactions, @NonNull ImageView moreIv) {
    this.rootView = rootView;
    this.authorIv = authorIv;
    this.authorTv = authorTv;
    this.commentDateTv = commentDateTv;
    this.commentNativeAdfContainer = commentNativeAdfContainer;
    this.inlineCommentAuthorGuestLozenge = inlineCommentAuthorGuestLozenge;
    this.inlineCommentReactions = inlineCommentReactions;
    this.moreIv = moreIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInlineCommentThreadItemWithReactionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlineCommentThreadItemWithReactionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated item root because attachToRoot is false.
    View root = inflater.inflate(R.layout.view_inline_comment_thread_item_with_reactions, parent, false);
    // A non-null parent is required when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlineCommentThreadItemWithReactionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id before searching, so whichever search returns null leaves its own id
    // in place for the message.
    missingId: {
      id = R.id.author_iv;
      AvatarView authorIv = rootView.findViewById(id);
      if (authorIv == null) {
        break missingId;
      }

      id = R.id.author_tv;
      SecureTextView authorTv = rootView.findViewById(id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.comment_date_tv;
      TextView commentDateTv = rootView.findViewById(id);
      if (commentDateTv == null) {
        break missingId;
      }

      id = R.id.comment_native_adf_container;
      NativeRendererView commentNativeAdfContainer = rootView.findViewById(id);
      if (commentNativeAdfContainer == null) {
        break missingId;
      }

      id = R.id.inline_comment_author_guest_lozenge;
      LozengeView inlineCommentAuthorGuestLozenge = rootView.findViewById(id);
      if (inlineCommentAuthorGuestLozenge == null) {
        break missingId;
      }

      // Looked up after the guest lozenge and before more_iv. A layout that lacks
      // inline_comment_reactions, such as one built for the plain item, stops here.
      id = R.id.inline_comment_reactions;
      ReactionsView inlineCommentReactions = rootView.findViewById(id);
      if (inlineCommentReactions == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class throws ClassCastException.
      return new ViewInlineCommentThreadItemWithReactionsBinding((ConstraintLayout) rootView,
          authorIv, authorTv, commentDateTv, commentNativeAdfContainer,
          inlineCommentAuthorGuestLozenge, inlineCommentReactions, moreIv);
    }
    // For example, binding a view that has author_iv through inline_comment_author_guest_lozenge
    // but no inline_comment_reactions leaves id at R.id.inline_comment_reactions, and the message
    // ends with id/inline_comment_reactions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
