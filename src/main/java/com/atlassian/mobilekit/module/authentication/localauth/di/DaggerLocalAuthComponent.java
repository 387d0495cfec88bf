/*
 * Builds the local-auth object graph from a single LocalAuthDaggerModule and injects fields into
 * seven kinds of objects. The Builder takes the module, build() checks that it was supplied, and
 * the constructor runs initialize. Initialize wraps every module factory in DoubleCheck, so each
 * dependency is created on first use and then reused for the life of this component. Each inject
 * overload forwards to a private helper that pulls values from those shared providers and writes
 * them through the matching MembersInjector setters. So LocalAuthModule and LocalAuthViewModel
 * injected by one component get the same status and analytics objects, and LocalAuthModule and
 * LocalAuthRepo get the same settings and system.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModule;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModule_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo;
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;
import com.atlassian.mobilekit.module.authentication.localauth.overlay.LocalAuthSecureOverlay;
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo;
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings;
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider;
import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricSystem;
import com.atlassian.mobilekit.module.authentication.localauth.system.KeyGuardSystem;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthSystem;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo;
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity;
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity_MembersInjector;
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel;
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocalAuthComponent implements LocalAuthComponent {
  private final DaggerLocalAuthComponent localAuthComponent = this;

  private Provider<LocalAuthSettings> localAuthSettings$authlocal_android_releaseProvider;

  private Provider<LocalAuthSystem> localAuthSystemProvider;

  private Provider<LocalAuthProductInfo> productInfoProvider;

  private Provider<Context> contextProvider;

  private Provider<LocalAuthCurrentStatus> currentStatus$authlocal_android_releaseProvider;

  private Provider<LocalAuthAnalytics> localAuthAnalytics$authlocal_android_releaseProvider;

  private Provider<LocalAuthSecureOverlay> localAuthSecureOverlayProvider;

  private Provider<LocalAuthRepo> localAuthRepo$authlocal_android_releaseProvider;

  private Provider<BiometricPromptProvider> providesBiometricPrompt$authlocal_android_releaseProvider;

  private Provider<DevicePolicyApi> provideDevicePolicyProvider;

  private Provider<BiometricSystem> bioMetricSystemProvider;

  private Provider<KeyGuardSystem> keyguardSystemProvider;

  private Provider<DispatcherProvider> coroutineDispatcherProvider;

  /**
   * Private, so a component can only come from Builder.build(), which ensures the module is
   * non-null before initialize reads it.
   */
  private DaggerLocalAuthComponent(LocalAuthDaggerModule localAuthDaggerModuleParam) {

    initialize(localAuthDaggerModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The biometric and keyguard providers are assigned before the
   * LocalAuthSystem factory is created from them, because the factory receives the provider
   * references as they are at that moment; moving that statement earlier would hand it null
   * providers. DoubleCheck makes each get() build its value once, under a lock, and return the
   * cached object afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LocalAuthDaggerModule localAuthDaggerModuleParam) {
    // The device-policy provider is assigned inside the argument list. That way the same cached
    // DevicePolicyApi provider both feeds the settings factory and is stored in its own field.
    this.localAuthSettings$authlocal_android_releaseProvider = DoubleCheck.provider(LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory.create(localAuthDaggerModuleParam, provideDevicePolicyProvider = DoubleCheck.provider(LocalAuthDaggerModule_ProvideDevicePolicyFactory.create(localAuthDaggerModuleParam))));
    this.bioMetricSystemProvider = DoubleCheck.provider(LocalAuthDaggerModule_BioMetricSystemFactory.create(localAuthDaggerModuleParam));
    this.keyguardSystemProvider = DoubleCheck.provider(LocalAuthDaggerModule_KeyguardSystemFactory.create(localAuthDaggerModuleParam));
    // LocalAuthSystem is built from the cached biometric and keyguard providers, so it shares
    // those instances with anything else this component injects them into.
    this.localAuthSystemProvider = DoubleCheck.provider(LocalAuthDaggerModule_LocalAuthSystemFactory.create(localAuthDaggerModuleParam, bioMetricSystemProvider, keyguardSystemProvider));
    this.productInfoProvider = DoubleCheck.provider(LocalAuthDaggerModule_ProductInfoFactory.create(localAuthDaggerModuleParam));
    this.contextProvider = DoubleCheck.provider(LocalAuthDaggerModule_ContextFactory.create(localAuthDaggerModuleParam));
    this.currentStatus$authlocal_android_releaseProvider = DoubleCheck.provider(LocalAuthDaggerModule_CurrentStatus$authlocal_android_releaseFactory.create(localAuthDaggerModuleParam));
    this.localAuthAnalytics$authlocal_android_releaseProvider = DoubleCheck.provider(LocalAuthDaggerModule_LocalAuthAnalytics$authlocal_android_releaseFactory.create(localAuthDaggerModuleParam));
    this.localAuthSecureOverlayProvider = DoubleCheck.provider(LocalAuthDaggerModule_LocalAuthSecureOverlayFactory.create(localAuthDaggerModuleParam));
    this.localAuthRepo$authlocal_android_releaseProvider = DoubleCheck.provider(LocalAuthDaggerModule_LocalAuthRepo$authlocal_android_releaseFactory.create(localAuthDaggerModuleParam));
    this.providesBiometricPrompt$authlocal_android_releaseProvider = DoubleCheck.provider(LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory.create(localAuthDaggerModuleParam));
    this.coroutineDispatcherProvider = DoubleCheck.provider(LocalAuthDaggerModule_CoroutineDispatcherProviderFactory.create(localAuthDaggerModuleParam));
  }

  @Override
  public void inject(LocalAuthModule localAuthModule) {
    injectLocalAuthModule(localAuthModule);
  }

  @Override
  public void inject(LocalAuthViewModel localAuthViewModel) {
    injectLocalAuthViewModel(localAuthViewModel);
  }

  @Override
  public void inject(LocalBiometricPromptInfo localBiometricPromptInfo) {
    injectLocalBiometricPromptInfo(localBiometricPromptInfo);
  }

  @Override
  public void inject(LocalAuthRepo localAuthRepo) {
    injectLocalAuthRepo(localAuthRepo);
  }

  @Override
  public void inject(LocalAuthActivity localAuthActivity) {
    injectLocalAuthActivity(localAuthActivity);
  }

  @Override
  public void inject(LocalAuthMessenger localAuthMessenger) {
    injectLocalAuthMessenger(localAuthMessenger);
  }

  @Override
  public void inject(LocalAuthCallback localAuthCallback) {
    injectLocalAuthCallback(localAuthCallback);
  }

  /**
   * Performs the same field writes as LocalAuthModule_MembersInjector.injectMembers, but takes
   * values from this component's cached providers, so repeated injections receive identical
   * objects. The first call also creates any dependency not yet built.
   */
  private LocalAuthModule injectLocalAuthModule(LocalAuthModule instance) {
    LocalAuthModule_MembersInjector.injectModuleSettings(instance, localAuthSettings$authlocal_android_releaseProvider.get());
    LocalAuthModule_MembersInjector.injectLocalAuthSystem(instance, localAuthSystemProvider.get());
    LocalAuthModule_MembersInjector.injectProductInfo(instance, productInfoProvider.get());
    LocalAuthModule_MembersInjector.injectAppCtx(instance, contextProvider.get());
    LocalAuthModule_MembersInjector.injectCurrentStatus(instance, currentStatus$authlocal_android_releaseProvider.get());
    LocalAuthModule_MembersInjector.injectAnalytics(instance, localAuthAnalytics$authlocal_android_releaseProvider.get());
    LocalAuthModule_MembersInjector.injectLocalAuthOverlay(instance, localAuthSecureOverlayProvider.get());
    return instance;
  }

  /**
   * The LocalAuthRepo given to the view model comes from the module's repo factory and is cached
   * once per component. inject(LocalAuthRepo) only fills the fields of an object the caller
   * already has and does not replace this cached one.
   */
  private LocalAuthViewModel injectLocalAuthViewModel(LocalAuthViewModel instance) {
    LocalAuthViewModel_MembersInjector.injectRepo(instance, localAuthRepo$authlocal_android_releaseProvider.get());
    LocalAuthViewModel_MembersInjector.injectCurrentStatus(instance, currentStatus$authlocal_android_releaseProvider.get());
    LocalAuthViewModel_MembersInjector.injectAnalytics(instance, localAuthAnalytics$authlocal_android_releaseProvider.get());
    return instance;
  }

  /**
   * Needs only the BiometricSystem. If this runs before any LocalAuthSystem is requested, it
   * builds the BiometricSystem first, and the LocalAuthSystem built later reuses that same
   * instance.
   */
  private LocalBiometricPromptInfo injectLocalBiometricPromptInfo(LocalBiometricPromptInfo instance) {
    LocalBiometricPromptInfo_MembersInjector.injectBiometricSystem(instance, bioMetricSystemProvider.get());
    return instance;
  }

  private LocalAuthRepo injectLocalAuthRepo(LocalAuthRepo instance) {
    LocalAuthRepo_MembersInjector.injectSettings(instance, localAuthSettings$authlocal_android_releaseProvider.get());
    LocalAuthRepo_MembersInjector.injectLocalAuthSystem(instance, localAuthSystemProvider.get());
    return instance;
  }

  /**
   * Sets only the biometric prompt provider. The first activity injected creates it, and later
   * activities reuse it while this component lives.
   */
  private LocalAuthActivity injectLocalAuthActivity(LocalAuthActivity instance) {
    LocalAuthActivity_MembersInjector.injectBiometricPromptProvider(instance, providesBiometricPrompt$authlocal_android_releaseProvider.get());
    return instance;
  }

  /**
   * The dispatcher provider is cached per component, so every messenger injected here shares one
   * DispatcherProvider.
   */
  private LocalAuthMessenger injectLocalAuthMessenger(LocalAuthMessenger instance) {
    LocalAuthMessenger_MembersInjector.injectCoroutineDispatcherProvider(instance, coroutineDispatcherProvider.get());
    return instance;
  }

  private LocalAuthCallback injectLocalAuthCallback(LocalAuthCallback instance) {
    LocalAuthCallback_MembersInjector.injectAnalytics(instance, localAuthAnalytics$authlocal_android_releaseProvider.get());
    return instance;
  }

  /**
   * Collects the one required module. Setting it twice keeps the last value, and passing null
   * throws at once from checkNotNull rather than at build time.
   */
  public static final class Builder {

    private LocalAuthDaggerModule localAuthDaggerModule;

    private Builder() {
    }

    public Builder localAuthDaggerModule(LocalAuthDaggerModule localAuthDaggerModule) {
      this.localAuthDaggerModule = Preconditions.checkNotNull(localAuthDaggerModule);
      return this;
    }

    /**
     * Throws IllegalStateException if localAuthDaggerModule was never called. Each call returns a
     * new component with its own caches, so objects injected by different components do not share
     * dependencies.
     */
    public LocalAuthComponent build() {
      Preconditions.checkBuilderRequirement(localAuthDaggerModule, LocalAuthDaggerModule.class);
      return new DaggerLocalAuthComponent(localAuthDaggerModule);
    }
  }
}
