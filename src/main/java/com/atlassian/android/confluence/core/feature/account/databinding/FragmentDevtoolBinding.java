/*
 * Binds the developer tool screen's layout: an app bar, a RecyclerView list and an AppCompat
 * Toolbar under a CoordinatorLayout root. inflate builds the tree from fragment_devtool and calls
 * bind. bind looks up the three views by id in order and throws NullPointerException naming the
 * first missing one. Unlike the other bindings here, it keeps no separate public field for the
 * root; only getRoot returns it.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.account.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentDevtoolBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView devToolList;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDevtoolBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView devToolList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.devToolList = devToolList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevtoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevtoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, and it runs only when asked. With attachToParent
    // true, a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_devtool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevtoolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.devToolList;
      RecyclerView devToolList = rootView.findViewById(id);
      if (devToolList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException rather than the missing-view error.
      return new FragmentDevtoolBinding((CoordinatorLayout) rootView, appBarLayout, devToolList,
          toolbar);
    }
    // id still holds the lookup that failed. If only appBarLayout was found, for example, the
    // message names devToolList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
