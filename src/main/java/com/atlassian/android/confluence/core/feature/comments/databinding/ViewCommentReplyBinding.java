/*
 * Wraps a layout made of a single TextView, which is both the root and replyTv. inflate creates it
 * detached and optionally adds it to the parent. bind casts the root directly instead of searching
 * by id.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;

public final class ViewCommentReplyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView replyTv;

  private ViewCommentReplyBinding(@NonNull TextView rootView, @NonNull TextView replyTv) {
    this.rootView = rootView;
    this.replyTv = replyTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.view_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentReplyBinding bind(@NonNull View rootView) {
    // Null is reported explicitly, because there is no id lookup whose failure could name the
    // problem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView throws ClassCastException.
    TextView replyTv = (TextView) rootView;

    return new ViewCommentReplyBinding((TextView) rootView, replyTv);
  }
}
