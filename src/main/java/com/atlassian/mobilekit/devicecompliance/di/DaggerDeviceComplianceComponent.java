/*
 * Builds and holds the device-compliance object graph from a single required
 * DeviceComplianceDaggerModule. Builder.build() checks that the module was supplied and then runs
 * initialize, which wraps each module-backed factory in a DoubleCheck so that every binding is
 * created lazily on its first get() and then reused. Each public inject overload passes its
 * argument to a private helper, which pulls values from those shared providers and sets them on
 * the target through the matching MembersInjector. Because the providers are cached per component,
 * all targets injected by one component instance share the same checker, analytics, policy API and
 * other objects.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModule;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModule_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.system.BiometricSystem;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem;
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity;
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity;
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceActivityTrackerApi;
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceChecker;
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceChecker_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceDialogFragmentTracker;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel_MembersInjector;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel;
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel_MembersInjector;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDeviceComplianceComponent implements DeviceComplianceComponent {
  /**
   * Every provider field is assigned once in initialize and only read afterwards; each holds a
   * DoubleCheck, so the first successful result of the module method behind it is cached for the
   * life of this component.
   */
  private Provider<Context> provideContext$devicecompliance_releaseProvider;

  private Provider<DeviceComplianceActivityTrackerApi>
      provideActivityTrackerApi$devicecompliance_releaseProvider;

  /**
   * Built from the context and activity-tracker providers, so the first get() on this provider
   * also creates those two dependencies if they do not exist yet.
   */
  private Provider<DeviceComplianceChecker> provideComplianceChecker$devicecompliance_releaseProvider;

  private Provider<DevicePolicyApi> provideDevicePolicy$devicecompliance_releaseProvider;

  private Provider<BiometricSystem> provideBioMetricSystem$devicecompliance_releaseProvider;

  private Provider<KeyGuardSystem> provideKeyguardSystem$devicecompliance_releaseProvider;

  /**
   * Depends on the biometric and keyguard providers; its first get() forces both of them.
   */
  private Provider<DeviceComplianceLocalAuthSystem>
      provideDeviceComplianceLocalAuthSystem$devicecompliance_releaseProvider;

  private Provider<DeviceComplianceDialogFragmentTracker>
      provideFragmentTracker$devicecompliance_releaseProvider;

  /**
   * One analytics instance is shared by the checker, the verification repo and the tracker repo,
   * because all three helpers read this same cached provider.
   */
  private Provider<DeviceComplianceAnalytics> provideDeviceComplianceAnalytics$devicecompliance_releaseProvider;

  private Provider<DeviceComplianceProductInfo>
      provideDeviceComplianceProductInfo$devicecompliance_releaseProvider;

  private Provider<DeviceComplianceVerificationRepo>
      provideDeviceComplianceVerificationRepo$devicecompliance_releaseProvider;

  /**
   * Shared by both repo helpers, so the verification repo and the tracker repo receive the same
   * policy-core instance.
   */
  private Provider<DevicePolicyCoreModuleApi>
      provideDevicePolicyCoreModuleApi$devicecompliance_releaseProvider;

  private Provider<DispatcherProvider> provideDispatcherProvider$devicecompliance_releaseProvider;

  private Provider<DeviceComplianceTrackerRepo> provideDeviceComplianceTrackerRepo$devicecompliance_releaseProvider;

  /**
   * Only Builder.build() can call this, and it does so after confirming the module is set, so
   * initialize never reads a null module.
   */
  private DaggerDeviceComplianceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters inside initialize: a factory that depends on other bindings captures those
   * provider fields when it is created, so each dependency must be assigned before the line that
   * uses it. Otherwise the factory would hold null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideContext$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideContext$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule));
    this.provideActivityTrackerApi$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideActivityTrackerApi$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule));
    // Reads the context and tracker fields assigned just above. Moving this line before them would
    // pass nulls into the factory.
    this.provideComplianceChecker$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideComplianceChecker$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule, provideContext$devicecompliance_releaseProvider, provideActivityTrackerApi$devicecompliance_releaseProvider));
    this.provideDevicePolicy$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDevicePolicy$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule));
    this.provideBioMetricSystem$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideBioMetricSystem$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule));
    this.provideKeyguardSystem$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideKeyguardSystem$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule));
    // Relies on the biometric and keyguard providers assigned on the two preceding lines.
    this.provideDeviceComplianceLocalAuthSystem$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystem$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule, provideBioMetricSystem$devicecompliance_releaseProvider, provideKeyguardSystem$devicecompliance_releaseProvider));
    // Relies on the device-policy provider assigned earlier in this method.
    this.provideFragmentTracker$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideFragmentTracker$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule, provideDevicePolicy$devicecompliance_releaseProvider));
    this.provideDeviceComplianceAnalytics$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalytics$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule));
    this.provideDeviceComplianceProductInfo$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfo$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule));
    this.provideDeviceComplianceVerificationRepo$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepo$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule));
    this.provideDevicePolicyCoreModuleApi$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApi$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule));
    this.provideDispatcherProvider$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDispatcherProvider$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule));
    this.provideDeviceComplianceTrackerRepo$devicecompliance_releaseProvider = DoubleCheck.provider(DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepo$devicecompliance_releaseFactory.create(builder.deviceComplianceDaggerModule));
  }

  /**
   * Each inject overload delegates to a private helper and discards the helper's return value. The
   * target object is changed in place.
   */
  @Override
  public void inject(DeviceComplianceModule deviceComplianceModule) {
    injectDeviceComplianceModule(deviceComplianceModule);
  }

  @Override
  public void inject(DeviceComplianceChecker deviceComplianceChecker) {
    injectDeviceComplianceChecker(deviceComplianceChecker);
  }

  @Override
  public void inject(DeviceComplianceTrackerActivity deviceComplianceActivity) {
    injectDeviceComplianceTrackerActivity(deviceComplianceActivity);
  }

  @Override
  public void inject(DeviceComplianceVerificationActivity deviceComplianceVerificationActivity) {
    injectDeviceComplianceVerificationActivity(deviceComplianceVerificationActivity);
  }

  @Override
  public void inject(DeviceComplianceVerificationViewModel deviceComplianceVerificationViewModel) {
    injectDeviceComplianceVerificationViewModel(deviceComplianceVerificationViewModel);
  }

  @Override
  public void inject(DeviceComplianceVerificationRepo deviceComplianceVerificationRepo) {
    injectDeviceComplianceVerificationRepo(deviceComplianceVerificationRepo);
  }

  @Override
  public void inject(DeviceComplianceTrackerRepo deviceComplianceTrackerRepo) {
    injectDeviceComplianceTrackerRepo(deviceComplianceTrackerRepo);
  }

  @Override
  public void inject(DeviceComplianceTrackerViewModel deviceComplianceTrackerViewModel) {
    injectDeviceComplianceTrackerViewModel(deviceComplianceTrackerViewModel);
  }

  /**
   * Sets the tracker and the checker on the module. The checker's first get() calls the tracker
   * provider again through its factory, but DoubleCheck returns the same tracker instance in both
   * places.
   */
  private DeviceComplianceModule injectDeviceComplianceModule(
      DeviceComplianceModule instance) {
    DeviceComplianceModule_MembersInjector.injectTracker(instance, provideActivityTrackerApi$devicecompliance_releaseProvider.get());
    DeviceComplianceModule_MembersInjector.injectComplianceChecker(instance, provideComplianceChecker$devicecompliance_releaseProvider.get());
    return instance;
  }

  /**
   * Four separate values are set on the checker. The local-auth get() creates the biometric and
   * keyguard systems on first use, and the fragment-tracker get() creates the device-policy API.
   */
  private DeviceComplianceChecker injectDeviceComplianceChecker(
      DeviceComplianceChecker instance) {
    DeviceComplianceChecker_MembersInjector.injectDevicePolicyApi(instance, provideDevicePolicy$devicecompliance_releaseProvider.get());
    DeviceComplianceChecker_MembersInjector.injectLocalAuthSystem(instance, provideDeviceComplianceLocalAuthSystem$devicecompliance_releaseProvider.get());
    DeviceComplianceChecker_MembersInjector.injectDialogFragmentTracker(instance, provideFragmentTracker$devicecompliance_releaseProvider.get());
    DeviceComplianceChecker_MembersInjector.injectComplianceAnalytics(instance, provideDeviceComplianceAnalytics$devicecompliance_releaseProvider.get());
    return instance;
  }

  /**
   * Both activity helpers read the same product-info provider, so the tracker and verification
   * screens receive one shared instance.
   */
  private DeviceComplianceTrackerActivity injectDeviceComplianceTrackerActivity(
      DeviceComplianceTrackerActivity instance) {
    DeviceComplianceTrackerActivity_MembersInjector.injectDeviceComplianceProductInfo(instance, provideDeviceComplianceProductInfo$devicecompliance_releaseProvider.get());
    return instance;
  }

  private DeviceComplianceVerificationActivity injectDeviceComplianceVerificationActivity(
      DeviceComplianceVerificationActivity instance) {
    DeviceComplianceVerificationActivity_MembersInjector.injectDeviceComplianceProductInfo(instance, provideDeviceComplianceProductInfo$devicecompliance_releaseProvider.get());
    return instance;
  }

  /**
   * The repo set here comes from the module's provider method. It is not the object passed to
   * inject(DeviceComplianceVerificationRepo).
   */
  private DeviceComplianceVerificationViewModel injectDeviceComplianceVerificationViewModel(
      DeviceComplianceVerificationViewModel instance) {
    DeviceComplianceVerificationViewModel_MembersInjector.injectRepo(instance, provideDeviceComplianceVerificationRepo$devicecompliance_releaseProvider.get());
    return instance;
  }

  /**
   * Sets four values on the repo. The analytics and local-auth instances are the same ones the
   * checker receives from this component.
   */
  private DeviceComplianceVerificationRepo injectDeviceComplianceVerificationRepo(
      DeviceComplianceVerificationRepo instance) {
    DeviceComplianceVerificationRepo_MembersInjector.injectContext(instance, provideContext$devicecompliance_releaseProvider.get());
    DeviceComplianceVerificationRepo_MembersInjector.injectLocalAuthSystem(instance, provideDeviceComplianceLocalAuthSystem$devicecompliance_releaseProvider.get());
    DeviceComplianceVerificationRepo_MembersInjector.injectDevicePolicyCoreModuleApi(instance, provideDevicePolicyCoreModuleApi$devicecompliance_releaseProvider.get());
    DeviceComplianceVerificationRepo_MembersInjector.injectComplianceAnalytics(instance, provideDeviceComplianceAnalytics$devicecompliance_releaseProvider.get());
    return instance;
  }

  /**
   * Sets the policy-core API, the dispatcher provider and analytics. The policy-core API and
   * analytics are shared with the verification repo through the cached providers.
   */
  private DeviceComplianceTrackerRepo injectDeviceComplianceTrackerRepo(
      DeviceComplianceTrackerRepo instance) {
    DeviceComplianceTrackerRepo_MembersInjector.injectDevicePolicyCoreModuleApi(instance, provideDevicePolicyCoreModuleApi$devicecompliance_releaseProvider.get());
    DeviceComplianceTrackerRepo_MembersInjector.injectDispatcherProvider(instance, provideDispatcherProvider$devicecompliance_releaseProvider.get());
    DeviceComplianceTrackerRepo_MembersInjector.injectComplianceAnalytics(instance, provideDeviceComplianceAnalytics$devicecompliance_releaseProvider.get());
    return instance;
  }

  /**
   * Gives the view model the cached tracker repo, so view models injected by one component share a
   * single repo.
   */
  private DeviceComplianceTrackerViewModel injectDeviceComplianceTrackerViewModel(
      DeviceComplianceTrackerViewModel instance) {
    DeviceComplianceTrackerViewModel_MembersInjector.injectRepo(instance, provideDeviceComplianceTrackerRepo$devicecompliance_releaseProvider.get());
    return instance;
  }

  /**
   * Collects the one module the graph needs. build() fails if the module was never set.
   */
  public static final class Builder {
    private DeviceComplianceDaggerModule deviceComplianceDaggerModule;

    private Builder() {
    }

    /**
     * A null argument is rejected here with a NullPointerException, so the error appears at the
     * setter call rather than later in build().
     */
    public Builder deviceComplianceDaggerModule(DeviceComplianceDaggerModule deviceComplianceDaggerModule) {
      this.deviceComplianceDaggerModule = Preconditions.checkNotNull(deviceComplianceDaggerModule);
      return this;
    }

    public DeviceComplianceComponent build() {
      // Throws IllegalStateException if deviceComplianceDaggerModule was never called. This keeps
      // initialize from creating factories around a null module.
      Preconditions.checkBuilderRequirement(deviceComplianceDaggerModule, DeviceComplianceDaggerModule.class);
      return new DaggerDeviceComplianceComponent(this);
    }
  }
}
