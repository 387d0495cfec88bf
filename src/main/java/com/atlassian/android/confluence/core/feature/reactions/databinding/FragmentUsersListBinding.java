/*
 * Gives typed access to the users-list layout, whose ConstraintLayout root holds a MessageView, a
 * ProgressBar and a RecyclerView. The inflate overloads build the tree and hand its root to bind,
 * which finds all three children or throws, so a returned instance never holds a null view.
 * Nothing here decides which of the three is shown.
 */
package com.atlassian.android.confluence.core.feature.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.internal.view.MessageView;
import com.atlassian.android.confluence.core.feature.reactions.R;

public final class FragmentUsersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessageView errorV;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentUsersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessageView errorV, @NonNull ProgressBar loadingPb,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorV = errorV;
    this.loadingPb = loadingPb;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_users_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersListBinding bind(@NonNull View rootView) {
    int id;
    // Order is error_v, loading_pb, recycler_view; id tracks the current lookup, so the message
    // names the first absent view and later ones go unchecked.
    missingId: {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three are found.
      return new FragmentUsersListBinding((ConstraintLayout) rootView, errorV, loadingPb,
          recyclerView);
    }
    // Reports the full resource name, for example package:id/loading_pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
