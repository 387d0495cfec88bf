/*
 * Wraps the error-screen layout so callers reach its ConstraintLayout root and its single message
 * view through typed fields instead of repeated lookups. Either inflate overload creates the
 * layout and passes the new root to bind. Bind finds the message view, casts the root and builds a
 * holder with final fields. Bind can also be called directly on a view that is already inflated.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.internal.view.MessageView;
import com.atlassian.android.confluence.core.feature.treeviewer.R;

public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessageView locationErrorView;

  private FragmentErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageView locationErrorView) {
    this.rootView = rootView;
    this.locationErrorView = locationErrorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, so the exception below names
    // location_error_view by its resource name.
    missingId: {
      id = R.id.location_error_view;
      MessageView locationErrorView = rootView.findViewById(id);
      if (locationErrorView == null) {
        break missingId;
      }

      return new FragmentErrorBinding((ConstraintLayout) rootView, locationErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
