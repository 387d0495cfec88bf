/*
 * Scrolls so an anchor's offset, scaled by the stored web view scale and placed below the header,
 * becomes the scroll position; call setWebViewScale first, since the scale starts at 0.
 */
package com.atlassian.android.confluence.core.feature.viewpage.scroll;

import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;

public class AnchorScrollHelper {

  private final ScrollPositionManager scrollPositionManager;
  private float webViewScale;

  public AnchorScrollHelper(
      ScrollPositionManager scrollPositionManager) {
    this.scrollPositionManager = scrollPositionManager;
  }

  public void setWebViewScale(float webViewScale) {
    this.webViewScale = webViewScale;
  }

  public void performAnchorScroll(int anchorOffsetY) {
    int nextPositionYWithToolbarOffset = scrollPositionManager.getHeaderHeight()
        + Math.round(anchorOffsetY * webViewScale);
    // scrollYBy takes a relative delta, so the target is turned into a difference from the current
    // position: with header 100, offset 50, scale 2 and current scroll 300, the delta is 200 - 300
    // = -100.
    int scrollY =
        nextPositionYWithToolbarOffset - scrollPositionManager.getCurrentScrollY();
    scrollPositionManager.scrollYBy(scrollY);
  }
}
