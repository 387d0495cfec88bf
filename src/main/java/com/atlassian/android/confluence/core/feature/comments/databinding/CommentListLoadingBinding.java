/*
 * Binds the comment_list_loading layout, exposing an error TextView and the loading_pb view
 * wrapped as a CommentListShimmerBinding.
 */
package com.atlassian.android.confluence.core.feature.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.comments.R;

import java.util.Objects;

public final class CommentListLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorTv;

  /**
   * Holds a nested binding for loading_pb rather than the raw view, so its children are reached
   * through this field.
   */
  @NonNull
  public final CommentListShimmerBinding loadingPb;

  private CommentListLoadingBinding(@NonNull View rootView, @NonNull TextView errorTv,
      @NonNull CommentListShimmerBinding loadingPb) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the layout to parent and binds parent, which becomes the binding's root.
   */
  @NonNull
  public static CommentListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.comment_list_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static CommentListLoadingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.error_tv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      View loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }
      // Runs only after loading_pb was found; a missing view inside the shimmer layout makes that
      // bind throw instead of this method.
      CommentListShimmerBinding binding_loadingPb = CommentListShimmerBinding.bind(loadingPb);

      return new CommentListLoadingBinding(rootView, errorTv, binding_loadingPb);
    }
    // A missing error_tv is reported here without any attempt to look up loading_pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
