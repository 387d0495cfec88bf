/*
 * Wraps the load-more error layout, exposing its ConstraintLayout root, error text, error icon and
 * retry text view as typed fields. The inflate overloads create the tree and pass its root to
 * bind. Bind looks the three children up in order and returns a holder with final fields. If one
 * of them is missing, binding stops with an exception that names the first absent ID.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

public final class PageTreeNodeLoadMoreErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ImageView inlineErrorIcon;

  /**
   * Declared as a TextView, so the lookup succeeds for any TextView subclass placed under
   * retry_button.
   */
  @NonNull
  public final TextView retryButton;

  private PageTreeNodeLoadMoreErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTv, @NonNull ImageView inlineErrorIcon,
      @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.inlineErrorIcon = inlineErrorIcon;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTreeNodeLoadMoreErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTreeNodeLoadMoreErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_tree_node_load_more_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTreeNodeLoadMoreErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order error_tv, inline_error_icon, retry_button, with id left on the view
    // just sought. So a layout missing both the icon and the retry view reports inline_error_icon.
    missingId: {
      id = R.id.error_tv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.inline_error_icon;
      ImageView inlineErrorIcon = rootView.findViewById(id);
      if (inlineErrorIcon == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // The root cast is done last, so a root of the wrong type is only noticed after all three
      // children have been found.
      return new PageTreeNodeLoadMoreErrorViewBinding((ConstraintLayout) rootView, errorTv,
          inlineErrorIcon, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
