/*
 * Wraps a layout whose holder carries only its FrameLayout root, since no child views are
 * referenced. Either inflate overload creates the layout and passes the root to bind, which checks
 * it for null and casts it.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

public final class PageTreeNodeLoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PageTreeNodeLoadingViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTreeNodeLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTreeNodeLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_tree_node_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTreeNodeLoadingViewBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path, so this check gives a null root a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new PageTreeNodeLoadingViewBinding((FrameLayout) rootView);
  }
}
