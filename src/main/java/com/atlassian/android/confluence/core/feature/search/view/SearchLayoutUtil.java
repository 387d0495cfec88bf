/*
 * Hides a search hint view when search opens and makes it visible again when search returns.
 */
package com.atlassian.android.confluence.core.feature.search.view;

import android.view.View;

public final class SearchLayoutUtil {
  public static int[] prepareSearchLaunch(View searchHintView) {
    int[] loc = new int[2];
    searchHintView.getLocationOnScreen(loc);
    loc[1] = (loc[0] + (searchHintView.getWidth() / 2));
    // Alpha 0 makes the hint invisible while it keeps its place in the layout.
    searchHintView.setAlpha(0.0F);
    return loc;
  }

  public static void searchReturned(View view) {
    // A null view is ignored rather than causing an exception.
    if (view != null) {
      view.setAlpha(1.0F);
    }
  }
}
