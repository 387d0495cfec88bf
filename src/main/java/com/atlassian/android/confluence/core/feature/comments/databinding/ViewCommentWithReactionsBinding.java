/*
 * Binds a comment row layout onto a container the caller supplies; its twelve child views include
 * an AvatarView, a LozengeView, two NativeRendererView containers and a ViewStub. inflate adds the
 * layout's content straight into that parent and binds the parent itself, so getRoot is the
 * caller's container. bind resolves the children by id in alphabetical order of their names and
 * throws with the resource name of the first one missing, so it never returns a binding with a
 * field unset.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererView;

import java.util.Objects;

public final class ViewCommentWithReactionsBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whichever view was given to bind, not a view this
   * class creates.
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
  public final NativeRendererView commentNativeAdfContainer;

  @NonNull
  public final NativeRendererView inlineCommentContainer;

  @NonNull
  public final TextView inlineCommentHeaderTv;

  @NonNull
  public final View inlineDelimiterV;

  @NonNull
  public final ImageView moreIv;

  /**
   * Holds the stub itself. Once ViewStub.inflate runs, the stub is removed from the hierarchy and
   * replaced by the inflated view, so this field no longer refers to a displayed child.
   */
  @NonNull
  public final ViewStub pageCommentReactionsOrReply;

  @NonNull
  public final View separator;

  private ViewCommentWithReactionsBinding(@NonNull View rootView, @NonNull AvatarView authorIv,
      @NonNull SecureTextView authorTv, @NonNull View bottomDelimiter,
      @NonNull LozengeView commentAuthorGuestLozenge, @NonNull TextView commentDateTv,
      @NonNull NativeRendererView commentNativeAdfContainer,
      @NonNull NativeRendererView inlineCommentContainer,
      @NonNull TextView inlineCommentHeaderTv, @NonNull View inlineDelimiterV,
      @NonNull ImageView moreIv, @NonNull ViewStub pageCommentReactionsOrReply,
      @NonNull View separator) {
    this.rootView = rootView;
    this.authorIv = authorIv;
    this.authorTv = authorTv;
    this.bottomDelimiter = bottomDelimiter;
    this.commentAuthorGuestLozenge = commentAuthorGuestLozenge;
    this.commentDateTv = commentDateTv;
    this.commentNativeAdfContainer = commentNativeAdfContainer;
    this.inlineCommentContainer = inlineCommentContainer;
    this.inlineCommentHeaderTv = inlineCommentHeaderTv;
    this.inlineDelimiterV = inlineDelimiterV;
    this.moreIv = moreIv;
    this.pageCommentReactionsOrReply = pageCommentReactionsOrReply;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentWithReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, because the parent is the view this
    // binding wraps.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches the content to the non-null parent at once, so no addView call is
    // needed.
    inflater.inflate(R.layout.view_comment_with_reactions, parent);
    // Because the parent is bound, every findViewById below searches the parent's whole subtree,
    // including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewCommentWithReactionsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in alphabetical order of id name, and that order decides what is reported
    // when several views are missing; e.g. with both more_iv and separator absent, the break
    // happens at more_iv and its name is the one thrown.
    missingId: {
      id = R.id.author_iv;
      AvatarView authorIv = (AvatarView) rootView.findViewById(id);
      if (authorIv == null) {
        break missingId;
      }

      id = R.id.author_tv;
      SecureTextView authorTv = (SecureTextView) rootView.findViewById(id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.bottom_delimiter;
      View bottomDelimiter = rootView.findViewById(id);
      if (bottomDelimiter == null) {
        break missingId;
      }

      id = R.id.comment_author_guest_lozenge;
      LozengeView commentAuthorGuestLozenge = (LozengeView) rootView.findViewById(id);
      if (commentAuthorGuestLozenge == null) {
        break missingId;
      }

      id = R.id.comment_date_tv;
      TextView commentDateTv = (TextView) rootView.findViewById(id);
      if (commentDateTv == null) {
        break missingId;
      }

      id = R.id.comment_native_adf_container;
      // Both renderer containers have the same type, so swapped ids in the layout would still bind
      // without error; only the id tells them apart.
      NativeRendererView commentNativeAdfContainer = (NativeRendererView) rootView.findViewById(id);
      if (commentNativeAdfContainer == null) {
        break missingId;
      }

      id = R.id.inline_comment_container;
      NativeRendererView inlineCommentContainer = (NativeRendererView) rootView.findViewById(id);
      if (inlineCommentContainer == null) {
        break missingId;
      }

      id = R.id.inline_comment_header_tv;
      TextView inlineCommentHeaderTv = (TextView) rootView.findViewById(id);
      if (inlineCommentHeaderTv == null) {
        break missingId;
      }

      id = R.id.inline_delimiter_v;
      View inlineDelimiterV = rootView.findViewById(id);
      if (inlineDelimiterV == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = (ImageView) rootView.findViewById(id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.page_comment_reactions_or_reply;
      ViewStub pageCommentReactionsOrReply = (ViewStub) rootView.findViewById(id);
      if (pageCommentReactionsOrReply == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      return new ViewCommentWithReactionsBinding(rootView, authorIv, authorTv, bottomDelimiter,
          commentAuthorGuestLozenge, commentDateTv, commentNativeAdfContainer, inlineCommentContainer,
          inlineCommentHeaderTv, inlineDelimiterV, moreIv, pageCommentReactionsOrReply, separator);
    }
    // getResourceName converts the stored id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
