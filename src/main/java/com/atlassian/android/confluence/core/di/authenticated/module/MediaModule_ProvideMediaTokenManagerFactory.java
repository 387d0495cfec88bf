/*
 * Assembles the MediaTokenManager from seven dependencies: the token cache, the client-id auth
 * factory, the token provider, an error dispatcher, two RxJava schedulers and an
 * application-scoped disposable. It has the most inputs of the factories here. get() resolves each
 * dependency from its provider and passes them in a fixed order, through the static method, to
 * MediaModule.provideMediaTokenManager.
 */
package com.atlassian.android.confluence.core.di.authenticated.module;

import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.ui.page.media.MediaServicesClientIdAuthFactory;
import com.atlassian.android.confluence.core.common.util.rx.ApplicationScopedDisposable;
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.MediaTokenCache;
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.MediaTokenManager;
import com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.MediaTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MediaModule_ProvideMediaTokenManagerFactory implements Factory<MediaTokenManager> {
  private final MediaModule module;

  private final Provider<MediaTokenCache> mediaTokenCacheProvider;

  private final Provider<MediaServicesClientIdAuthFactory> mediaServicesClientIdAuthFactoryProvider;

  private final Provider<MediaTokenProvider> mediaTokenProvider;

  private final Provider<ErrorDispatcher> errorDispatcherProvider;

  /**
   * Both scheduler fields have the type Provider<Scheduler>, so only their position tells them
   * apart. The I/O one must stay before the main one in every parameter list.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider;

  public MediaModule_ProvideMediaTokenManagerFactory(MediaModule module,
      Provider<MediaTokenCache> mediaTokenCacheProvider,
      Provider<MediaServicesClientIdAuthFactory> mediaServicesClientIdAuthFactoryProvider,
      Provider<MediaTokenProvider> mediaTokenProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider) {
    this.module = module;
    this.mediaTokenCacheProvider = mediaTokenCacheProvider;
    this.mediaServicesClientIdAuthFactoryProvider = mediaServicesClientIdAuthFactoryProvider;
    this.mediaTokenProvider = mediaTokenProvider;
    this.errorDispatcherProvider = errorDispatcherProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.applicationScopedDisposableProvider = applicationScopedDisposableProvider;
  }

  @Override
  public MediaTokenManager get() {
    // Arguments are evaluated left to right, so dependencies are resolved in parameter order. A
    // provider that throws stops the call before the module method runs.
    return provideMediaTokenManager(module, mediaTokenCacheProvider.get(), mediaServicesClientIdAuthFactoryProvider.get(), mediaTokenProvider.get(), errorDispatcherProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), applicationScopedDisposableProvider.get());
  }

  /**
   * Takes the same eight arguments as the constructor, in the same order, so wiring code can build
   * the factory without calling new.
   */
  public static MediaModule_ProvideMediaTokenManagerFactory create(MediaModule module,
      Provider<MediaTokenCache> mediaTokenCacheProvider,
      Provider<MediaServicesClientIdAuthFactory> mediaServicesClientIdAuthFactoryProvider,
      Provider<MediaTokenProvider> mediaTokenProvider,
      Provider<ErrorDispatcher> errorDispatcherProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ApplicationScopedDisposable> applicationScopedDisposableProvider) {
    return new MediaModule_ProvideMediaTokenManagerFactory(module, mediaTokenCacheProvider, mediaServicesClientIdAuthFactoryProvider, mediaTokenProvider, errorDispatcherProvider, ioSchedulerProvider, mainSchedulerProvider, applicationScopedDisposableProvider);
  }

  public static MediaTokenManager provideMediaTokenManager(MediaModule instance,
      MediaTokenCache mediaTokenCache,
      MediaServicesClientIdAuthFactory mediaServicesClientIdAuthFactory,
      MediaTokenProvider mediaTokenProvider, ErrorDispatcher errorDispatcher, Scheduler ioScheduler,
      Scheduler mainScheduler, ApplicationScopedDisposable applicationScopedDisposable) {
    // Swapping ioScheduler and mainScheduler here would still compile but would hand the module
    // the wrong schedulers. The null check then guards the returned manager.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaTokenManager(mediaTokenCache, mediaServicesClientIdAuthFactory, mediaTokenProvider, errorDispatcher, ioScheduler, mainScheduler, applicationScopedDisposable));
  }
}
