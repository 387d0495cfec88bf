/*
 * Finds the home screen's bottom navigation bar and tab pager once, from a container view, for use
 * by the tab host renderer.
 */
package com.atlassian.android.confluence.core.feature.home

import android.view.View

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.external.android.ui.NonSwipeableViewPager
import com.atlassian.android.confluence.core.common.view.PositionAwareBottomNavigationView

class HomeTabHostViewContract(containerView: View) {
    val bottomNav: PositionAwareBottomNavigationView = containerView.findViewById(R.id.home_bottom_nav)
    val viewPager: NonSwipeableViewPager = containerView.findViewById(R.id.home_vp)
}
