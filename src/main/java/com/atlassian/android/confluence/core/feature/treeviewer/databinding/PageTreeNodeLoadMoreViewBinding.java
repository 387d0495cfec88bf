/*
 * Wraps the load-more row layout, exposing its FrameLayout root and the TextView inside it through
 * typed fields. The inflate overloads create the tree and pass the root to bind. Bind finds the
 * text view, casts the root and returns a holder with final fields. If the text view is absent,
 * bind throws an exception naming its ID.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

public final class PageTreeNodeLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView expandTv;

  private PageTreeNodeLoadMoreViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView expandTv) {
    this.rootView = rootView;
    this.expandTv = expandTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTreeNodeLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTreeNodeLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is done below through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.page_tree_node_load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTreeNodeLoadMoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expand_tv;
      TextView expandTv = rootView.findViewById(id);
      if (expandTv == null) {
        break missingId;
      }

      // The cast follows the lookup, so a wrong root type shows up as ClassCastException only
      // after expand_tv has been found.
      return new PageTreeNodeLoadMoreViewBinding((FrameLayout) rootView, expandTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
