/*
 * View binding for the view_paging_list layout, whose root is a SwipeRefreshLayout holding a
 * content frame, a RecyclerView, an error MessageView and a loading ProgressBar. Both inflate
 * overloads build the view tree and then call bind. bind finds each child by ID and returns direct
 * references to them, or throws a NullPointerException that names the first ID it could not find.
 */
package com.atlassian.android.confluence.paging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.internal.view.MessageView;
import com.atlassian.android.confluence.paging.R;

public final class ViewPagingListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView contentRv;

  /**
   * This is the same object as the root, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final SwipeRefreshLayout contentSrl;

  @NonNull
  public final MessageView errorV;

  @NonNull
  public final ProgressBar loadingPb;

  private ViewPagingListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RecyclerView contentRv,
      @NonNull SwipeRefreshLayout contentSrl, @NonNull MessageView errorV,
      @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentRv = contentRv;
    this.contentSrl = contentSrl;
    this.errorV = errorV;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added to the parent afterwards. The parent is
    // still passed so that its layout params are applied. The parent must be non-null whenever
    // attachToParent is true, because it is dereferenced by addView.
    View root = inflater.inflate(R.layout.view_paging_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagingListBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and goes to the error path, with id still holding the ID of the
    // lookup that failed.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = rootView.findViewById(id);
      if (contentRv == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast, so bind throws ClassCastException if the
      // root is not a SwipeRefreshLayout.
      SwipeRefreshLayout contentSrl = (SwipeRefreshLayout) rootView;

      id = R.id.error_v;
      MessageView errorV = rootView.findViewById(id);
      if (errorV == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      return new ViewPagingListBinding((SwipeRefreshLayout) rootView, contentFrame, contentRv,
          contentSrl, errorV, loadingPb);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
