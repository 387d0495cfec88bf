/*
 * Stores the seventeen collaborators the auth dependency graph is built from, in static volatile
 * fields, so code outside Dagger can set them and the graph can read them later. setDependencies
 * writes every field in one pass, and the getters return whatever was last written, or null before
 * any call. AuthDaggerWrapper reads each getter once, when it first builds its component, so
 * setDependencies must run before that; later calls only reach code that queries the getters
 * directly. The class cannot be instantiated.
 */
package com.atlassian.mobilekit.module.authentication.di;

import android.annotation.SuppressLint;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthInternal;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase;
import com.atlassian.mobilekit.module.authentication.rest.RestClient;
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings;
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker;

import rx.Observable;
import rx.Scheduler;

/**
 * Encapsulates the dependency that are needed for Dagger DI.
 */
public final class AuthInstanceHolder {
    /**
     * Each field is volatile on its own, so another thread sees each write, but the seventeen
     * writes in setDependencies are not one atomic step, and a concurrent reader may see a mix of
     * old and new values.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile Observable<MobileKitAuth> mobileKitAuthInstance;
    @SuppressLint("StaticFieldLeak")
    private static volatile Observable<AuthInternal>  authInternalApiFactoryInstance;
    @SuppressLint("StaticFieldLeak")
    private static volatile AuthAnalytics authAnalyticsInstance;
    @SuppressLint("StaticFieldLeak")
    private static volatile RestClient restClient;
    @SuppressLint("StaticFieldLeak")
    private static volatile NetworkManager networkManager;
    @SuppressLint("StaticFieldLeak")
    private static volatile Scheduler ioScheduler;
    @SuppressLint("StaticFieldLeak")
    private static volatile Scheduler mainScheduler;
    @SuppressLint("StaticFieldLeak")
    private static volatile Scheduler computationScheduler;
    @SuppressLint("StaticFieldLeak")
    private static volatile SiteTracker siteTracker;
    @SuppressLint("StaticFieldLeak")
    private static volatile AuthInternalSettings authInternalSettings;
    @SuppressLint("StaticFieldLeak")
    private static volatile AuthConfig authConfig;
    @SuppressLint("StaticFieldLeak")
    private static volatile JoinableSiteTracker joinableSiteTracker;
    @SuppressLint("StaticFieldLeak")
    private static volatile SignUpUseCase signUpUseCase;
    @SuppressLint("StaticFieldLeak")
    private static volatile LoginUseCase loginUseCase;
    @SuppressLint("StaticFieldLeak")
    private static volatile AccountStatsReporter accountStatsReporter;
    @SuppressLint("StaticFieldLeak")
    private static volatile DevicePolicyApi devicePolicyApi;
    @SuppressLint("StaticFieldLeak")
    private static volatile DeviceComplianceModuleApi deviceComplianceModuleApi;

    /**
     * Throwing here, rather than only hiding the constructor, also stops instantiation through
     * reflection; the class exposes only static members.
     */
    private AuthInstanceHolder() {
        throw new IllegalStateException("Cannot create instance of AuthInstanceHolder.");
    }

