/*
 * Wraps a layout made of a single TextView and exposes it both as the root and as
 * fragmentListEmptyStateV. The inflate overloads create the view, and bind wraps it without any
 * child lookup.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

public final class PageTreeNodeEmptyTreeErrorMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView fragmentListEmptyStateV;

  private PageTreeNodeEmptyTreeErrorMessageBinding(@NonNull TextView rootView,
      @NonNull TextView fragmentListEmptyStateV) {
    this.rootView = rootView;
    this.fragmentListEmptyStateV = fragmentListEmptyStateV;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTreeNodeEmptyTreeErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTreeNodeEmptyTreeErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_tree_node_empty_tree_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTreeNodeEmptyTreeErrorMessageBinding bind(@NonNull View rootView) {
    // Since nothing is looked up, this is the only check; a null root fails here with a message
    // naming the parameter, rather than later with a bare NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to this one view; a root of another type fails with
    // ClassCastException.
    TextView fragmentListEmptyStateV = (TextView) rootView;

    return new PageTreeNodeEmptyTreeErrorMessageBinding((TextView) rootView,
        fragmentListEmptyStateV);
  }
}
