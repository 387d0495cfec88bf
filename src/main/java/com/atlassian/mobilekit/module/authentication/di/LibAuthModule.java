/*
 * Supplies the auth component's bindings, mostly by returning objects fixed at construction and
 * partly by building fresh ones per request. The short constructor creates default schedulers,
 * settings and use cases, while the long one takes everything ready-made and is the one
 * AuthDaggerWrapper uses. Both auth streams are turned into values by blocking on their first
 * item, so any consumer of MobileKitAuth or AuthInternalApi waits until those streams emit. The
 * storage bindings build an AuthDataStore, an AuthFile in the app's files directory, and a
 * DataKitMigrator over both.
 */
package com.atlassian.mobilekit.module.authentication.di;

import android.content.Context;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.AuthInternal;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.AuthSitesRefresherImpl;
import com.atlassian.mobilekit.module.authentication.MobileKitAuth;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthDataStore;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthFile;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataKitMigrator;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataMigrator;
import com.atlassian.mobilekit.module.authentication.redux.storage.DataStore;
import com.atlassian.mobilekit.module.authentication.rest.RestClient;
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings;
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker;
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher;
import com.atlassian.mobilekit.module.authentication.utils.DeviceInformation;

import java.io.File;

import dagger.Module;
import dagger.Provides;
import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Module
public class LibAuthModule {
    /**
     * Held as given and never reassigned; the providers read these on every request.
     */
    private final Context context;
    private final Observable<MobileKitAuth> auth;
    private final Observable<AuthInternal> authInternal;
    private final AuthAnalytics authAnalytics;
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;
    private final Scheduler computationScheduler;
    private final NetworkManager networkManager;
    private final SignUpUseCase signUpUseCase;
    private final LoginUseCase loginUseCase;
    private final SiteTracker siteTracker;
    private final JoinableSiteTracker joinableSiteTracker;
    private final RestClient restClient;
    private final AuthConfig authConfig;
    private final AuthInternalSettings authInternalSettings;
    private final AccountStatsReporter accountStatsReporter;
    private final DevicePolicyApi devicePolicyApi;
    private final DeviceComplianceModuleApi deviceComplianceModuleApi;

    public LibAuthModule(Context context,
                         Observable<MobileKitAuth> auth,
                         Observable<AuthInternal> authInternal,
                         AuthAnalytics authAnalytics,
                         SiteTracker siteTracker,
                         JoinableSiteTracker joinableSiteTracker,
                         RestClient restClient,
                         NetworkManager manager,
                         AuthConfig authConfig,
                         AccountStatsReporter accountStatsReporter,
                         DevicePolicyApi devicePolicyApi,
                         DeviceComplianceModuleApi deviceComplianceModuleApi) {

        // The sign-up and login use cases are built from the same restClient, manager and
        // authAnalytics passed here, and the settings come from the same context; the schedulers
        // default to RxJava's io and computation schedulers and Android's main thread.
        this(context, auth, authInternal, authAnalytics,
                Schedulers.io(), AndroidSchedulers.mainThread(),
                Schedulers.computation(), manager,
                new AuthInternalSettings(context),
                new SignUpUseCase(restClient, manager, authAnalytics),
                new LoginUseCase(restClient, manager, authAnalytics),
                siteTracker, joinableSiteTracker, restClient, authConfig,
                accountStatsReporter, devicePolicyApi, deviceComplianceModuleApi);
    }

    /**
     * Takes every collaborator ready-made and stores each one unchanged, with no null checks; a
     * null only surfaces later, when that binding is requested.
     */
    public LibAuthModule(Context context,
                         Observable<MobileKitAuth> auth,
                         Observable<AuthInternal> authInternal,
                         AuthAnalytics authAnalytics,
                         Scheduler ioScheduler,
                         Scheduler mainScheduler,
                         Scheduler computationScheduler,
                         NetworkManager networkManager,
                         AuthInternalSettings authInternalSettings,
                         SignUpUseCase signUpUseCase,
                         LoginUseCase loginUseCase,
                         SiteTracker siteTracker,
                         JoinableSiteTracker joinableSiteTracker,
                         RestClient restClient,
                         AuthConfig authConfig,
                         AccountStatsReporter accountStatsReporter,
                         DevicePolicyApi devicePolicyApi,
                         DeviceComplianceModuleApi deviceComplianceModuleApi) {
        this.context = context;
        this.auth = auth;
        this.authInternal = authInternal;
        this.authAnalytics = authAnalytics;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.computationScheduler = computationScheduler;
        this.networkManager = networkManager;
        this.signUpUseCase = signUpUseCase;
        this.loginUseCase = loginUseCase;
        this.siteTracker = siteTracker;
        this.joinableSiteTracker = joinableSiteTracker;
        this.restClient = restClient;
        this.authConfig = authConfig;
        this.authInternalSettings = authInternalSettings;
        this.accountStatsReporter = accountStatsReporter;
        this.devicePolicyApi = devicePolicyApi;
        this.deviceComplianceModuleApi = deviceComplianceModuleApi;
    }

