/*
 * Dependency graph for the app switcher. It is built from one AppSwitcherDaggerModule through
 * Builder, and it fills fields on four kinds of objects through inject. At construction,
 * initialize wraps five module factories in DoubleCheck, so the use cases, analytics, context and
 * repository each come from one instance per component. The AppSwitcher delegate is not wrapped
 * and is requested from the module on every wrapper injection. Analytics is shared by the adapter,
 * the view model and AppSwitcherImpl.
 */
package com.atlassian.mobilekit.module.appswitcher;

import android.content.Context;

import com.atlassian.mobilekit.module.appswitcher.analytics.AppSwitcherAnalytics;
import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter;
import com.atlassian.mobilekit.module.appswitcher.ui.AppSwitcherAdapter_MembersInjector;
import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository;
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase;
import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase;
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel;
import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AppSwitcherViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppSwitcherComponent implements AppSwitcherComponent {
  // Kept only for the AppSwitcher delegate, which is fetched without a cached provider.
  private final AppSwitcherDaggerModule appSwitcherDaggerModule;

  private Provider<Context> contextProvider;

  private Provider<LaunchInstalledAppUseCase> launchInstalledApp$app_switcher_releaseProvider;

  private Provider<LaunchPlayStoreUseCase> launchPlayStore$app_switcher_releaseProvider;

  private Provider<AppSwitcherAnalytics> analyticsTracker$app_switcher_releaseProvider;

  private Provider<AtlassianAppsRepository> provideAltassianRepository$app_switcher_releaseProvider;

  // Private, so instances come only from Builder.build, which has already checked that the module
  // is not null.
  private DaggerAppSwitcherComponent(AppSwitcherDaggerModule appSwitcherDaggerModuleParam) {
    this.appSwitcherDaggerModule = appSwitcherDaggerModuleParam;
    initialize(appSwitcherDaggerModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppSwitcherDaggerModule appSwitcherDaggerModuleParam) {
    this.launchInstalledApp$app_switcher_releaseProvider = DoubleCheck.provider(AppSwitcherDaggerModule_LaunchInstalledApp$app_switcher_releaseFactory.create(appSwitcherDaggerModuleParam));
    this.launchPlayStore$app_switcher_releaseProvider = DoubleCheck.provider(AppSwitcherDaggerModule_LaunchPlayStore$app_switcher_releaseFactory.create(appSwitcherDaggerModuleParam));
    this.analyticsTracker$app_switcher_releaseProvider = DoubleCheck.provider(AppSwitcherDaggerModule_AnalyticsTracker$app_switcher_releaseFactory.create(appSwitcherDaggerModuleParam));
    this.contextProvider = DoubleCheck.provider(AppSwitcherDaggerModule_ContextFactory.create(appSwitcherDaggerModuleParam));
    this.provideAltassianRepository$app_switcher_releaseProvider = DoubleCheck.provider(AppSwitcherDaggerModule_ProvideAltassianRepository$app_switcher_releaseFactory.create(appSwitcherDaggerModuleParam, contextProvider));
  }

  @Override
  public void inject(MobileAppSwitcherWrapper mobileAppSwitcherWrapper) {
    injectMobileAppSwitcherWrapper(mobileAppSwitcherWrapper);
  }

  @Override
  public void inject(AppSwitcherAdapter appSwitcherAdapter) {
    injectAppSwitcherAdapter(appSwitcherAdapter);
  }

  @Override
  public void inject(AppSwitcherViewModel appSwitcherViewModel) {
    injectAppSwitcherViewModel(appSwitcherViewModel);
  }

  @Override
  public void inject(AppSwitcherImpl appSwitcherImpl) {
    injectAppSwitcherImpl(appSwitcherImpl);
  }

  private MobileAppSwitcherWrapper injectMobileAppSwitcherWrapper(
      MobileAppSwitcherWrapper instance) {
    // The module is asked for a new delegate every time a wrapper is injected, unlike the
    // DoubleCheck-backed bindings.
    MobileAppSwitcherWrapper_MembersInjector.injectDelegate(instance, AppSwitcherDaggerModule_AppSwitcher$app_switcher_releaseFactory.appSwitcher$app_switcher_release(appSwitcherDaggerModule));
    return instance;
  }

  private AppSwitcherAdapter injectAppSwitcherAdapter(AppSwitcherAdapter instance) {
    // The adapter receives the component-wide instances of both use cases and analytics, which are
    // the same objects given to every other adapter injected by this component.
    AppSwitcherAdapter_MembersInjector.injectLaunchInstalledAppUseCase(instance, launchInstalledApp$app_switcher_releaseProvider.get());
    AppSwitcherAdapter_MembersInjector.injectLaunchPlayStoreUseCase(instance, launchPlayStore$app_switcher_releaseProvider.get());
    AppSwitcherAdapter_MembersInjector.injectAppSwitcherAnalytics(instance, analyticsTracker$app_switcher_releaseProvider.get());
    return instance;
  }

  private AppSwitcherViewModel injectAppSwitcherViewModel(AppSwitcherViewModel instance) {
    // The first call to get here builds the repository and resolves the shared Context, and later
    // view models reuse both.
    AppSwitcherViewModel_MembersInjector.injectAtlassianAppsRepository(instance, provideAltassianRepository$app_switcher_releaseProvider.get());
    AppSwitcherViewModel_MembersInjector.injectAppSwitcherAnalytics(instance, analyticsTracker$app_switcher_releaseProvider.get());
    return instance;
  }

  private AppSwitcherImpl injectAppSwitcherImpl(AppSwitcherImpl instance) {
    // This is the same analytics instance used by the adapter and the view model.
    AppSwitcherImpl_MembersInjector.injectAppSwitcherAnalytics(instance, analyticsTracker$app_switcher_releaseProvider.get());
    return instance;
  }

  // Collects the single required module before build constructs the component.
  public static final class Builder {
    private AppSwitcherDaggerModule appSwitcherDaggerModule;

    private Builder() {
    }

    public Builder appSwitcherDaggerModule(AppSwitcherDaggerModule appSwitcherDaggerModule) {
      // Rejects null at once with NullPointerException, so a missing module can only mean this
      // setter was never called.
      this.appSwitcherDaggerModule = Preconditions.checkNotNull(appSwitcherDaggerModule);
      return this;
    }

    public AppSwitcherComponent build() {
      // Throws IllegalStateException if no module was set, naming AppSwitcherDaggerModule.
      Preconditions.checkBuilderRequirement(appSwitcherDaggerModule, AppSwitcherDaggerModule.class);
      return new DaggerAppSwitcherComponent(appSwitcherDaggerModule);
    }
  }
}
