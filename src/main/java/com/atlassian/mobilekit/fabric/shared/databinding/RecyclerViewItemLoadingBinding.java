/*
 * Binds the loading row layout. inflate creates the view tree and passes it to bind, which checks
 * that the progress bar is present. The binding keeps only the root FrameLayout, exposed through
 * getRoot.
 */
package com.atlassian.mobilekit.fabric.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.fabric.shared.R;

public final class RecyclerViewItemLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The progress bar is checked by bind but not kept, so callers reach it only through the root
   * view.
   */
  private RecyclerViewItemLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar itemLoadingProgressBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.recycler_view_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemLoadingBinding bind(@NonNull View rootView) {
    int id;
    // If the progress bar is missing, the break falls through to the throw, which builds a
    // NullPointerException naming that id's resource.
    missingId: {
      id = R.id.itemLoadingProgressBar;
      ContentLoadingProgressBar itemLoadingProgressBar = rootView.findViewById(id);
      if (itemLoadingProgressBar == null) {
        break missingId;
      }

      return new RecyclerViewItemLoadingBinding((FrameLayout) rootView, itemLoadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