    @Provides
    protected MobileKitAuth provideMobileKitAuth() {
        // Blocks the calling thread until the stream emits its first item, then returns it. An
        // error in the stream is rethrown, and a stream that completes empty throws
        // NoSuchElementException. The call repeats on each request, since the binding is unscoped.
        return auth.toBlocking().first();
    }

    @Provides
    protected Observable<MobileKitAuth> provideMobileKitAuthObservable() {
        // Returns a stream limited to its first item without subscribing; the subscription, and
        // any waiting, happen in the consumer.
        return auth.first();
    }

    @Provides
    protected AuthAnalytics provideAuthAnalytics() {
        return authAnalytics;
    }

    @Provides
    @Io
    protected Scheduler provideIoScheduler() {
        return ioScheduler;
    }

    @Provides
    @Main
    protected Scheduler provideMainScheduler() {
        return mainScheduler;
    }

    @Provides
    @Computation
    protected Scheduler provideComputationScheduler() {
        return computationScheduler;
    }

    @Provides
    protected RestClient provideRestClient() {
        // Returns the restClient given to the constructor, which the use cases share.
        return restClient;
    }

    @Provides
    public AuthSiteRefresher provideSiteRefresher(
            MobileKitAuth auth, AuthInternalApi authInternal) {
        // Gets MobileKitAuth and AuthInternalApi through their blocking providers and uses the
        // ioScheduler field directly, which is the same object the @Io binding returns; a new
        // refresher is made per request.
        return new AuthSitesRefresherImpl(auth, authInternal, ioScheduler);
    }

    @Provides
    protected AuthInternalApi provideAuthInternal() {
        // Blocks for the first AuthInternal the same way provideMobileKitAuth does, then casts it;
        // an emitted object that is not an AuthInternalApi throws ClassCastException here.
        return (AuthInternalApi) authInternal.toBlocking().first();
    }

    @Provides
    protected Observable<AuthInternal> provideAuthInternalObservable() {
        // Non-blocking counterpart of provideAuthInternal, limited to the first item.
        return authInternal.first();
    }

    @Provides
    protected LoginUseCase provideLoginUseCase(RestClient restClient, NetworkManager networkManager, AuthAnalytics authAnalytics){
        // The parameters are unused and the use case built in a constructor is returned, though
        // Dagger still resolves all three arguments before each call.
        return loginUseCase;
    }

    @Provides
    protected SignUpUseCase provideSignUpUseCase(RestClient restClient, NetworkManager networkManager, AuthAnalytics authAnalytics){
        return signUpUseCase;
    }

    @Provides
    protected NetworkManager provideNetworkManager() {
        return networkManager;
    }

    @Provides
    protected DeviceInformation provideDeviceInformation() {
        // Unscoped, so DeviceInformation.newInstance is called on each request.
        return DeviceInformation.newInstance();
    }

    /**
     * Returns the stored tracker and ignores the parameters, yet Dagger resolves them first, so
     * each SiteTracker request also runs provideAuthInternal and waits on the AuthInternal stream.
     */
    @Provides
    protected SiteTracker provideSiteTracker(NetworkManager networkManager, SignUpUseCase signUpUseCase, AuthInternalApi authInternalApi) {
        return siteTracker;
    }

    @Provides
    protected JoinableSiteTracker provideJoinableSiteTracker(){
        return joinableSiteTracker;
    }

    @Provides
    protected AuthConfig provideAuthConfig(){
        return authConfig;
    }

    @Provides
    protected DataStore provideDataStore(){
        // Builds a new AuthDataStore on every request from the stored context, settings and
        // analytics.
        return new AuthDataStore(context, authInternalSettings, authAnalytics);
    }

    @Provides
    protected AuthFile provideAuthFile(){
        // Path and name join without a separator, giving the single file name
        // com.atlassian.mobilekit.module.authentication.redux.auth_state.json directly inside
        // getFilesDir(). The dots create no subdirectories, and changing either string points
        // AuthFile at a different file.
        String path = "com.atlassian.mobilekit.module.authentication.redux.";
        String name = "auth_state.json";
        return new AuthFile(new File(context.getFilesDir(), path + name));
    }

    @Provides
    protected DataMigrator provideDataMigrator(DataStore dataStore, AuthFile authFile){
        // The dataStore argument comes from provideDataStore, so the migrator gets its own fresh
        // AuthDataStore rather than one injected elsewhere; the settings and analytics are the
        // module's stored instances.
        return new DataKitMigrator(authInternalSettings, authAnalytics, dataStore, authFile);
    }

    @Provides
    protected AccountStatsReporter provideAccountStatsReporter(){
        return accountStatsReporter;
    }

    @Provides
    protected DevicePolicyApi provideDevicePolicy(){
        return devicePolicyApi;
    }

    @Provides
    protected DeviceComplianceModuleApi provideDeviceCompliance(){
        return deviceComplianceModuleApi;
    }
}
