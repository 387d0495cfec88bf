/*
 * View binding for the home screen's layout. inflate() builds the tree and bind() looks up seven
 * views by ID: bottom navigation, action button, linear layout, view pager, coordinator, app bar
 * and toolbar. The lookups run in a fixed order and the first one that finds nothing ends the
 * method with a NullPointerException that names the resource, so a returned binding always has
 * every field set. The root has to be a FrameLayout because bind() casts it.
 */
package com.atlassian.android.confluence.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.app.R;
import com.atlassian.android.confluence.core.common.external.android.ui.NonSwipeableViewPager;
import com.atlassian.android.confluence.core.common.view.PositionAwareBottomNavigationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PositionAwareBottomNavigationView homeBottomNav;

  @NonNull
  public final FloatingActionButton homeFab;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final NonSwipeableViewPager homeVp;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final Toolbar titleTb;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull PositionAwareBottomNavigationView homeBottomNav,
      @NonNull FloatingActionButton homeFab, @NonNull LinearLayout homeLayout,
      @NonNull NonSwipeableViewPager homeVp, @NonNull CoordinatorLayout mainContent,
      @NonNull AppBarLayout titleAbl, @NonNull Toolbar titleTb) {
    this.rootView = rootView;
    this.homeBottomNav = homeBottomNav;
    this.homeFab = homeFab;
    this.homeLayout = homeLayout;
    this.homeVp = homeVp;
    this.mainContent = mainContent;
    this.titleAbl = titleAbl;
    this.titleTb = titleTb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the inflater returns the layout root itself rather than
    // the parent. The view is then added by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up; after a break it identifies the absent view for the
    // error message.
    int id;
    // The labelled block keeps one shared failure path: any break skips the constructor call and
    // lands on the throw.
    missingId: {
      id = com.atlassian.android.confluence.core.R.id.home_bottom_nav;
      PositionAwareBottomNavigationView homeBottomNav = rootView.findViewById(id);
      if (homeBottomNav == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.home_fab;
      FloatingActionButton homeFab = rootView.findViewById(id);
      if (homeFab == null) {
        break missingId;
      }

      // homeLayout and main_content come from the app module's R; every other ID here comes from
      // the core module's R, so the two sets are resolved separately.
      id = R.id.homeLayout;
      LinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.home_vp;
      NonSwipeableViewPager homeVp = rootView.findViewById(id);
      if (homeVp == null) {
        break missingId;
      }

      // main_content uses the same app-module ID as the editor binding, so both layouts can reuse
      // code keyed on that ID.
      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.title_abl;
      AppBarLayout titleAbl = rootView.findViewById(id);
      if (titleAbl == null) {
        break missingId;
      }

      id = com.atlassian.android.confluence.core.R.id.title_tb;
      Toolbar titleTb = rootView.findViewById(id);
      if (titleTb == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast to FrameLayout here, which
      // throws ClassCastException if the layout root is of another type.
      return new ActivityHomeBinding((FrameLayout) rootView, homeBottomNav, homeFab, homeLayout,
          homeVp, mainContent, titleAbl, titleTb);
    }
    // Converts the failing ID into its full resource name, such as package:id/name, so the message
    // points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
