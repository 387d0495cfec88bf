/*
 * Binds the hybrid renderer page layout by looking up a progress bar and a renderer view and
 * keeping typed references to them. inflate places the layout into a parent and binds that parent,
 * while bind works on any view that already contains both children. If either one is missing, a
 * NullPointerException naming its ID is thrown.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView;

import java.util.Objects;

public final class ViewPageViewHybridRendererBinding implements ViewBinding {
  /**
   * The view that was searched. After inflate, this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final HybridRendererView renderer;

  private ViewPageViewHybridRendererBinding(@NonNull View rootView, @NonNull ProgressBar loadingPb,
      @NonNull HybridRendererView renderer) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
    this.renderer = renderer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageViewHybridRendererBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the layout must be attached to it for bind to
    // find the children.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_page_view_hybrid_renderer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPageViewHybridRendererBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is looked up first. If both views are missing, the error therefore names
    // loading_pb.
    missingId: {
      id = com.atlassian.android.confluence.core.R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.renderer;
      HybridRendererView renderer = rootView.findViewById(id);
      if (renderer == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null views.
      return new ViewPageViewHybridRendererBinding(rootView, loadingPb, renderer);
    }
    // id still holds the ID whose lookup failed, so the resource name points at that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
