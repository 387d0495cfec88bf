/*
 * Wraps a layout with a CoordinatorLayout root that holds an app bar, a toolbar and a fragment
 * container, exposing each as a typed field. The inflate overloads create the tree and pass its
 * root to bind. Bind treats the root itself as mainContent, then looks up the app bar, the toolbar
 * and the container in that order. Any view not found stops binding with an exception naming the
 * first missing ID.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentTreeWithToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the private root, since the layout's root carries this role.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final Toolbar titleTb;

  @NonNull
  public final FragmentContainerView treeNavHost;

  private FragmentTreeWithToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull AppBarLayout titleAbl,
      @NonNull Toolbar titleTb, @NonNull FragmentContainerView treeNavHost) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
    this.treeNavHost = treeNavHost;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreeWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreeWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, and attachment comes from the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tree_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreeWithToolbarBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a CoordinatorLayout fails with
    // ClassCastException even when all the children exist.
    CoordinatorLayout mainContent = (CoordinatorLayout) rootView;
    int id;
    // Each failed lookup breaks out with id left on the view just sought. For example, a layout
    // that lacks title_tb but holds title_abl reports title_tb.
    missingId: {
      id = R.id.title_abl;
      AppBarLayout titleAbl = rootView.findViewById(id);
      if (titleAbl == null) {
        break missingId;
      }

      id = R.id.title_tb;
      Toolbar titleTb = rootView.findViewById(id);
      if (titleTb == null) {
        break missingId;
      }

      id = R.id.tree_nav_host;
      FragmentContainerView treeNavHost = rootView.findViewById(id);
      if (treeNavHost == null) {
        break missingId;
      }

      return new FragmentTreeWithToolbarBinding(mainContent,
          mainContent, titleAbl, titleTb, treeNavHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
