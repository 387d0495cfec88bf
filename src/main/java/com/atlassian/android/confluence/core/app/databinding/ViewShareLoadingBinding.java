/*
 * Binds a share loading layout that contains only a progress bar, keeping a typed reference to it.
 * inflate attaches the layout to a parent and binds that parent, and bind works on any view that
 * already contains the bar. If the bar is missing, a NullPointerException naming its ID is thrown.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;

import java.util.Objects;

public final class ViewShareLoadingBinding implements ViewBinding {
  /**
   * The searched root. After inflate, this is the parent passed by the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingPb;

  private ViewShareLoadingBinding(@NonNull View rootView, @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Requires a parent because the layout is attached to it, and bind then searches that parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_share_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewShareLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure here always names loading_pb.
      id = com.atlassian.android.confluence.core.R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      return new ViewShareLoadingBinding(rootView, loadingPb);
    }
    // Resolves the name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