    /**
     * No argument is checked for null; a null simply becomes what the matching getter returns. The
     * parameters put the computation scheduler before the main-thread one, the reverse of
     * LibAuthModule's constructor, and because all three are Scheduler a swapped argument still
     * compiles.
     */
    public static void setDependencies(AuthAnalytics eventTracker,
                                       Observable<MobileKitAuth> mobileKtAuthObservable,
                                       Observable<AuthInternal> authInternalObservable,
                                       RestClient restClient,
                                       NetworkManager networkManager,
                                       Scheduler ioScheduler,
                                       Scheduler computationScheduler,
                                       Scheduler androidMainThreadScheduler,
                                       AuthInternalSettings authInternalSettings,
                                       SiteTracker tracker,
                                       JoinableSiteTracker joinableSiteTracker,
                                       SignUpUseCase signUpUseCase,
                                       LoginUseCase loginUseCase,
                                       AuthConfig authConfig,
                                       AccountStatsReporter accountStatsReporter,
                                       DevicePolicyApi devicePolicyApi,
                                       DeviceComplianceModuleApi deviceComplianceModuleApi) {
        authAnalyticsInstance = eventTracker;
        // The two observables are stored without subscribing; they are only consumed later,
        // through the LibAuthModule providers.
        mobileKitAuthInstance = mobileKtAuthObservable;
        authInternalApiFactoryInstance = authInternalObservable;
        AuthInstanceHolder.restClient = restClient;
        AuthInstanceHolder.networkManager = networkManager;
        AuthInstanceHolder.ioScheduler = ioScheduler;
        AuthInstanceHolder.computationScheduler = computationScheduler;
        // The androidMainThreadScheduler parameter lands in mainScheduler, which getMainScheduler
        // returns.
        AuthInstanceHolder.mainScheduler = androidMainThreadScheduler;
        AuthInstanceHolder.authInternalSettings = authInternalSettings;
        AuthInstanceHolder.siteTracker = tracker;
        AuthInstanceHolder.joinableSiteTracker = joinableSiteTracker;
        AuthInstanceHolder.signUpUseCase = signUpUseCase;
        AuthInstanceHolder.loginUseCase = loginUseCase;
        AuthInstanceHolder.authConfig = authConfig;
        AuthInstanceHolder.accountStatsReporter = accountStatsReporter;
        AuthInstanceHolder.devicePolicyApi = devicePolicyApi;
        AuthInstanceHolder.deviceComplianceModuleApi = deviceComplianceModuleApi;
    }

    /**
     * Returns the stored stream itself, not its first value; LibAuthModule decides whether to
     * block on it or take its first item.
     */
    public static final Observable<MobileKitAuth> getMobileKitAuthInstance() {
        return mobileKitAuthInstance;
    }

    /**
     * Returns authInternalApiFactoryInstance, the Observable passed as authInternalObservable, or
     * null until setDependencies runs.
     */
    public static final Observable<AuthInternal> getAuthInternal() {
        return authInternalApiFactoryInstance;
    }

    public static AuthAnalytics getAuthAnalyticsInstance() {
        return authAnalyticsInstance;
    }

    public static AuthInternalSettings getAuthInternalSettings() {
        return authInternalSettings;
    }

    public static NetworkManager getNetworkManager() {
        return networkManager;
    }

    public static RestClient getRestClient() {
        return restClient;
    }

    /**
     * The three scheduler getters feed the io, main and computation slots of LibAuthModule in
     * AuthDaggerWrapper.
     */
    public static Scheduler getIoScheduler() {
        return ioScheduler;
    }

    public static Scheduler getComputationScheduler() {
        return computationScheduler;
    }

    public static Scheduler getMainScheduler() {
        return mainScheduler;
    }

    public static SiteTracker getSiteTracker() {
        return siteTracker;
    }

    public static JoinableSiteTracker getJoinableSiteTracker() {
        return joinableSiteTracker;
    }

    public static SignUpUseCase getSignUpUseCase() {
        return signUpUseCase;
    }

    public static LoginUseCase getLoginUseCase() {
        return loginUseCase;
    }

    public static AuthConfig getAuthConfig() {
        return authConfig;
    }

    /**
     * Null before setDependencies; LibAuthModule then returns null from
     * provideAccountStatsReporter, and the provider factory rejects that with
     * NullPointerException.
     */
    public static AccountStatsReporter getAccountStatsReporter() {
        return accountStatsReporter;
    }

    public static DevicePolicyApi getDevicePolicyApi() {
        return devicePolicyApi;
    }

    /**
     * Returns the deviceComplianceModuleApi field, which AuthDaggerWrapper passes as
     * LibAuthModule's last constructor argument.
     */
    public static DeviceComplianceModuleApi getDeviceComplianceApi() {
        return deviceComplianceModuleApi;
    }
}
