/*
 * Holds typed references to the onboarding layout: a LinearLayout root with a SwipeRefreshLayout
 * for content, an ErrorStateView and a ProgressBar. inflate builds the tree and delegates to bind.
 * bind resolves the three children by id once and throws NullPointerException naming the first one
 * it cannot find.
 */
package com.atlassian.android.confluence.core.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView;
import com.atlassian.android.confluence.core.feature.onboarding.R;

public final class OnboardingBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as LinearLayout, so the root view passed to bind must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout contentSrl;

  @NonNull
  public final ErrorStateView errorV;

  @NonNull
  public final ProgressBar loadingPb;

  private OnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout contentSrl, @NonNull ErrorStateView errorV,
      @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.contentSrl = contentSrl;
    this.errorV = errorV;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply, while
    // the add below stays conditional.
    View root = inflater.inflate(R.layout.onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order is content_srl, error_v, loading_pb; after a break, the id left in id is the one
    // reported.
    missingId: {
      id = R.id.content_srl;
      SwipeRefreshLayout contentSrl = rootView.findViewById(id);
      if (contentSrl == null) {
        break missingId;
      }

      id = R.id.error_v;
      ErrorStateView errorV = rootView.findViewById(id);
      if (errorV == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      return new OnboardingBinding((LinearLayout) rootView, contentSrl, errorV, loadingPb);
    }
    // Resources.getResourceName can itself throw NotFoundException if the id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
