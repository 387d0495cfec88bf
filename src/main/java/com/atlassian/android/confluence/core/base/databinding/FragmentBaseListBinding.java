/*
 * Gives typed access to the child views of the fragment_base_list layout: a swipe-refresh
 * container, a list, an empty-state view, an error view and a progress bar. Both inflate overloads
 * create the layout and pass its root to bind, which looks up each required child by id. Instances
 * come only from bind, so every field is set once and is non-null.
 */
package com.atlassian.android.confluence.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.base.R;
import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView;
import com.atlassian.android.confluence.core.common.internal.view.MessageView;

public final class FragmentBaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout contentSrl;

  @NonNull
  public final RecyclerView fragmentListContentRv;

  @NonNull
  public final MessageView fragmentListEmptyStateV;

  @NonNull
  public final ErrorStateView fragmentListErrorV;

  @NonNull
  public final ProgressBar fragmentListLoadingPb;

  private FragmentBaseListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout contentSrl, @NonNull RecyclerView fragmentListContentRv,
      @NonNull MessageView fragmentListEmptyStateV, @NonNull ErrorStateView fragmentListErrorV,
      @NonNull ProgressBar fragmentListLoadingPb) {
    this.rootView = rootView;
    this.contentSrl = contentSrl;
    this.fragmentListContentRv = fragmentListContentRv;
    this.fragmentListEmptyStateV = fragmentListEmptyStateV;
    this.fragmentListErrorV = fragmentListErrorV;
    this.fragmentListLoadingPb = fragmentListLoadingPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but never attaching lets the parent supply layout params, and the
    // manual addView below attaches only on request, so the parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still naming it; if the
    // swipe-refresh view is found but the list is not, id is fragment_list_content_rv and that
    // name is reported.
    missingId: {
      id = R.id.content_srl;
      SwipeRefreshLayout contentSrl = rootView.findViewById(id);
      if (contentSrl == null) {
        break missingId;
      }

      id = R.id.fragment_list_content_rv;
      RecyclerView fragmentListContentRv = rootView.findViewById(id);
      if (fragmentListContentRv == null) {
        break missingId;
      }

      id = R.id.fragment_list_empty_state_v;
      MessageView fragmentListEmptyStateV = rootView.findViewById(id);
      if (fragmentListEmptyStateV == null) {
        break missingId;
      }

      id = R.id.fragment_list_error_v;
      ErrorStateView fragmentListErrorV = rootView.findViewById(id);
      if (fragmentListErrorV == null) {
        break missingId;
      }

      id = R.id.fragment_list_loading_pb;
      ProgressBar fragmentListLoadingPb = rootView.findViewById(id);
      if (fragmentListLoadingPb == null) {
        break missingId;
      }

      // Casting the root means this layout's top view must be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new FragmentBaseListBinding((LinearLayout) rootView, contentSrl, fragmentListContentRv,
          fragmentListEmptyStateV, fragmentListErrorV, fragmentListLoadingPb);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
