/*
 * Fills the dependency fields of a ViewTablePresenter from eleven Dagger providers. injectMembers
 * resolves each provider at injection time. It first sets six fields through
 * BaseMvpPresenter_MembersInjector, then the user tracker through
 * BaseAuthenticatedPresenter_MembersInjector, and last the four presenter fields through the
 * static methods here. TableLinkStore is also injected into ViewTableActivity, but whether both
 * receive the same instance depends on the provider bound to it, not on this class.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui;

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.site.Site;
import com.atlassian.android.confluence.core.common.lifecycle.CompositeDisposableDisposer;
import com.atlassian.android.confluence.core.common.lifecycle.LifecycleEventSubscriptionDisposer;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.table.provider.TableProvider;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ViewTablePresenter_MembersInjector implements MembersInjector<ViewTablePresenter> {
  /**
   * The three Scheduler providers share one type, so only their position in the constructor and
   * create tells io, main and computation apart. Swapping two of them still compiles but wires the
   * wrong scheduler into the presenter.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<LifecycleEventSubscriptionDisposer> disposerProvider;

  private final Provider<CompositeDisposableDisposer> disposableDisposerProvider;

  private final Provider<ConnieUserTracker> userTrackerProvider;

  /**
   * Despite its name, this field is the Provider wrapping a TableProvider, not a TableProvider
   * itself; get() yields the presenter's actual dependency.
   */
  private final Provider<TableProvider> tableProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<Site> siteProvider;

  private final Provider<TableLinkStore> tableLinkStoreProvider;

  /**
   * Argument order must match the field meanings exactly, which matters most for the three
   * same-typed Scheduler providers.
   */
  public ViewTablePresenter_MembersInjector(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<TableProvider> tableProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<Site> siteProvider,
      Provider<TableLinkStore> tableLinkStoreProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.disposerProvider = disposerProvider;
    this.disposableDisposerProvider = disposableDisposerProvider;
    this.userTrackerProvider = userTrackerProvider;
    this.tableProvider = tableProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.siteProvider = siteProvider;
    this.tableLinkStoreProvider = tableLinkStoreProvider;
  }

  public static MembersInjector<ViewTablePresenter> create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<LifecycleEventSubscriptionDisposer> disposerProvider,
      Provider<CompositeDisposableDisposer> disposableDisposerProvider,
      Provider<ConnieUserTracker> userTrackerProvider,
      Provider<TableProvider> tableProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<Site> siteProvider,
      Provider<TableLinkStore> tableLinkStoreProvider) {
    return new ViewTablePresenter_MembersInjector(
        ioSchedulerProvider, 
        mainSchedulerProvider, 
        computationSchedulerProvider, 
        errorDispatcherProvider, 
        disposerProvider, 
        disposableDisposerProvider, 
        userTrackerProvider, 
        tableProvider, 
        navigationHelperProvider, 
        siteProvider, 
        tableLinkStoreProvider);
  }

  @Override
  public void injectMembers(ViewTablePresenter instance) {
    // Fields are filled in class-hierarchy order: BaseMvpPresenter fields first, then
    // BaseAuthenticatedPresenter, then ViewTablePresenter. A provider that throws stops injection
    // and leaves every later field unset.
    BaseMvpPresenter_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectComputationScheduler(instance, computationSchedulerProvider.get());
    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(instance, errorDispatcherProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposer(instance, disposerProvider.get());
    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(instance, disposableDisposerProvider.get());
    // The user tracker comes from the authenticated-presenter base, so it is filled through that
    // class's injector rather than the MVP base's.
    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(instance, userTrackerProvider.get());
    // These four fields are declared on ViewTablePresenter and assigned directly, so they must
    // stay non-private and visible to this package.
    injectTableProvider(instance, tableProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectSite(instance, siteProvider.get());
    injectTableLinkStore(instance, tableLinkStoreProvider.get());
  }

  /**
   * A direct field write with no check; null is stored as given. Being static, it can also set
   * this one field without building an injector.
   */
  public static void injectTableProvider(ViewTablePresenter instance, TableProvider tableProvider) {
    instance.tableProvider = tableProvider;
  }

  public static void injectNavigationHelper(
      ViewTablePresenter instance, NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  /**
   * The Site object is stored exactly as the provider returns it.
   */
  public static void injectSite(ViewTablePresenter instance, Site site) {
    instance.site = site;
  }

  public static void injectTableLinkStore(
      ViewTablePresenter instance, TableLinkStore tableLinkStore) {
    instance.tableLinkStore = tableLinkStore;
  }
}
