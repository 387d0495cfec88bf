/*
 * Binds the view_comment layout for one comment. Its children are an AvatarView, a SecureTextView,
 * a LozengeView, date, like-count, header and reply TextViews, like and more ImageViews, two
 * NativeRendererView containers and three plain views. Unlike the other bindings here, inflate
 * inflates the layout straight into a required parent and binds that parent, so the binding's root
 * is the caller's container rather than a view created here. bind resolves all fourteen children
 * by id and constructs the binding only when each one is present.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererView;

import java.util.Objects;

public final class ViewCommentBinding implements ViewBinding {
  /**
   * Typed as View and never cast, because the root is whatever parent was passed to inflate or
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView authorIv;

  @NonNull
  public final SecureTextView authorTv;

  @NonNull
  public final View bottomDelimiter;

  @NonNull
  public final LozengeView commentAuthorGuestLozenge;

  @NonNull
  public final TextView commentDateTv;

  @NonNull
  public final TextView commentLikeCountTv;

  @NonNull
  public final ImageView commentLikeIv;

  /**
   * Both NativeRendererView fields are mandatory; bind fails if either id is absent.
   */
  @NonNull
  public final NativeRendererView commentNativeAdfContainer;

  @NonNull
  public final NativeRendererView inlineCommentContainer;

  @NonNull
  public final TextView inlineCommentHeaderTv;

  @NonNull
  public final View inlineDelimiterV;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final View separator;

  /**
   * Parameters follow alphabetical field order, matching the order of the lookups in bind.
   */
  private ViewCommentBinding(@NonNull View rootView, @NonNull AvatarView authorIv,
      @NonNull SecureTextView authorTv, @NonNull View bottomDelimiter,
      @NonNull LozengeView commentAuthorGuestLozenge, @NonNull TextView commentDateTv,
      @NonNull TextView commentLikeCountTv, @NonNull ImageView commentLikeIv,
      @NonNull NativeRendererView commentNativeAdfContainer,
      @NonNull NativeRendererView inlineCommentContainer,
      @NonNull TextView inlineCommentHeaderTv, @NonNull View inlineDelimiterV,
      @NonNull ImageView moreIv, @NonNull TextView replyTv, @NonNull View separator) {
    this.rootView = rootView;
    this.authorIv = authorIv;
    this.authorTv = authorTv;
    this.bottomDelimiter = bottomDelimiter;
    this.commentAuthorGuestLozenge = commentAuthorGuestLozenge;
    this.commentDateTv = commentDateTv;
    this.commentLikeCountTv = commentLikeCountTv;
    this.commentLikeIv = commentLikeIv;
    this.commentNativeAdfContainer = commentNativeAdfContainer;
    this.inlineCommentContainer = inlineCommentContainer;
    this.inlineCommentHeaderTv = inlineCommentHeaderTv;
    this.inlineDelimiterV = inlineDelimiterV;
    this.moreIv = moreIv;
    this.replyTv = replyTv;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is required: a null value throws NullPointerException with the message parent
    // before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, two-argument inflate attaches the inflated views to parent; its return
    // value is ignored because bind works on parent.
    inflater.inflate(R.layout.view_comment, parent);
    // Lookups search the whole parent, so if parent already holds a view with one of these ids,
    // findViewById may return that view instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // When bind is called directly, rootView must already contain the comment views, since
      // nothing here inflates them.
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

      id = R.id.bottom_delimiter;
      View bottomDelimiter = rootView.findViewById(id);
      if (bottomDelimiter == null) {
        break missingId;
      }

      id = R.id.comment_author_guest_lozenge;
      LozengeView commentAuthorGuestLozenge = rootView.findViewById(id);
      if (commentAuthorGuestLozenge == null) {
        break missingId;
      }

      id = R.id.comment_date_tv;
      TextView commentDateTv = rootView.findViewById(id);
      if (commentDateTv == null) {
        break missingId;
      }

      id = R.id.comment_like_count_tv;
      TextView commentLikeCountTv = rootView.findViewById(id);
      if (commentLikeCountTv == null) {
        break missingId;
      }

      id = R.id.comment_like_iv;
      ImageView commentLikeIv = rootView.findViewById(id);
      if (commentLikeIv == null) {
        break missingId;
      }

      id = R.id.comment_native_adf_container;
      NativeRendererView commentNativeAdfContainer = rootView.findViewById(id);
      if (commentNativeAdfContainer == null) {
        break missingId;
      }

      id = R.id.inline_comment_container;
      NativeRendererView inlineCommentContainer = rootView.findViewById(id);
      if (inlineCommentContainer == null) {
        break missingId;
      }

      id = R.id.inline_comment_header_tv;
      TextView inlineCommentHeaderTv = rootView.findViewById(id);
      if (inlineCommentHeaderTv == null) {
        break missingId;
      }

      id = R.id.inline_delimiter_v;
      View inlineDelimiterV = rootView.findViewById(id);
      if (inlineDelimiterV == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.reply_tv;
      TextView replyTv = rootView.findViewById(id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View subclass works as the root.
      return new ViewCommentBinding(rootView, authorIv, authorTv, bottomDelimiter,
          commentAuthorGuestLozenge, commentDateTv, commentLikeCountTv, commentLikeIv,
          commentNativeAdfContainer, inlineCommentContainer, inlineCommentHeaderTv,
          inlineDelimiterV, moreIv, replyTv, separator);
    }
    // id names the first of the fourteen lookups that returned null; e.g. a missing separator is
    // reported only after the thirteen lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
