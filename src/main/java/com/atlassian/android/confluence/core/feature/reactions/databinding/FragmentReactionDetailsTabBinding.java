/*
 * Gives typed access to the reaction-details tab layout: a ConstraintLayout root holding a
 * ViewPager2 and a TabLayout. The inflate overloads build the tree from that layout and pass the
 * root to bind, which checks the pager, then the tab layout, and throws on the first one absent.
 * The root is stored twice, as rootView and as reactionDetailsTabContainer.
 */
package com.atlassian.android.confluence.core.feature.reactions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.atlassian.android.confluence.core.feature.reactions.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentReactionDetailsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout reactionDetailsTabContainer;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentReactionDetailsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager, @NonNull ConstraintLayout reactionDetailsTabContainer,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.reactionDetailsTabContainer = reactionDetailsTabContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionDetailsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached; it is attached only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reaction_details_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionDetailsTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run pager then tab_layout and stop at the first null, so if both are missing the
    // message names only pager.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Taken from the root, not searched for; since this cast runs after the pager check, a
      // missing pager is reported before a wrong root type.
      ConstraintLayout reactionDetailsTabContainer = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentReactionDetailsTabBinding((ConstraintLayout) rootView, pager,
          reactionDetailsTabContainer, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
