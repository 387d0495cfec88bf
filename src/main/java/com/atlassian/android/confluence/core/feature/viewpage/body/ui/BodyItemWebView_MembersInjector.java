/*
 * Fills ten dependency fields of an already-built BodyItemWebView, covering scrolling, tables,
 * media, site, analytics, theming, errors and subscription holding. Each field has its own
 * provider, held from construction; injectMembers reads every provider once and writes the result
 * through a matching static helper. The helpers assign the fields directly, so the fields must
 * stay non-final and reachable from this package, and an added field needs a provider, a
 * constructor and create parameter, a line in injectMembers and its own helper.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.BodyTrackEventsLogger;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.AnchorScrollHelper;
import com.atlassian.android.confluence.core.feature.viewpage.scroll.ScrollPositionRestorer;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableBodyStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyItemWebView_MembersInjector implements MembersInjector<BodyItemWebView> {
  /**
   * Kept as a provider and queried anew on each injectMembers call rather than resolved once at
   * construction.
   */
  private final Provider<AnchorScrollHelper> scrollHelperProvider;

  private final Provider<ScrollPositionRestorer> scrollPositionRestorerProvider;

  private final Provider<ScrollPositionManager> scrollPositionManagerProvider;

  private final Provider<TableBodyStore> tableBodyStoreProvider;

  private final Provider<MediaViewerLauncher> mediaViewerLauncherProvider;

  private final Provider<Site> siteProvider;

  private final Provider<BodyTrackEventsLogger> bodyTrackEventsLoggerProvider;

  private final Provider<WebViewDarkModeThemer> darkModeThemerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  /**
   * Every provider is stored as given with no null check; a null provider only fails when
   * injectMembers calls get on it.
   */
  public BodyItemWebView_MembersInjector(Provider<AnchorScrollHelper> scrollHelperProvider,
      Provider<ScrollPositionRestorer> scrollPositionRestorerProvider,
      Provider<ScrollPositionManager> scrollPositionManagerProvider,
      Provider<TableBodyStore> tableBodyStoreProvider,
      Provider<MediaViewerLauncher> mediaViewerLauncherProvider, Provider<Site> siteProvider,
      Provider<BodyTrackEventsLogger> bodyTrackEventsLoggerProvider,
      Provider<WebViewDarkModeThemer> darkModeThemerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    this.scrollHelperProvider = scrollHelperProvider;
    this.scrollPositionRestorerProvider = scrollPositionRestorerProvider;
    this.scrollPositionManagerProvider = scrollPositionManagerProvider;
    this.tableBodyStoreProvider = tableBodyStoreProvider;
    this.mediaViewerLauncherProvider = mediaViewerLauncherProvider;
    this.siteProvider = siteProvider;
    this.bodyTrackEventsLoggerProvider = bodyTrackEventsLoggerProvider;
    this.darkModeThemerProvider = darkModeThemerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers; the argument
   * order matches the constructor one for one.
   */
  public static MembersInjector<BodyItemWebView> create(
      Provider<AnchorScrollHelper> scrollHelperProvider,
      Provider<ScrollPositionRestorer> scrollPositionRestorerProvider,
      Provider<ScrollPositionManager> scrollPositionManagerProvider,
      Provider<TableBodyStore> tableBodyStoreProvider,
      Provider<MediaViewerLauncher> mediaViewerLauncherProvider, Provider<Site> siteProvider,
      Provider<BodyTrackEventsLogger> bodyTrackEventsLoggerProvider,
      Provider<WebViewDarkModeThemer> darkModeThemerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider) {
    return new BodyItemWebView_MembersInjector(scrollHelperProvider, scrollPositionRestorerProvider, scrollPositionManagerProvider, tableBodyStoreProvider, mediaViewerLauncherProvider, siteProvider, bodyTrackEventsLoggerProvider, darkModeThemerProvider, errorDispatcherProvider, compositeDisposablesProvider);
  }

  @Override
  public void injectMembers(BodyItemWebView instance) {
    // Fields are written in this fixed order with one provider read each; since each helper is a
    // plain assignment, the order only matters if a provider's get has side effects.
    injectScrollHelper(instance, scrollHelperProvider.get());
    injectScrollPositionRestorer(instance, scrollPositionRestorerProvider.get());
    injectScrollPositionManager(instance, scrollPositionManagerProvider.get());
    injectTableBodyStore(instance, tableBodyStoreProvider.get());
    injectMediaViewerLauncher(instance, mediaViewerLauncherProvider.get());
    injectSite(instance, siteProvider.get());
    injectBodyTrackEventsLogger(instance, bodyTrackEventsLoggerProvider.get());
    injectDarkModeThemer(instance, darkModeThemerProvider.get());
    injectErrorDispatcher(instance, errorDispatcherProvider.get());
    // Calling injectMembers again overwrites all ten fields with fresh provider values; the
    // previously held CompositeDisposables is not disposed here.
    injectCompositeDisposables(instance, compositeDisposablesProvider.get());
  }

  /**
   * Each static helper sets one field without touching a provider, so a single dependency can be
   * set by hand.
   */
  public static void injectScrollHelper(BodyItemWebView instance, AnchorScrollHelper scrollHelper) {
    instance.scrollHelper = scrollHelper;
  }

  public static void injectScrollPositionRestorer(BodyItemWebView instance,
      ScrollPositionRestorer scrollPositionRestorer) {
    // The scroll position restorer and manager come from separate providers, so the view receives
    // unrelated instances unless the bindings behind them share one.
    instance.scrollPositionRestorer = scrollPositionRestorer;
  }

  public static void injectScrollPositionManager(BodyItemWebView instance,
      ScrollPositionManager scrollPositionManager) {
    instance.scrollPositionManager = scrollPositionManager;
  }

  public static void injectTableBodyStore(BodyItemWebView instance, TableBodyStore tableBodyStore) {
    instance.tableBodyStore = tableBodyStore;
  }

  public static void injectMediaViewerLauncher(BodyItemWebView instance,
      MediaViewerLauncher mediaViewerLauncher) {
    instance.mediaViewerLauncher = mediaViewerLauncher;
  }

  public static void injectSite(BodyItemWebView instance, Site site) {
    instance.site = site;
  }

  public static void injectBodyTrackEventsLogger(BodyItemWebView instance,
      BodyTrackEventsLogger bodyTrackEventsLogger) {
    instance.bodyTrackEventsLogger = bodyTrackEventsLogger;
  }

  public static void injectDarkModeThemer(BodyItemWebView instance,
      WebViewDarkModeThemer darkModeThemer) {
    instance.darkModeThemer = darkModeThemer;
  }

  public static void injectErrorDispatcher(BodyItemWebView instance,
      ErrorDispatcher errorDispatcher) {
    instance.errorDispatcher = errorDispatcher;
  }

  public static void injectCompositeDisposables(BodyItemWebView instance,
      CompositeDisposables compositeDisposables) {
    // Assigning replaces the reference outright; any subscriptions held by a previously injected
    // holder stay with that holder.
    instance.compositeDisposables = compositeDisposables;
  }
}
