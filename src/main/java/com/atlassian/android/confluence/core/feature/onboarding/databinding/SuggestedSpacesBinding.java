/*
 * Holds typed references to the suggested_spaces layout: a ConstraintLayout root with a
 * RecyclerView inside a SwipeRefreshLayout, empty, error and loading state views, a next button,
 * and heading and subheading text. inflate creates the tree and hands it to bind, which resolves
 * all eight children in one pass. Screen code can then switch between these states through fields
 * instead of repeated findViewById calls. A missing child stops bind with a NullPointerException
 * naming it.
 */
package com.atlassian.android.confluence.core.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.internal.view.EmptyStateView;
import com.atlassian.android.confluence.core.common.internal.view.ErrorStateView;
import com.atlassian.android.confluence.core.feature.onboarding.R;
import com.atlassian.mobilekit.module.atlaskit.components.Button;

public final class SuggestedSpacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final SwipeRefreshLayout contentSrl;

  @NonNull
  public final EmptyStateView emptyStateV;

  @NonNull
  public final ErrorStateView errorV;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * This Button is the atlaskit component, not android.widget.Button.
   */
  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView suggestedListHeading;

  @NonNull
  public final TextView suggestedListSubheading;

  private SuggestedSpacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull SwipeRefreshLayout contentSrl,
      @NonNull EmptyStateView emptyStateV, @NonNull ErrorStateView errorV,
      @NonNull ProgressBar loadingPb, @NonNull Button nextBtn,
      @NonNull TextView suggestedListHeading, @NonNull TextView suggestedListSubheading) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.contentSrl = contentSrl;
    this.emptyStateV = emptyStateV;
    this.errorV = errorV;
    this.loadingPb = loadingPb;
    this.nextBtn = nextBtn;
    this.suggestedListHeading = suggestedListHeading;
    this.suggestedListSubheading = suggestedListSubheading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedSpacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedSpacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.suggested_spaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedSpacesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // There are eight lookups in declaration order, and each sets id first, so after a break id
    // names exactly the view that was null. For example, a layout without
    // suggested_list_subheading passes seven checks and reports that id.
    missingId: {
      id = R.id.content_rv;
      // findViewById searches the root and its descendants and returns the first match, so a view
      // nested at any depth under the root is found.
      RecyclerView contentRv = rootView.findViewById(id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.content_srl;
      SwipeRefreshLayout contentSrl = rootView.findViewById(id);
      if (contentSrl == null) {
        break missingId;
      }

      id = R.id.empty_state_v;
      EmptyStateView emptyStateV = rootView.findViewById(id);
      if (emptyStateV == null) {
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

      id = R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.suggested_list_heading;
      TextView suggestedListHeading = rootView.findViewById(id);
      if (suggestedListHeading == null) {
        break missingId;
      }

      id = R.id.suggested_list_subheading;
      TextView suggestedListSubheading = rootView.findViewById(id);
      if (suggestedListSubheading == null) {
        break missingId;
      }

      // Each field is filled once here and is final, so the binding never re-queries; views later
      // swapped out of the hierarchy are not reflected.
      return new SuggestedSpacesBinding((ConstraintLayout) rootView, contentRv, contentSrl,
          emptyStateV, errorV, loadingPb, nextBtn, suggestedListHeading, suggestedListSubheading);
    }
    // On failure, the int id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
