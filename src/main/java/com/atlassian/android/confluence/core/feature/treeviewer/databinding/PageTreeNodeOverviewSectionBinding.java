/*
 * Wraps the overview-section layout, whose LinearLayout root doubles as
 * homeButtonShortcutContainer and holds the home page title view. The inflate overloads build the
 * tree and pass its root to bind. Bind casts the root, finds the title and returns a holder with
 * final fields. If the title is absent, bind throws an exception naming its ID.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

public final class PageTreeNodeOverviewSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, so getRoot() and this field return one view.
   */
  @NonNull
  public final LinearLayout homeButtonShortcutContainer;

  @NonNull
  public final TextView homePageTitle;

  private PageTreeNodeOverviewSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeButtonShortcutContainer, @NonNull TextView homePageTitle) {
    this.rootView = rootView;
    this.homeButtonShortcutContainer = homeButtonShortcutContainer;
    this.homePageTitle = homePageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTreeNodeOverviewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTreeNodeOverviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; attachment happens below through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.page_tree_node_overview_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTreeNodeOverviewSectionBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even if home_page_title exists.
    LinearLayout homeButtonShortcutContainer = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.home_page_title;
      TextView homePageTitle = rootView.findViewById(id);
      if (homePageTitle == null) {
        break missingId;
      }

      return new PageTreeNodeOverviewSectionBinding(homeButtonShortcutContainer,
          homeButtonShortcutContainer, homePageTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is missing in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
