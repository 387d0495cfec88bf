/*
 * Supplies the objects of the auth-token graph. It returns the context, config, analytics, device
 * policy and compliance API given to its constructor unchanged. It also creates a rest client,
 * network manager, use case, repository, root checker, integrity store, reporter, browser-session
 * repo and MDMInfo, some of them from those values. The generated component reaches each method it
 * uses through a factory wrapped in DoubleCheck, so such a method runs at most once per component.
 * The three Scheduler methods are told apart by the @Io, @Main and @Computation qualifiers.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.di.Computation;
import com.atlassian.mobilekit.module.authentication.di.Io;
import com.atlassian.mobilekit.module.authentication.di.Main;
import com.atlassian.mobilekit.module.authentication.managers.AndroidNetworkManager;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.openid.OAuthRepository;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.rest.AuthTokenRestClient;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;
import com.atlassian.mobilekit.module.authentication.tokens.security.AndroidDeviceIntegrityReporter;
import com.atlassian.mobilekit.module.authentication.tokens.security.DeviceIntegrityStore;
import com.atlassian.mobilekit.module.authentication.tokens.security.SimpleRootChecker;
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo;
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LibAuthTokenModule {

    /**
     * These are stored as given, with no null check here. For analytics, the factory's
     * checkNotNullFromProvides throws when the stored value is null.
     */
    private final Context context;
    private final AuthTokenConfig authTokenConfig;
    private final AuthTokenAnalytics authTokenAnalytics;
    private final DevicePolicyApi devicePolicyApi;
    private final DeviceComplianceModuleApi deviceComplianceModuleApi;

    public LibAuthTokenModule(Context context, AuthTokenConfig authTokenConfig, AuthTokenAnalytics authTokenAnalytics,
                              DevicePolicyApi devicePolicyApi, DeviceComplianceModuleApi deviceComplianceModuleApi) {
        this.context = context;
        this.authTokenConfig = authTokenConfig;
        this.authTokenAnalytics = authTokenAnalytics;
        this.devicePolicyApi = devicePolicyApi;
        this.deviceComplianceModuleApi = deviceComplianceModuleApi;
    }

    protected Context provideContext() {
        return context;
    }

    protected AuthTokenConfig provideAuthTokenConfig() {
        return authTokenConfig;
    }

    protected AuthTokenAnalytics provideAuthTokenAnalytics() {
        return authTokenAnalytics;
    }

    /**
     * RxJava's io scheduler uses a growing shared thread pool meant for blocking work such as
     * network calls.
     */
    @Io
    protected Scheduler provideIoScheduler() {
        return Schedulers.io();
    }

    /**
     * Delivers results on the Android main thread, where UI updates must run.
     */
    @Main
    protected Scheduler provideMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * RxJava's computation scheduler uses a pool sized to the number of CPU cores, meant for
     * CPU-bound work.
     */
    @Computation
    protected Scheduler provideComputationScheduler() {
        return Schedulers.computation();
    }


    protected AuthTokenRestClient provideAuthTokenBaseRestClient() {
        return new AuthTokenRestClient();
    }

    /**
     * All three arguments come from the component's cached providers, so the use case shares its
     * analytics with the view models.
     */
    protected OAuthUseCase provideOAuthUseCase(AuthTokenRestClient restClient, NetworkManager networkManager, AuthTokenAnalytics authAnalytics) {
        return new OAuthUseCase(
                restClient,
                networkManager,
                authAnalytics
        );
    }

    protected NetworkManager provideNetworkManager(Context context) {
        return AndroidNetworkManager.newInstance(context);
    }

    protected OAuthRepository provideOAuthRepository(
            OAuthUseCase oauthUseCase,
            AuthTokenAnalytics authTokenAnalytics,
            @Io Scheduler ioScheduler,
            @Main Scheduler mainScheduler,
            DevicePolicyApi devicePolicy) {
        return new OAuthRepository(oauthUseCase, authTokenAnalytics, ioScheduler, mainScheduler, devicePolicy);
    }

    protected SimpleRootChecker provideSimpleRootChecker(Context context) {
        return new SimpleRootChecker(context);
    }

    /**
     * Combines analytics, the root checker and the integrity store, each built from the single
     * context binding.
     */
    protected AndroidDeviceIntegrityReporter provideAndroidDeviceIntegrityReporter(
            AuthTokenAnalytics authTokenAnalytics,
            SimpleRootChecker rootChecker,
            DeviceIntegrityStore deviceIntegrityStore) {
        return new AndroidDeviceIntegrityReporter(authTokenAnalytics, rootChecker, deviceIntegrityStore);
    }

    protected DeviceIntegrityStore provideDeviceIntegrityStore(Context context) {
        return new DeviceIntegrityStore(context);
    }

    /**
     * Returns the same object passed in through AuthTokenInstanceHolder, unchanged.
     */
    protected DevicePolicyApi provideDevicePolicy() {
        return this.devicePolicyApi;
    }

    protected DeviceComplianceModuleApi provideDeviceComplianceApi() {
        return this.deviceComplianceModuleApi;
    }

    protected ManageBrowserSessionRepo provideManageBrowserSessionRepo() {
        return new ManageBrowserSessionRepo();
    }

    /**
     * Builds MDMInfo from the stored context field, not from a context parameter, so it does not
     * go through provideContext.
     */
    protected MDMInfo provideMDMInfo() {
        return new MDMInfo(context);
    }
}
