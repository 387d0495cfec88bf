/*
 * Binds the inline-comment load error layout, a ConstraintLayout root with an image and two text
 * views. inflate produces the root either detached or added to a parent. bind looks up the three
 * children by id in order and throws NullPointerException with the missing view's resource name
 * rather than returning an incomplete binding.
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

public final class ViewInlineCommentLoadErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView loadErrorDetailTv;

  @NonNull
  public final TextView loadErrorTitleTv;

  private ViewInlineCommentLoadErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorIv, @NonNull TextView loadErrorDetailTv,
      @NonNull TextView loadErrorTitleTv) {
    this.rootView = rootView;
    this.errorIv = errorIv;
    this.loadErrorDetailTv = loadErrorDetailTv;
    this.loadErrorTitleTv = loadErrorTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInlineCommentLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no generated layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlineCommentLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when it is present, but attaching waits for addView so
    // that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_inline_comment_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlineCommentLoadErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run error_iv, then load_error_detail_tv, then load_error_title_tv; if the detail and
    // the title are both missing, the detail id is the one reported.
    missingId: {
      id = R.id.error_iv;
      ImageView errorIv = (ImageView) rootView.findViewById(id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.load_error_detail_tv;
      TextView loadErrorDetailTv = (TextView) rootView.findViewById(id);
      if (loadErrorDetailTv == null) {
        break missingId;
      }

      id = R.id.load_error_title_tv;
      TextView loadErrorTitleTv = (TextView) rootView.findViewById(id);
      if (loadErrorTitleTv == null) {
        break missingId;
      }

      return new ViewInlineCommentLoadErrorBinding((ConstraintLayout) rootView, errorIv,
          loadErrorDetailTv, loadErrorTitleTv);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is not found in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
