/*
 * View binding for the page view screen's layout. bind() looks up nine child views by ID in a
 * fixed order: banner, list, refresh layout, edit button, error view, app bar, toolbar, macro
 * container and nav host. It throws a NullPointerException naming the first one it cannot find.
 * The rootV field is the root itself rather than a looked-up child, so the root must be a
 * CoordinatorLayout. A returned binding therefore has every field set.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.common.ui.components.FlingEnabledSwipeRefreshLayout;
import com.atlassian.android.confluence.core.app.R;
import com.atlassian.android.confluence.core.common.view.PaddingCorrectionToolbar;
import com.atlassian.android.confluence.core.feature.viewpage.error.ViewPageErrorStateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPageViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView archivedBannerV;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final FlingEnabledSwipeRefreshLayout contentSrl;

  @NonNull
  public final FloatingActionButton editPageFab;

  @NonNull
  public final ViewPageErrorStateView errorV;

  /**
   * Holds the same object as rootView, exposed publicly under the layout's own name for it.
   */
  @NonNull
  public final CoordinatorLayout rootV;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final PaddingCorrectionToolbar titleTb;

  @NonNull
  public final FrameLayout viewMacroFragmentContainer;

  @NonNull
  public final FragmentContainerView viewPageNavHostFragment;

  private ActivityPageViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView archivedBannerV, @NonNull RecyclerView contentRv,
      @NonNull FlingEnabledSwipeRefreshLayout contentSrl, @NonNull FloatingActionButton editPageFab,
      @NonNull ViewPageErrorStateView errorV, @NonNull CoordinatorLayout rootV,
      @NonNull AppBarLayout titleAbl, @NonNull PaddingCorrectionToolbar titleTb,
      @NonNull FrameLayout viewMacroFragmentContainer,
      @NonNull FragmentContainerView viewPageNavHostFragment) {
    this.rootView = rootView;
    this.archivedBannerV = archivedBannerV;
    this.contentRv = contentRv;
    this.contentSrl = contentSrl;
    this.editPageFab = editPageFab;
    this.errorV = errorV;
    this.rootV = rootV;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
    this.viewMacroFragmentContainer = viewMacroFragmentContainer;
    this.viewPageNavHostFragment = viewPageNavHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the root itself; it is added to parent
    // afterwards when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageViewBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the absent view.
    int id;
    // Every failed lookup breaks to the shared throw below the block; only a full set of views
    // reaches the constructor.
    missingId: {
      id = com.atlassian.android.confluence.core.R.id.archived_banner_v;
      TextView archivedBannerV = rootView.findViewById(id);
      if (archivedBannerV == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.content_rv;
      RecyclerView contentRv = rootView.findViewById(id);
      if (contentRv == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.content_srl;
      FlingEnabledSwipeRefreshLayout contentSrl = rootView.findViewById(id);
      if (contentSrl == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.edit_page_fab;
      FloatingActionButton editPageFab = rootView.findViewById(id);
      if (editPageFab == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.error_v;
      // Typed as ViewPageErrorStateView; a view with this ID but another class would throw
      // ClassCastException rather than break.
      ViewPageErrorStateView errorV = rootView.findViewById(id);
      if (errorV == null) {
        break missingId;
      }

      // No lookup is needed because the root itself plays this role, so it cannot be reported as
      // missing, though the cast fails for a root of another type.
      CoordinatorLayout rootV = (CoordinatorLayout) rootView;

      id = com.atlassian.android.confluence.core.R.id.title_abl;
      AppBarLayout titleAbl = rootView.findViewById(id);
      if (titleAbl == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.title_tb;
      PaddingCorrectionToolbar titleTb = rootView.findViewById(id);
      if (titleTb == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.view_macro_fragment_container;
      FrameLayout viewMacroFragmentContainer = rootView.findViewById(id);
      if (viewMacroFragmentContainer == null) {
        break missingId;
      }

      // The nav host ID comes from the app module's R, unlike the other lookups, which use the
      // core module's R.
      id = R.id.view_page_nav_host_fragment;
      FragmentContainerView viewPageNavHostFragment = rootView.findViewById(id);
      if (viewPageNavHostFragment == null) {
        break missingId;
      }

      // rootView and rootV are the same CoordinatorLayout, passed twice so both fields are filled.
      return new ActivityPageViewBinding((CoordinatorLayout) rootView, archivedBannerV, contentRv,
          contentSrl, editPageFab, errorV, rootV, titleAbl, titleTb, viewMacroFragmentContainer,
          viewPageNavHostFragment);
    }
    // Resolves the failing ID to its full resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
