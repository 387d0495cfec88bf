/*
 * Binds the page-comments header text view onto a container the caller supplies, and uses that
 * container as the binding's root. inflate attaches the layout's content to the parent. bind then
 * looks up the single text view and throws with its resource name if it is absent.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;

import java.util.Objects;

public final class ViewCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView pageCommentsHeaderTv;

  private ViewCommentHeaderBinding(@NonNull View rootView,
      @NonNull TextView pageCommentsHeaderTv) {
    this.rootView = rootView;
    this.pageCommentsHeaderTv = pageCommentsHeaderTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent; this binding cannot be created detached.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_comment_header, parent);
    // getRoot will return this parent, so lookups search the parent's whole subtree, including
    // views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewCommentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_comments_header_tv;
      TextView pageCommentsHeaderTv = (TextView) rootView.findViewById(id);
      if (pageCommentsHeaderTv == null) {
        break missingId;
      }

      return new ViewCommentHeaderBinding(rootView, pageCommentsHeaderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
