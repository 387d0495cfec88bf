/*
 * Binds the attributions screen's layout: a RecyclerView, an app bar and a toolbar under a
 * CoordinatorLayout root. inflate creates the tree from fragment_attributions and passes its root
 * to bind. bind finds each view by id and throws NullPointerException on the first one absent, so
 * any binding it builds has every field set. rootV and getRoot both give the root itself.
 */
package com.atlassian.android.confluence.core.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.common.view.PaddingCorrectionToolbar;
import com.atlassian.android.confluence.core.feature.account.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAttributionsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView attributionRv;

  /**
   * The same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootV;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final PaddingCorrectionToolbar titleTb;

  private FragmentAttributionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView attributionRv, @NonNull CoordinatorLayout rootV,
      @NonNull AppBarLayout titleAbl, @NonNull PaddingCorrectionToolbar titleTb) {
    this.rootView = rootView;
    this.attributionRv = attributionRv;
    this.rootV = rootV;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_attributions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.attribution_rv;
      RecyclerView attributionRv = rootView.findViewById(id);
      if (attributionRv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException. This
      // line sits after the attribution_rv check, so a missing list is still reported first.
      CoordinatorLayout rootV = (CoordinatorLayout) rootView;

      id = R.id.title_abl;
      AppBarLayout titleAbl = rootView.findViewById(id);
      if (titleAbl == null) {
        break missingId;
      }

      id = R.id.title_tb;
      PaddingCorrectionToolbar titleTb = rootView.findViewById(id);
      if (titleTb == null) {
        break missingId;
      }

      return new FragmentAttributionsBinding((CoordinatorLayout) rootView, attributionRv, rootV,
          titleAbl, titleTb);
    }
    // Turns the first id that was not found into its resource name for the message. For example, a
    // missing title_tb yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
