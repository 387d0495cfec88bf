/*
 * Wraps the reaction footer layout, a LinearLayout root holding the reply text view. The inflate
 * overloads create the layout detached, optionally add it to a parent, and pass the root to bind.
 * bind finds the reply view by id or throws with its resource name.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;

public final class ViewCommentReactionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replyTv;

  private ViewCommentReactionFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView replyTv) {
    this.rootView = rootView;
    this.replyTv = replyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentReactionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are generated for the root and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentReactionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView, so inflate returns the new root for bind; a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_comment_reaction_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentReactionFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reply_tv;
      TextView replyTv = (TextView) rootView.findViewById(id);
      if (replyTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ViewCommentReactionFooterBinding((LinearLayout) rootView, replyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
