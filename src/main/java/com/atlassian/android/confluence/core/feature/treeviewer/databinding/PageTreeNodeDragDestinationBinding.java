/*
 * Wraps a layout whose FrameLayout root is exposed as dragDestination and contains a highlight
 * view, exposing both through typed fields. The inflate overloads build the tree and hand the root
 * to bind. Bind casts the root, looks up the highlight view and returns a holder with final
 * fields. If that view is absent, bind throws an exception naming it.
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

public final class PageTreeNodeDragDestinationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as the private root; the layout's root plays this role.
   */
  @NonNull
  public final FrameLayout dragDestination;

  /**
   * Typed only as View, so any view class placed under highlight_container satisfies the lookup.
   */
  @NonNull
  public final View highlightContainer;

  private PageTreeNodeDragDestinationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dragDestination, @NonNull View highlightContainer) {
    this.rootView = rootView;
    this.dragDestination = dragDestination;
    this.highlightContainer = highlightContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTreeNodeDragDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTreeNodeDragDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_tree_node_drag_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTreeNodeDragDestinationBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of another type fails with ClassCastException
    // before the highlight view is searched for.
    FrameLayout dragDestination = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.highlight_container;
      View highlightContainer = rootView.findViewById(id);
      if (highlightContainer == null) {
        break missingId;
      }

      return new PageTreeNodeDragDestinationBinding(dragDestination,
          dragDestination, highlightContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
