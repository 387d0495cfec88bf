/*
 * Holds the views of the inline comment count header: the root ConstraintLayout, two chevron
 * ImageViews and the count TextView. inflate builds the layout and passes the root to bind, which
 * looks up each required view by id. If any view is absent, bind throws before creating the
 * binding, so each public field of a created binding is non-null.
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

public final class ViewInlineCommentCountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronDownIv;

  @NonNull
  public final ImageView chevronUpIv;

  @NonNull
  public final TextView xOfYInlineCommentsTv;

  private ViewInlineCommentCountHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronDownIv, @NonNull ImageView chevronUpIv,
      @NonNull TextView xOfYInlineCommentsTv) {
    this.rootView = rootView;
    this.chevronDownIv = chevronDownIv;
    this.chevronUpIv = chevronUpIv;
    this.xOfYInlineCommentsTv = xOfYInlineCommentsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInlineCommentCountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlineCommentCountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent only supplying layout parameters, and added
    // afterwards when asked; attachToParent set to true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_inline_comment_count_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlineCommentCountHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id
    // pointing at that view and the error names it; e.g. with no chevron_up_iv the message ends
    // with that id's resource name.
    missingId: {
      id = R.id.chevron_down_iv;
      ImageView chevronDownIv = (ImageView) rootView.findViewById(id);
      if (chevronDownIv == null) {
        break missingId;
      }

      id = R.id.chevron_up_iv;
      ImageView chevronUpIv = (ImageView) rootView.findViewById(id);
      if (chevronUpIv == null) {
        break missingId;
      }

      id = R.id.x_of_y_inline_comments_tv;
      TextView xOfYInlineCommentsTv = (TextView) rootView.findViewById(id);
      if (xOfYInlineCommentsTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ViewInlineCommentCountHeaderBinding((ConstraintLayout) rootView, chevronDownIv,
          chevronUpIv, xOfYInlineCommentsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
