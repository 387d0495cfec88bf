package com.atlassian.android.confluence.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.base.R;

import java.util.Objects;

/**
 * Binding for view_list_loading_item with its error text and progress bar. Both are required, and
 * the root is the supplied parent or bound view.
 */
public final class ViewListLoadingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final ProgressBar loadingPb;

  private ViewListLoadingItemBinding(@NonNull View rootView, @NonNull TextView errorTv,
      @NonNull ProgressBar loadingPb) {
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
   * Inflates {@link View View} for {@link ViewListLoadingItemBinding} into {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent view to inflate into
   * @return The binding for the inflated root view if successful. NullPointerException otherwise.
   */
  @NonNull
  public static ViewListLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's views are added to parent, and parent then acts as the binding root.
    inflater.inflate(R.layout.view_list_loading_item, parent);
    // Searches all of parent, so an existing view with the error_tv or loading_pb id may be bound
    // in place of the new one.
    return bind(parent);
  }

  /**
   * Binds the given {@link View View} with the data binding class and returns it.
   *
   * @param view The view to bind data to using the binding class
   * @return The binding for the given view if successful. NullPointerException otherwise.
   */
  @NonNull
  public static ViewListLoadingItemBinding bind(@NonNull View view) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_tv;
      TextView errorTv = view.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = view.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      return new ViewListLoadingItemBinding(view, errorTv, loadingPb);
    }
    // id is the first missing view. If errorTv is absent, loadingPb is never looked up.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
