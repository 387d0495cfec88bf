/*
 * Binds one inline comment thread item: author avatar, author name, date, rendered comment body,
 * guest lozenge, like icon, more icon and like count text. Both inflate overloads feed the
 * inflated root into bind. bind resolves the eight children in a fixed order, each as the view
 * class its field declares, and builds the binding only when all are found. The thread header
 * binding also embeds this class by calling bind on a child view rather than inflating.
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
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererView;

public final class ViewInlineCommentThreadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView authorIv;

  @NonNull
  public final SecureTextView authorTv;

  @NonNull
  public final TextView commentDateTv;

  /**
   * Declared as a NativeRendererView, so the lookup throws ClassCastException if the layout uses
   * another class for this id.
   */
  @NonNull
  public final NativeRendererView commentNativeAdfContainer;

  @NonNull
  public final LozengeView inlineCommentAuthorGuestLozenge;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView nLikesTv;

  private ViewInlineCommentThreadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView authorIv, @NonNull SecureTextView authorTv,
      @NonNull TextView commentDateTv, @NonNull NativeRendererView commentNativeAdfContainer,
      @NonNull LozengeView inlineCommentAuthorGuestLozenge, @NonNull ImageView likeIv,
      @NonNull ImageView moreIv, @NonNull TextView nLikesTv) {
    this.rootView = rootView;
    this.authorIv = authorIv;
    this.authorTv = authorTv;
    this.commentDateTv = commentDateTv;
    this.commentNativeAdfContainer = commentNativeAdfContainer;
    this.inlineCommentAuthorGuestLozenge = inlineCommentAuthorGuestLozenge;
    this.likeIv = likeIv;
    this.moreIv = moreIv;
    this.nLikesTv = nLikesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInlineCommentThreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlineCommentThreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the item's own root, which bind needs; the parent,
    // if any, only provides layout params.
    View root = inflater.inflate(R.layout.view_inline_comment_thread_item, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlineCommentThreadItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The eight lookups run in field order. The first null stops the block, so once one view is
    // missing, later ids are never checked.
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
      // findViewById searches the whole subtree, root included, and returns only the first view
      // carrying this id.
      NativeRendererView commentNativeAdfContainer = rootView.findViewById(id);
      if (commentNativeAdfContainer == null) {
        break missingId;
      }

      id = R.id.inline_comment_author_guest_lozenge;
      LozengeView inlineCommentAuthorGuestLozenge = rootView.findViewById(id);
      if (inlineCommentAuthorGuestLozenge == null) {
        break missingId;
      }

      id = R.id.like_iv;
      ImageView likeIv = rootView.findViewById(id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.n_likes_tv;
      TextView nLikesTv = rootView.findViewById(id);
      if (nLikesTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewInlineCommentThreadItemBinding((ConstraintLayout) rootView, authorIv, authorTv,
          commentDateTv, commentNativeAdfContainer, inlineCommentAuthorGuestLozenge, likeIv, moreIv,
          nLikesTv);
    }
    // For example, a layout with all ids except like_iv and n_likes_tv stops at like_iv, so id is
    // R.id.like_iv and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
