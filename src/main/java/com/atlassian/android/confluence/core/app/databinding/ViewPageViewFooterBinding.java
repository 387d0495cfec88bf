/*
 * Binds view_page_view_footer, whose views are inflated straight into a caller-supplied parent
 * that becomes the root. bind looks up the comment count text, comment icon, like-count
 * AvatarGroup, like empty-state text and like icon in that order, and throws naming the first one
 * absent. The binding holds no state beyond these references.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarGroup;

/**
 * A view binding class for view_page_view_footer.xml.
 */
@SuppressWarnings("all")
public final class ViewPageViewFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView footerCommentCountTv;

  @NonNull
  public final ImageView footerCommentIv;

  @NonNull
  public final AvatarGroup footerLikeCountAg;

  @NonNull
  public final TextView footerLikeEmptyStateTv;

  @NonNull
  public final ImageView footerLikeIv;

  private ViewPageViewFooterBinding(@NonNull View rootView,
      @NonNull TextView footerCommentCountTv, @NonNull ImageView footerCommentIv,
      @NonNull AvatarGroup footerLikeCountAg, @NonNull TextView footerLikeEmptyStateTv,
      @NonNull ImageView footerLikeIv) {
    this.rootView = rootView;
    this.footerCommentCountTv = footerCommentCountTv;
    this.footerCommentIv = footerCommentIv;
    this.footerLikeCountAg = footerLikeCountAg;
    this.footerLikeEmptyStateTv = footerLikeEmptyStateTv;
    this.footerLikeIv = footerLikeIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required since it receives the inflated views and is bound as root; null fails
    // here with a named NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the bound root is parent and not the
    // layout's own top view.
    inflater.inflate(R.layout.view_page_view_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPageViewFooterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each of the five ids comes from the core module's R, and each lookup overwrites id before
      // its null check.
      id = com.atlassian.android.confluence.core.R.id.footer_comment_count_tv;
      TextView footerCommentCountTv = rootView.findViewById(id);
      if (footerCommentCountTv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.footer_comment_iv;
      ImageView footerCommentIv = rootView.findViewById(id);
      if (footerCommentIv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.footer_like_count_ag;
      // The AvatarGroup is cast at assignment; a view with this id but another class throws
      // ClassCastException rather than reaching the missing-view path.
      AvatarGroup footerLikeCountAg = rootView.findViewById(id);
      if (footerLikeCountAg == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.footer_like_empty_state_tv;
      TextView footerLikeEmptyStateTv = rootView.findViewById(id);
      if (footerLikeEmptyStateTv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.footer_like_iv;
      ImageView footerLikeIv = rootView.findViewById(id);
      if (footerLikeIv == null) {
        break missingId;
      }

      // Arguments follow the lookup order, with parent passed through as root.
      return new ViewPageViewFooterBinding(rootView, footerCommentCountTv, footerCommentIv,
          footerLikeCountAg, footerLikeEmptyStateTv, footerLikeIv);
    }
    // Only reached via break; for example, a footer lacking both like views reports
    // footer_like_empty_state_tv, which is checked before footer_like_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
