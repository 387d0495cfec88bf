/*
 * Assembles a MediaLinkOpener from nine dependencies: an OkHttpClient, a
 * MediaServicesConfiguration and its factory, two Schedulers, an ErrorDispatcher, a
 * NavigationLauncher, CompositeDisposables and a ViewCreationNotifier. create() or the constructor
 * stores one provider per dependency. get() resolves all of them and passes the values, in a fixed
 * order, to the static provideMediaLinkOpener, which forwards them to ViewPageModule and rejects a
 * null result. Nothing is cached here, so each get() call re-resolves every provider and calls the
 * module again.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.internal.media.MediaServicesConfigurationFactory;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.feature.viewpage.media.MediaLinkOpener;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationLauncher;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ViewPageModule_ProvideMediaLinkOpenerFactory implements Factory<MediaLinkOpener> {
  private final ViewPageModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider;

  /**
   * The I/O and main schedulers share the type Provider<Scheduler>, so only their position tells
   * them apart. Swapping the two arguments in create() or the constructor still compiles but hands
   * the module each scheduler in the other's role.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  private final Provider<NavigationLauncher> navigationLauncherProvider;

  private final Provider<CompositeDisposables> compositeDisposablesProvider;

  private final Provider<MediaServicesConfigurationFactory> mediaServicesConfigurationFactoryProvider;

  /**
   * ViewCreationNotifier is used without an import, so it is declared in this same package.
   */
  private final Provider<ViewCreationNotifier> viewCreationNotifierProvider;

  public ViewPageModule_ProvideMediaLinkOpenerFactory(ViewPageModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<NavigationLauncher> navigationLauncherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<MediaServicesConfigurationFactory> mediaServicesConfigurationFactoryProvider,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mediaServicesConfigurationProvider = mediaServicesConfigurationProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.navigationLauncherProvider = navigationLauncherProvider;
    this.compositeDisposablesProvider = compositeDisposablesProvider;
    this.mediaServicesConfigurationFactoryProvider = mediaServicesConfigurationFactoryProvider;
    this.viewCreationNotifierProvider = viewCreationNotifierProvider;
  }

  @Override
  public MediaLinkOpener get() {
    // Each provider's get() runs once per call, left to right, before the module is invoked. If
    // any provider throws, the module method is never reached and no MediaLinkOpener is produced.
    return provideMediaLinkOpener(module, okHttpClientProvider.get(), mediaServicesConfigurationProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), errorDispatcherProvider.get(), navigationLauncherProvider.get(), compositeDisposablesProvider.get(), mediaServicesConfigurationFactoryProvider.get(), viewCreationNotifierProvider.get());
  }

  public static ViewPageModule_ProvideMediaLinkOpenerFactory create(ViewPageModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MediaServicesConfiguration> mediaServicesConfigurationProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<NavigationLauncher> navigationLauncherProvider,
      Provider<CompositeDisposables> compositeDisposablesProvider,
      Provider<MediaServicesConfigurationFactory> mediaServicesConfigurationFactoryProvider,
      Provider<ViewCreationNotifier> viewCreationNotifierProvider) {
    // Takes the same argument order as the constructor. create() adds no checks of its own, so a
    // null provider is stored as given and only fails later, when get() calls it.
    return new ViewPageModule_ProvideMediaLinkOpenerFactory(module, okHttpClientProvider, mediaServicesConfigurationProvider, ioSchedulerProvider, mainSchedulerProvider, errorDispatcherProvider, navigationLauncherProvider, compositeDisposablesProvider, mediaServicesConfigurationFactoryProvider, viewCreationNotifierProvider);
  }

  public static MediaLinkOpener provideMediaLinkOpener(ViewPageModule instance,
      OkHttpClient okHttpClient, MediaServicesConfiguration mediaServicesConfiguration,
      Scheduler ioScheduler, Scheduler mainScheduler, ErrorDispatcher errorDispatcher,
      NavigationLauncher navigationLauncher, CompositeDisposables compositeDisposables,
      MediaServicesConfigurationFactory mediaServicesConfigurationFactory,
      ViewCreationNotifier viewCreationNotifier) {
    // checkNotNullFromProvides turns a null MediaLinkOpener from the module into a
    // NullPointerException at this point. The null is not passed on to the caller of get().
    return Preconditions.checkNotNullFromProvides(instance.provideMediaLinkOpener(okHttpClient, mediaServicesConfiguration, ioScheduler, mainScheduler, errorDispatcher, navigationLauncher, compositeDisposables, mediaServicesConfigurationFactory, viewCreationNotifier));
  }
}
