package com.atlassian.android.confluence.core.feature.viewpage.scroll;

import com.atlassian.android.confluence.core.common.util.StringUtils;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewDetachNotifier;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

/**
 * Keeps the reader's place across a configuration change. State captured on detach is mapped onto
 * the rebuilt web view once that view is tall enough.
 */
public class ScrollPositionRestorer implements ViewDetachNotifier.ViewDetachListener {

  private static final String TAG = StringUtils.trimTag(ScrollPositionRestorer.class.getSimpleName());

  /**
   * Heights at or below this are taken to mean the web view content has not loaded yet.
   */
  private static final int MIN_WEB_VIEW_HEIGHT_TO_PERFORM_SCROLL = 300;

  private final ScrollPositionManager scrollPositionManager;

  private int webViewHeightBeforeConfigChange = 0;
  private double fractionIntoWebViewBeforeConfigChange = 0;

  private boolean shouldRestoreScrollPosition = false;

  public ScrollPositionRestorer(ScrollPositionManager scrollPositionManager) {
    this.scrollPositionManager = scrollPositionManager;
  }

  @Override
  public void onViewDetached(boolean wasConfigChange) {
    fractionIntoWebViewBeforeConfigChange = scrollPositionManager.getFractionIntoWebView();
    webViewHeightBeforeConfigChange = scrollPositionManager.getWebViewHeight();
  }

  public void onWebViewHeightChanged() {
    if (shouldRestoreScrollPosition) {
      restoreScrollPosition();
    }
  }

  public void restoreScrollPosition() {
    Sawyer.unsafe.v(TAG, "restoreScrollPosition() called");
    // Set before the height check so that a skipped restore is retried from
    // onWebViewHeightChanged. It is cleared only after a scroll is issued.
    shouldRestoreScrollPosition = true;
    if (scrollPositionManager.getWebViewHeight() > MIN_WEB_VIEW_HEIGHT_TO_PERFORM_SCROLL) {
      int scrollPositionAfterConfigChange = getScrollPositionAfterConfigChange();
      scrollPositionManager.scrollYTo(scrollPositionAfterConfigChange);
      shouldRestoreScrollPosition = false;
    } else {
      Sawyer.safe.d(TAG, "WebView height is too small. Assuming it hasn't loaded yet and not "
          + "scrolling.");
    }
  }

  private int getScrollPositionAfterConfigChange() {
    // The header does not change with web view height, so the current position is kept.
    if (scrollPositionManager.isInsideHeader()) {
      return scrollPositionManager.getCurrentScrollY();
    }

    if (scrollPositionManager.isInsideWebView()) {
      int headerHeight = scrollPositionManager.getHeaderHeight();
        /* the web view height after the configuration change could be different to what it was
        before, so we compute our new absolute scroll position by multiplying the fractional
        position within the web view. */

      int positionInsideWebViewAfterConfigChange =
          (int) (fractionIntoWebViewBeforeConfigChange * scrollPositionManager.getWebViewHeight());
      // Example: fraction 0.5, new web view height 2000 and header 150 restore to 1150.
      return headerHeight + positionInsideWebViewAfterConfigChange;
    }

    //not inside web view or header, we are below web view

    /* subtracting the initial web view height here, then adding the new one to move with
    respect to the new web view size */
    return scrollPositionManager.getCurrentScrollY() - webViewHeightBeforeConfigChange
        + scrollPositionManager.getWebViewHeight();
  }
}
