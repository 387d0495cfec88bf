/*
 * Builds and runs an authentication module. A staged builder collects the product logo, onboarding
 * frames, build mode and the collaborator services, then create() calls init. init validates the
 * configuration, builds the use cases, trackers and schedulers, and publishes them to static
 * dependency holders. It then loads the persisted auth state store on an io thread. When the store
 * is ready, an AsyncSubject emits true once, and every public entry point chains on that subject,
 * so calls made earlier wait instead of reading null fields. Account-creating flows check the
 * store for the id, dispatch an add-account action, then launch an activity, while token and site
 * calls first require a signed-in account.
 */
package com.atlassian.mobilekit.module.authentication;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.idcore.Launcher;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.authentication.account.util.AssertionUtils;
import com.atlassian.mobilekit.module.authentication.activity.LoginActivity;
import com.atlassian.mobilekit.module.authentication.activity.OAuthLauncherActivity;
import com.atlassian.mobilekit.module.authentication.activity.ProcessInvitationActivity;
import com.atlassian.mobilekit.module.authentication.activity.ProcessVerifyEmailActivity;
import com.atlassian.mobilekit.module.authentication.activity.SelectSitesActivity;
import com.atlassian.mobilekit.module.authentication.activity.SiteIsReadyEmailActivity;
import com.atlassian.mobilekit.module.authentication.config.AuthConfigValidator;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig;
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig;
import com.atlassian.mobilekit.module.authentication.di.ApplicationContextHolder;
import com.atlassian.mobilekit.module.authentication.di.AuthInstanceHolder;
import com.atlassian.mobilekit.module.authentication.di.DiInjector;
import com.atlassian.mobilekit.module.authentication.di.Io;
import com.atlassian.mobilekit.module.authentication.error.AccountNotFoundError;
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents;
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteTracker;
import com.atlassian.mobilekit.module.authentication.managers.AndroidNetworkManager;
import com.atlassian.mobilekit.module.authentication.managers.ConnectivityReceiver;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase;
import com.atlassian.mobilekit.module.authentication.redux.CustomRxStore;
import com.atlassian.mobilekit.module.authentication.redux.StateStoreContainer;
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountActions;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.storage.AuthStateStore;
import com.atlassian.mobilekit.module.authentication.refreshtoken.AuthTokenRefreshJobHandler;
import com.atlassian.mobilekit.module.authentication.rest.RestClient;
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings;
import com.atlassian.mobilekit.module.authentication.siteselection.ActionDispatchStrategy;
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherLauncher;
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteTracker;
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule;
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;
import com.atlassian.mobilekit.scheduler.MobileKitSchedulerImpl;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Store;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.AsyncSubject;
import rx.subjects.Subject;

/**
 * Holds two kinds of state: fields assigned synchronously in init, and fields assigned on an io
 * thread once the store has loaded. Read the second kind only after initializedSubject has
 * emitted.
 */
public class MobileKitAuth implements AuthApi {

  public static final String TAG = "MobileKitAuth";

  /**
   * Qualified by the Io annotation and never assigned in this class except through
   * DiInjector.inject(this) in the store loader, so it is null until then; it is only read when
   * AuthInternal is built, right after injection.
   */
  @Io
  Scheduler io;
  /**
   * Like io, these four fields are never assigned in this class except through
   * DiInjector.inject(this), and they are distinct from init's local variables of the same names.
   * Code running before the store loads sees them as null.
   */
  NetworkManager networkManager;
  LoginUseCase loginUseCase;
  AuthAnalytics authAnalytics;
  AccountStatsReporter accountStatsReporter;

  private final int logoId;
  private final List<OnBoardingFrame> valuePropAssets;
  private final Context context;
  private final BuildMode buildMode;
  private final AuthInternalSettings authInternalSettings;
  private final AccountActions accountActions;
  /**
   * AsyncSubject emits only its last value, and only once the source completes; it replays that
   * value or error to every later subscriber. toSerialized keeps the loader thread's emissions
   * ordered against subscribers arriving from other threads.
   */
  private final Subject<Boolean,Boolean> initializedSubject = AsyncSubject.<Boolean>create().toSerialized();

  /**
   * authStateStore and authInternal are set inside the loader's map step on an io thread;
   * authStorage and authTokenModule are set synchronously in initStore before that load starts.
   */
  private Store<AuthState> authStateStore;
  private AuthInternalApi authInternal;
  private AuthStateStore authStorage;
  private AuthTokenModule authTokenModule;
  private DevicePolicyUpdater devicePolicyUpdater;
  private AtlassianAnonymousTracking analyticsTracker;
  /**
   * The same settings instance is returned by every getAuthSettings call, so a flag set through
   * one reference is seen through all others.
   */
  private final AuthSettings authSettings = new MobileKitAuthSettings();

  /**
   * Private so that instances come only from the staged builder, which always calls init right
   * after construction.
   */
  private MobileKitAuth(final int logoId,
                        final List<OnBoardingFrame> valuePropAssets,
                        final Context context,
                        final BuildMode buildMode,
                        final AuthInternalSettings authInternalSettings) {
    this.logoId = logoId;
    this.valuePropAssets = valuePropAssets;
    // Keeps the application context rather than the caller's, so the module does not hold a
    // possibly short-lived Activity; the connectivity receiver is later registered on it.
    this.context = context.getApplicationContext();
    this.buildMode = buildMode;
    this.authInternalSettings = authInternalSettings;
    // Creates the reductor action factory from the AccountActions interface; its addAccount
    // actions are dispatched to the store by the flow-starting methods.
    this.accountActions = Actions.from(AccountActions.class);
  }

  /**
   * Starts the staged builder. The returned interfaces force this order: logo, value-prop frames,
   * build mode, notification service, event tracker, device policy core, device policy, device
   * compliance, then create().
   */
  public static RequiresProductLogoId from(Context context, final AuthConfig config) {
    return new Builder(context, config);
  }

  /**
   * Order matters. The configuration is validated first, the dependencies are then published
   * through initDI, and only after that does initStore start the background load that injects
   * fields and builds AuthInternal.
   */
  private void init(AtlassianAnonymousTracking analyticsTracker, AtlassianNotificationService atlassianNotificationService, AuthConfig config, DevicePolicyCoreModuleApi devicePolicyCoreModuleApi, DevicePolicyApi devicePolicyApi, DeviceComplianceModuleApi deviceComplianceModuleApi) {
    this.analyticsTracker = analyticsTracker;

    // Everything after this line uses the validated copy, not the raw config passed in.
    final AuthConfig authConfig = new AuthConfigValidator(config).validate(buildMode);

    // Both observables are built before authInternal exists. flatMap reads the field only when the
    // subject emits, so collaborators can hold them now and get the real instance after the load.
    final Observable<MobileKitAuth> mobileKtAuthObservable = this.initializedSubject.flatMap(a -> Observable.just(this));
    final Observable<AuthInternal> authInternalObservable = this.initializedSubject.flatMap(a -> Observable.just((AuthInternal) authInternal));

    final AuthAnalytics authAnalytics = new AuthAnalytics(analyticsTracker);

    final RestClient restClient = new RestClient();
    final NetworkManager networkManager = AndroidNetworkManager.newInstance(context);
    // The io scheduler handed to the trackers and holders is RxJava's shared io pool, separate
    // from the dedicated single-thread executors created for the refresh handler and for
    // AuthInternal.
    final Scheduler ioScheduler = Schedulers.io();

    Scheduler computationScheduler = Schedulers.computation();
    Scheduler androidMainThreadScheduler = AndroidSchedulers.mainThread();
    MobileKitScheduler mobileKitScheduler = MobileKitSchedulerImpl.getInstance(context);

    // The refresh job handler gets its own single-thread executor, so its work runs serially and
    // apart from the io pool.
    AuthTokenRefreshJobHandler authTokenRefreshJobHandler =
            new AuthTokenRefreshJobHandler(mobileKitScheduler,
                    Schedulers.from(Executors.newSingleThreadExecutor()), authInternalSettings);

    // Asks the handler to cancel its scheduled refresh job at startup; the call does not block
    // init.
    authTokenRefreshJobHandler.cancelJobAsync();

    LoginUseCase loginUseCase = new LoginUseCase(restClient, networkManager, authAnalytics);

    SignUpUseCase signUpUseCase = new SignUpUseCase(restClient, networkManager, authAnalytics);

    // The trackers receive authInternalObservable instead of an instance because AuthInternal is
    // only created later, on the loader thread.
    SiteTracker siteTracker = SiteTracker.Companion.getNewInstance(authInternalObservable,
            signUpUseCase,
            ioScheduler,
            networkManager,
            authInternalSettings,
            mobileKitScheduler,
            atlassianNotificationService,
            context);

    JoinableSiteTracker joinableSiteTracker = JoinableSiteTracker.Companion.getNewInstance(authInternalObservable,
            loginUseCase,
            ioScheduler,
            networkManager,
            authInternalSettings,
            mobileKitScheduler,
            atlassianNotificationService,
            context,
            authConfig);

    // The stats reporter also waits on authInternalObservable; report() at the end of init
    // therefore queues work that runs after the store loads.
    AccountStatsReporter accountStatsReporter = new AccountStatsReporter(authInternalObservable, authAnalytics);

    // Fills the static holders before initStore starts the background load that calls
    // DiInjector.inject(this).
    initDI(authAnalytics,
            mobileKtAuthObservable,
            authInternalObservable,
            restClient,
            networkManager,
            ioScheduler,
            computationScheduler,
            androidMainThreadScheduler,
            authInternalSettings,
            siteTracker,
            joinableSiteTracker,
            signUpUseCase,
            loginUseCase,
            authConfig,
            accountStatsReporter,
            devicePolicyApi,
            deviceComplianceModuleApi);

    initStore(authConfig, authAnalytics, devicePolicyApi, deviceComplianceModuleApi);

    // Passes this instance to the device policy core module as its account data source; after a
    // successful logout the policy updater is asked to schedule an update.
    devicePolicyCoreModuleApi.setAccountDataProvider(new DevicePolicyAccountDataProvider(this));
    devicePolicyUpdater = new DevicePolicyUpdater(devicePolicyCoreModuleApi);

    accountStatsReporter.report();
  }

  /**
   * Creates storage and the token module synchronously, then subscribes to the store loader on
   * Schedulers.io. The map step sets up the remaining state and returns true, which becomes the
   * subject's single value when the loader completes. If loading fails, crashApp raises the error
   * on the main thread, and the same error reaches initializedSubject, so every waiting caller
   * receives it as well.
   */
  private void initStore(AuthConfig authConfig, AuthAnalytics authAnalytics, DevicePolicyApi devicePolicyApi, DeviceComplianceModuleApi deviceComplianceModuleApi) {
    long startTime = System.currentTimeMillis();
    authStorage = new AuthStateStore(authAnalytics);
    // authTokenModule is assigned here, before the async load, which is why manageBrowserSessions
    // and forwardToOAuthFromInstantApp can use it without waiting on the subject.
    authTokenModule = new AuthTokenModule(this.context, authConfig.getAuthTokenConfig(), analyticsTracker, devicePolicyApi, deviceComplianceModuleApi);

    new StateStoreContainer(authStorage)
        .getStoreObservable()
        .map(store -> {
          // Assigned before AuthInternal is built and before true is returned, so the store is in
          // place when subscribers are released.
          authStateStore = store;
          // Injection happens inside the loader, so loginUseCase, io, networkManager and the other
          // injected fields are set before they are used on the next lines and in
          // onInitializationComplete.
          DiInjector.inject(this);
          // AuthInternal gets two dedicated single-thread executors, one for network work and one
          // for the token repository, so each kind of task runs serially.
          Scheduler networkScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
          Scheduler tokenRepositoryScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
          authInternal = new AuthInternal(authConfig, store, authStorage, accountActions, loginUseCase,
                  authTokenModule, networkScheduler, tokenRepositoryScheduler, io);

          long finishTime = System.currentTimeMillis();
          // Logs the elapsed load time; for example a start of 1000 ms and a finish of 1240 ms
          // logs 240 ms.
          Sawyer.safe.d(TAG, "init:Initialization Time: [ %d ms ]", finishTime - startTime);
          // The connectivity receiver is registered before true is returned, so it is already
          // listening when waiting callers resume.
          onInitializationComplete();
          return true;
        })
        .doOnError(this::crashApp)
        .subscribeOn(Schedulers.io())
        .subscribe(initializedSubject);
  }

  /**
   * Only forwards the collaborators to ApplicationContextHolder and AuthInstanceHolder; those
   * holders are static and shared process-wide.
   */
  private void initDI(AuthAnalytics eventTracker, Observable<MobileKitAuth> mobileKtAuthObservable, Observable<AuthInternal> authInternalObservable, RestClient restClient, NetworkManager networkManager, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler androidMainThreadScheduler, AuthInternalSettings authInternalSettings, SiteTracker siteTracker, JoinableSiteTracker joinableSiteTracker, SignUpUseCase signUpUseCase, LoginUseCase loginUseCase, AuthConfig authConfig, AccountStatsReporter statsReporter, DevicePolicyApi devicePolicyApi, DeviceComplianceModuleApi deviceComplianceModuleApi) {
    ApplicationContextHolder.setContext(context);
    AuthInstanceHolder.setDependencies(eventTracker,
            mobileKtAuthObservable,
            authInternalObservable,
            restClient,
            networkManager,
            ioScheduler,
            computationScheduler,
            androidMainThreadScheduler,
            authInternalSettings,
            siteTracker,
            joinableSiteTracker,
            signUpUseCase,
            loginUseCase,
            authConfig,
            statsReporter,
            devicePolicyApi,
            deviceComplianceModuleApi);
  }

  /**
   * Listens for the CONNECTIVITY_ACTION broadcast on the application context with a receiver built
   * from the injected networkManager. This class never unregisters it.
   */
  private void onInitializationComplete() {
    IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(networkManager);
    context.registerReceiver(connectivityReceiver, intentFilter);
  }

  public int getLogoId() {
    return logoId;
  }

  public List<OnBoardingFrame> getValuePropAssets() {
    return valuePropAssets;
  }

  public BuildMode getBuildMode() {
    return buildMode;
  }

  @Override
  public Observable<AuthState> getAuthState() {
    // Each subscriber first waits for initialization, then gets the store wrapped as an observable
    // of states; if loading failed, the subscriber receives that error instead.
    return initializedSubject.flatMap(initialized -> CustomRxStore.asObservable(authStateStore));
  }

  @Override
  public Observable<Map<String, AuthAccount>> getSignedInAuthAccounts() {
    // Deferred the same way; the map itself comes from authInternal.
    return initializedSubject.flatMap(initialized -> authInternal.getSignedInAuthAccounts());
  }

  /**
   * The arguments are checked synchronously on the caller's thread. The rest runs on the main
   * thread after initialization. A duplicate localAccountId throws inside the deferred action;
   * that exception is logged by logError and never returned to this caller.
   */
  @Override
  public void startNewLoginFlow(
          final Launcher launcher,
          final String localAccountId,
          final AuthSignInConfig authSignInConfig,
          final int requestId) {
    AssertionUtils.checkNotNull(launcher, "MobileKitAuth::startNewLoginFlow launcher should not be null");
    AssertionUtils.checkNotNull(launcher.getContext(), "MobileKitAuth::startNewLoginFlow launcher#getContext() should not be null");
    AssertionUtils.checkNotNull(localAccountId, "MobileKitAuth::startNewLoginFlow localAccountId should not be null");
    AssertionUtils.checkNotNull(authSignInConfig, "MobileKitAuth::startNewLoginFlow authSignInConfig should not be null");

    waitForInitializationAndThenDoOnMain(
        ignore -> {
          AuthState authState = authStateStore.getState();
          // An id already in the accounts map is rejected, so each login flow starts from a fresh
          // account entry.
          if (authState.accountsMap().containsKey(localAccountId)) {
            String message = String.format(Locale.US, "Cannot start new login flow with previously used accountId. [%s]", localAccountId);
            RuntimeException exception = new RuntimeException(message);
            Sawyer.safe.e(TAG, message);
            throw exception;
          } else {
            AuthAccount authAccount = new AuthAccount(localAccountId);
            // The account is added to the store before the activity launches, so the login
            // activity finds an entry for localAccountId.
            authStateStore.dispatch(accountActions.addAccount(authAccount));
            launcher.launch(LoginActivity.createNewIntent(launcher.getContext(), localAccountId, authSignInConfig), requestId);
          }
        }
    );
  }

  /**
   * This overload checks no arguments up front. It shares the duplicate-id rule, additionally
   * tracks a direct-login analytics event, and hands the launch to OAuthLauncherActivity on the
   * main thread.
   */
  @Override
  public void startNewLoginFlow(Launcher launcher,
                                String localAccountId,
                                AuthEnvironment authEnvironment,
                                int requestId,
                                OAuthFlowType oAuthFlowType,
                                Uri redirectUri,
                                OpenIdOptionalParams idParams) {
    final Runnable startNewOAuthFlow = () -> {
      AuthState authState = authStateStore.getState();
      if (authState.accountsMap().containsKey(localAccountId)) {
        String message = String.format(Locale.US, "Cannot start new login flow with previously used accountId. [%s]", localAccountId);
        RuntimeException exception = new RuntimeException(message);
        Sawyer.safe.e(TAG, message);
        throw exception;
      } else {
        AuthAccount authAccount = new AuthAccount(localAccountId);
        authStateStore.dispatch(accountActions.addAccount(authAccount));
        authAnalytics.trackEvent(GASAuthEvents.getDirectLoginApiCalled(), new HashMap<>());
        OAuthLauncherActivity.start(launcher, authEnvironment, requestId, localAccountId, redirectUri, oAuthFlowType, idParams);
      }
    };
    waitForInitializationAndThenDoOnMain(ignore -> startNewOAuthFlow.run());
  }

  /**
   * Same checks and duplicate-id rule as startNewLoginFlow, but it uses
   * waitForInitializationAndThenDo, so the launch is not moved to the main thread.
   */
  @Override
  public void processInvitation(
          final Launcher launcher,
          final String localAccountId,
          final String invitationUrl,
          final int requestId) {
    AssertionUtils.checkNotNull(launcher, "MobileKitAuth::processInvitation launcher should not be null");
    AssertionUtils.checkNotNull(launcher.getContext(), "MobileKitAuth::processInvitation launcher#getContext() should not be null");
    AssertionUtils.checkNotNull(localAccountId, "MobileKitAuth::processInvitation localAccountId should not be null");
    AssertionUtils.checkNotNull(invitationUrl, "MobileKitAuth::processInvitation invitationUrl should not be null");

    waitForInitializationAndThenDo(ignore -> {
          AuthState authState = authStateStore.getState();
          if (authState.accountsMap().containsKey(localAccountId)) {
            String message = String.format(Locale.US, "Cannot start new login flow with previously used accountId. [%s]", localAccountId);
            RuntimeException exception = new RuntimeException(message);
            Sawyer.safe.e(TAG, message);
            throw exception;
          } else {
            AuthAccount authAccount = new AuthAccount(localAccountId);
            authStateStore.dispatch(accountActions.addAccount(authAccount));
            launcher.launch(ProcessInvitationActivity.createNewIntent(launcher.getContext(), localAccountId, invitationUrl), requestId);
          }
        }
    );
  }

  /**
   * Follows the processInvitation pattern with a verify-email activity; only the error message and
   * the launched intent differ.
   */
  @Override
  public void processVerifyEmail(Launcher launcher, String localAccountId, String verifyEmailUrl, int requestId) {
    AssertionUtils.checkNotNull(launcher, "MobileKitAuth::processVerifyEmail launcher should not be null");
    AssertionUtils.checkNotNull(launcher.getContext(), "MobileKitAuth::processVerifyEmail launcher#getContext() should not be null");
    AssertionUtils.checkNotNull(localAccountId, "MobileKitAuth::processVerifyEmail localAccountId should not be null");
    AssertionUtils.checkNotNull(verifyEmailUrl, "MobileKitAuth::processVerifyEmail verifyEmailUrl should not be null");

    waitForInitializationAndThenDo(ignore -> {
          AuthState authState = authStateStore.getState();
          if (authState.accountsMap().containsKey(localAccountId)) {
            String message = String.format(Locale.US, "Cannot start new verify email flow with previously used accountId. [%s]", localAccountId);
            RuntimeException exception = new RuntimeException(message);
            Sawyer.safe.e(TAG, message);
            throw exception;
          } else {
            AuthAccount authAccount = new AuthAccount(localAccountId);
            authStateStore.dispatch(accountActions.addAccount(authAccount));
            launcher.launch(ProcessVerifyEmailActivity.createNewIntent(launcher.getContext(), localAccountId, verifyEmailUrl), requestId);
          }
        }
    );
  }

  /**
   * Follows the processInvitation pattern with the site-is-ready activity; a reused id logs and
   * throws inside the deferred action.
   */
  @Override
  public void processSiteIsReady(Launcher launcher, String localAccountId, String siteIsReadyUrl, int requestId) {
    AssertionUtils.checkNotNull(launcher, "MobileKitAuth::processSiteIsReady launcher should not be null");
    AssertionUtils.checkNotNull(launcher.getContext(), "MobileKitAuth::processSiteIsReady launcher#getContext() should not be null");
    AssertionUtils.checkNotNull(localAccountId, "MobileKitAuth::processSiteIsReady localAccountId should not be null");
    AssertionUtils.checkNotNull(siteIsReadyUrl, "MobileKitAuth::processSiteIsReady siteReadyUrl should not be null");

    waitForInitializationAndThenDo(ignore -> {
          AuthState authState = authStateStore.getState();
          if (authState.accountsMap().containsKey(localAccountId)) {
            String message = String.format(Locale.US, "Cannot start new site creation email flow with previously used accountId. [%s]", localAccountId);
            RuntimeException exception = new RuntimeException(message);
            Sawyer.safe.e(TAG, message);
            throw exception;
          } else {
            AuthAccount authAccount = new AuthAccount(localAccountId);
            authStateStore.dispatch(accountActions.addAccount(authAccount));
            launcher.launch(SiteIsReadyEmailActivity.createNewIntent(launcher.getContext(), localAccountId, siteIsReadyUrl), requestId);
          }
        }
    );
  }

  /**
   * Deprecated wrapper; passes updateSites false to the private startSelectSitesActivity.
   */
  @Override
  @Deprecated
  public void startSelectSitesActivity(Launcher launcher, String localAccountId, int requestId) {
    startSelectSitesActivity(launcher, localAccountId, requestId, false);
  }

  /**
   * Deprecated wrapper; passes updateSites true.
   */
  @Override
  @Deprecated
  public void startSelectSitesActivityAndUpdateSites(Launcher launcher, String localAccountId, int requestId) {
    startSelectSitesActivity(launcher, localAccountId, requestId, true);
  }

  /**
   * toSingle waits for the single value of initializedSubject. The device policy update is
   * scheduled only when the status is LOGOUT_SUCCESS; any other status is passed through
   * unchanged.
   */
  @Override
  public Single<LogoutStatus> logout(final String localAccountId) {
    return initializedSubject.toSingle()
            .flatMap(initialized -> authInternal.logout(localAccountId, accountStatsReporter)
            .doOnSuccess(logoutStatus -> {
              if (logoutStatus == LogoutStatus.LOGOUT_SUCCESS) {
                devicePolicyUpdater.scheduleUpdate();
              }
            }));
  }

  @Override
  public Single<AuthAccount> refreshSites(final String localAccountId) {
    // The account returned by getAccountIfSignedIn only gates the call; the refresh looks the
    // account up again by id.
    return getAccountIfSignedIn(localAccountId, "refreshSites").flatMap(
            ignore -> authInternal.refreshSitesForLoggedInAccount(localAccountId));
  }

  @Override
  public Single<AuthAccount> updateProfile(final String localAccountId) {
    // Same gate as refreshSites, then refreshes the profile only.
    return getAccountIfSignedIn(localAccountId, "updateProfile").flatMap(
            ignore -> authInternal.refreshProfileForLoggedInAccount(localAccountId));
  }

  @Override
  public Single<AuthAccount> updateAccount(final String localAccountId) {
    // Same gate, then refreshes both sites and profile.
    return getAccountIfSignedIn(localAccountId, "updateAccount").flatMap(
            ignore -> authInternal.refreshSitesAndProfileForLoggedInAccount(localAccountId));
  }

  /**
   * Blocks the calling thread until getAuthState emits its first state, so calling it before
   * initialization waits for the load. It returns null for an id not in the map. A null state is
   * logged as a wtf-level error, and null is returned.
   */
  @Override
  public AuthAccount getAuthAccount(final String localAccountId) {
    AssertionUtils.checkNotNull(localAccountId, "MobileKitAuth::getAuthAccount localAccountId should not be null");
    AuthAccount authAccount = null;
    // If initialization failed, the blocking call rethrows the load error here rather than
    // returning null.
    AuthState authState = getAuthState().toBlocking().firstOrDefault(null);
    if (authState != null) {
      authAccount = authState.accountsMap().get(localAccountId);
    } else {
      Sawyer.safe.wtf(TAG, new IllegalStateException("getAuthAccount: Null authState"), "getAuthAccount: Null authState");
    }
    return authAccount;
  }

  /**
   * The account lookup runs eagerly on the caller's thread and blocks, because it calls
   * getAuthAccount. An unknown id yields a Single that fails with AccountNotFoundError. The domain
   * config is only read when the Single is subscribed.
   */
  @Override
  public Single<AuthDomainConfig> getDomainConfigForAccount(final String localAccountId) {
    AssertionUtils.checkNotNull(localAccountId, "MobileKitAuth::getDomainConfigForAccount localAccountId should not be null");
    AuthAccount authAccount = getAuthAccount(localAccountId);
    if (authAccount != null) {
      return Single.fromCallable(() -> authInternal.getAuthDomainConfigForAccount(authAccount));
    } else {
      String message = String.format("Account Id: %s not found", localAccountId);
      return Single.error(new AccountNotFoundError(message));
    }
  }

  /**
   * Returns true only when the intent's data Uri has both a state and a code query parameter, and
   * those are forwarded. For example, a Uri carrying state and code forwards and returns true; a
   * null Uri, or one missing either parameter, returns false and does nothing.
   */
  @Override
  @TargetApi(26)
  public boolean forwardToOAuthFromInstantApp(Launcher launcher, Intent intent) {
    AssertionUtils.checkNotNull(launcher, "MobileKitAuth::forwardToOAuth launcher should not be null");
    AssertionUtils.checkNotNull(intent, "MobileKitAuth::forwardToOAuth intent should not be null");

    Uri intentUri = intent.getData();
    if (intentUri != null) {
      String state = intentUri.getQueryParameter("state");
      String code = intentUri.getQueryParameter("code");
      if (state != null && code != null) {
        authTokenModule.forwardToOAuthFromInstantApp(launcher, state, code);
        return true;
      }
    }
    return false;
  }

  /**
   * Gated by the signed-in check. The token emitted by the refresh is discarded, and map re-reads
   * the account by id, so the caller gets the account as it stands after any refresh.
   */
  @Override
  public Single<AuthAccount> getFreshTokenIfRequired(final String localAccountId) {
    return getAccountIfSignedIn(localAccountId, "getFreshTokenIfRequired")
        .flatMap(authAccount -> {
          return authInternal.getFreshTokenIfRequiredForStoredAccount(localAccountId);
        })
        .map(authToken -> {
          return authInternal.getAccount(localAccountId);
        });
  }

  /**
   * Runs immediately without waiting on initializedSubject; it uses authTokenModule, assigned
   * synchronously in initStore, and the injected authAnalytics field.
   */
  @Override
  public void manageBrowserSessions(Context context, AuthEnvironment authEnvironment) {
    authTokenModule.manageBrowserSessions(context, authEnvironment);
    authAnalytics.trackPlatformEvent(GASAuthEvents.getManageBrowserSessionApiCalled(), new HashMap<>());
  }

  /**
   * Shared by both deprecated entry points. It checks the arguments on the caller's thread, then
   * launches SelectSitesActivity on the main thread after initialization, passing updateSites
   * through.
   */
  private void startSelectSitesActivity(final Launcher launcher, final String localAccountId, final int requestId, final boolean updateSites) {
    AssertionUtils.checkNotNull(launcher, "MobileKitAuth::startSelectSitesActivity launcher should not be null");
    AssertionUtils.checkNotNull(localAccountId, "MobileKitAuth::startSelectSitesActivity accountId should not be null");
    AssertionUtils.checkNotNull(launcher.getContext(), "MobileKitAuth::startNewLoginFlow launcher#getContext() should not be null");


    waitForInitializationAndThenDoOnMain(
            ignore -> launcher.launch(SelectSitesActivity.createIntent(launcher.getContext(), localAccountId, 1, updateSites), requestId)
    );
  }

  /**
   * Each emission of the subject is mapped to the filtered set computed by authInternal from the
   * email, site URL and cloud id.
   */
  private Observable<Set<AuthAccount>> getAuthAccounts(String email, String siteUrl, String cloudId) {
    return initializedSubject.map(initialized -> authInternal.getFilteredSignedInAuthAccounts(email, siteUrl, cloudId));
  }

  /**
   * Gate for the account-specific calls: it waits for initialization, then looks the account up.
   * An unknown id fails with "<method>: No such account." An account not SIGNED_IN tracks an error
   * event and fails with "<method> called for not signed in account", for example "refreshSites
   * called for not signed in account". Both exceptions thrown here reach subscribers as Single
   * errors.
   */
  private Single<AuthAccount> getAccountIfSignedIn(final String accountId, final String calledByApiMethodName) {

    return initializedSubject.toSingle().flatMap(
            ignore -> {
              AuthAccount authAccount = getAuthAccount(accountId);
              if (authAccount == null) {
                String message = String.format("%s: No such account.", calledByApiMethodName);
                throw new IllegalArgumentException(message);
              }

              if (authAccount.getAuthSignInState() == AuthSignInState.SIGNED_IN) {
                return Single.just(authAccount);
              } else {
                String message = String.format("%s called for not signed in account", calledByApiMethodName);
                Map<String, Object> properties = new HashMap<>();
                properties.put("error_str", message);
                // The same message goes into the analytics properties under error_str, so the
                // event records which API was called on the unsigned account.
                authAnalytics.trackEvent(GASAuthEvents.getLoginErrorAccountNotSignedIn(), properties);
                throw new IllegalArgumentException(message);
              }
            }
    );
  }

  /**
   * A proxy around an action that forces subscription on the io scheduler and then forwards onError to LogError and does subscribe
   * @param action an Action1 that consumes onNext
   */
  @SuppressLint("RxSubscribeOnError")
  private void waitForInitializationAndThenDo(Action1<Boolean> action) {
    // take(1) keeps this to the single value. If the subject already completed, the replay happens
    // on the io thread used for subscribing; otherwise the action runs on the thread that
    // completes the subject. An exception from the action is logged, and the no-argument subscribe
    // then raises it as RxJava 1's OnErrorNotImplementedException on that thread.
    initializedSubject.take(1)
        .subscribeOn(Schedulers.io())
        .doOnNext(action)
        .doOnError(logError())
        .subscribe();  //subscribe is needed to unwrap the observable and execute doOnNext
  }

  /**
   * A proxy around an action that ensures it runs on the main thread and then forwards onError to LogError and does subscribe
   * @param action an Action1 that consumes onNext
   */
  @SuppressLint("RxSubscribeOnError")
  private void waitForInitializationAndThenDoOnMain(Action1<Boolean> action) {
    // The Looper check runs on whichever thread delivers the value. If that thread is already the
    // main thread, the action runs synchronously; otherwise observeOn posts it to the main thread.
    initializedSubject.take(1)
        .flatMap(aBoolean -> {
          if (Looper.myLooper() == Looper.getMainLooper()) {
            return Observable.just(aBoolean);
          } else {
            return Observable
                .just(aBoolean)
            .observeOn(AndroidSchedulers.mainThread());
          }
        })
        .doOnNext(action)
        .doOnError(logError())
        .subscribe();  //subscribe is needed to unwrap the observable and execute doOnNext
  }

  /**
   * Builds the shared error action used by both wait helpers; it logs the throwable under the
   * class TAG.
   */
  private Action1<Throwable> logError() {
    return throwable -> Sawyer.safe.e(TAG, throwable, "MobileKitAuth Error");
  }

  /**
   * Raises an error for the given throwable and forces onError to be called on the main thread. This has the effect of crashing the consuming app.
   * @param throwable the error to raise
   */
  @SuppressLint("RxSubscribeOnError")
  private void crashApp(Throwable throwable) {
    // The no-argument subscribe leaves the error without a handler; in RxJava 1 that throws
    // OnErrorNotImplementedException, and observeOn makes it surface on the main thread.
    Observable.error(throwable)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe();
  }

  @Override
  public AuthSettings getAuthSettings() {
    return authSettings;
  }

  /**
   * Returns a switcher selected by site URL. It does not wait on initialization and does not read
   * any field of this class.
   */
  @Override
  public SiteSwitcher getSiteSwitcher(final SiteSwitcherLauncher siteSwitcherLauncher,
                                      final String selectedAuthAccountId,
                                      final String selectedSiteUrl,
                                      final boolean supportAddSites) {
    ActionDispatchStrategy strategy = siteSwitcherLauncher.getStrategy();
    return SiteSwitcherImpl.Companion.newInstance(strategy, selectedSiteUrl, selectedAuthAccountId, supportAddSites);
  }

  /**
   * Differs from getSiteSwitcher only in selecting the site by cloud id, through the other factory
   * method.
   */
  @Override
  public SiteSwitcher makeSiteSwitcher(SiteSwitcherLauncher siteSwitcherLauncher,
                                       String selectedAuthAccountId,
                                       String selectedSiteCloudId,
                                       boolean supportAddSites) {
    ActionDispatchStrategy strategy = siteSwitcherLauncher.getStrategy();
    return SiteSwitcherImpl.Companion.newSiteSwitcherInstance(strategy, selectedSiteCloudId, selectedAuthAccountId, supportAddSites);
  }

  /**
   * Sign-up starts disabled. AtomicBoolean makes a value set on one thread visible to readers on
   * any other.
   */
  private class MobileKitAuthSettings implements AuthSettings {

    private AtomicBoolean signUpEnabled = new AtomicBoolean(false);

    private MobileKitAuthSettings(){
    }

    @Override
    public void setSignUpEnabled(boolean signUpEnabled) {
      this.signUpEnabled.set(signUpEnabled);
    }

    @Override
    public Boolean isSignUpEnabled() {
      return signUpEnabled.get();
    }
  }

  /**
   * Each stage interface exposes one setter and returns the next stage, so create() can only be
   * reached after every input has been supplied, in order.
   */
  public interface RequiresProductLogoId {
    RequiresValuePropAssets andLogoId(int logoId);
  }

  public interface RequiresValuePropAssets {
    RequiresBuildMode andValuePropAssets(List<OnBoardingFrame> valuePropAssets);
  }

  public interface RequiresBuildMode {
    RequiresNotificationService usingBuildMode(BuildMode buildMode);
  }

  public interface RequiresNotificationService {
    RequiresEventTracker andNotificationService(AtlassianNotificationService notificationService);
  }

  public interface RequiresEventTracker {
    RequiresDevicePolicyCore andEventTracker(AtlassianAnonymousTracking eventTracker);
  }

  public interface RequiresDevicePolicyCore {
    RequiresDevicePolicy andDevicePolicyCore(DevicePolicyCoreModuleApi devicePolicyCoreModuleApi);
  }

  public interface RequiresDevicePolicy {
    RequiresDeviceCompliance andDevicePolicy(DevicePolicyApi devicePolicyApi);
  }

  public interface RequiresDeviceCompliance {
    Createable andDeviceCompliance(DeviceComplianceModuleApi deviceComplianceModuleApi);
  }

  public interface Createable {
    MobileKitAuth create();
  }

  /**
   * A single object implements every stage and returns this from each setter, so the stage
   * interfaces only restrict which method the caller sees next.
   */
  private static class Builder implements
          RequiresProductLogoId,
          RequiresValuePropAssets,
          RequiresBuildMode,
          RequiresEventTracker,
          RequiresNotificationService,
          RequiresDevicePolicyCore,
          RequiresDevicePolicy,
          RequiresDeviceCompliance,
          Createable {

    private int logoId;
    private BuildMode buildMode;
    private List<OnBoardingFrame> valuePropAssets;
    private Context context;
    private AtlassianAnonymousTracking eventTracker;
    private AtlassianNotificationService atlassianNotificationService;
    private DevicePolicyCoreModuleApi devicePolicyCoreModuleApi;
    private DevicePolicyApi devicePolicyApi;
    private DeviceComplianceModuleApi deviceComplianceModuleApi;
    private AuthConfig authConfig;

    /**
     * The context is stored as given; the MobileKitAuth constructor converts it to the application
     * context.
     */
    private Builder(Context context, final AuthConfig authConfig) {
      this.context = context;
      this.authConfig = authConfig;
    }

    @Override
    public RequiresValuePropAssets andLogoId(final int logoId) {
      this.logoId = logoId;
      return this;
    }

    @Override
    public RequiresBuildMode andValuePropAssets(final List<OnBoardingFrame> valuePropAssets) {
      this.valuePropAssets = valuePropAssets;
      return this;
    }

    @Override
    public RequiresNotificationService usingBuildMode(final BuildMode buildMode) {
      // Null checks run at each stage, so a missing dependency fails at the builder call rather
      // than later inside init.
      AssertionUtils.checkNotNull(buildMode, "MobileKitAuth::usingBuildMode  buildMode cannot be null");
      this.buildMode = buildMode;
      return this;
    }

    @Override
    public RequiresEventTracker andNotificationService(final AtlassianNotificationService atlassianNotificationService) {
      AssertionUtils.checkNotNull(buildMode, "MobileKitAuth::andNotificationService  notificationService cannot be null");
      this.atlassianNotificationService = atlassianNotificationService;
      return this;
    }

    @Override
    public RequiresDevicePolicyCore andEventTracker(final AtlassianAnonymousTracking eventTracker) {
      AssertionUtils.checkNotNull(eventTracker, "MobileKitAuth::andEventTracker  eventTracker cannot be null");
      this.eventTracker = eventTracker;
      return this;
    }

    @Override
    public RequiresDevicePolicy andDevicePolicyCore(DevicePolicyCoreModuleApi devicePolicyCoreModuleApi) {
      AssertionUtils.checkNotNull(devicePolicyCoreModuleApi, "MobileKitAuth::andEventTracker  eventTracker cannot be null");
      this.devicePolicyCoreModuleApi = devicePolicyCoreModuleApi;
      return this;
    }

    @Override
    public RequiresDeviceCompliance andDevicePolicy(DevicePolicyApi devicePolicyApi) {
      AssertionUtils.checkNotNull(devicePolicyApi, "MobileKitAuth::andDevicePolicy devicePolicyApi cannot be null");
      this.devicePolicyApi = devicePolicyApi;
      return this;
    }

    @Override
    public Createable andDeviceCompliance(DeviceComplianceModuleApi deviceComplianceModuleApi) {
      AssertionUtils.checkNotNull(deviceComplianceModuleApi, "MobileKitAuth::andDeviceCompliance deviceComplianceModuleApi cannot be null");
      this.deviceComplianceModuleApi = deviceComplianceModuleApi;
      return this;
    }

    @Override
    public MobileKitAuth create() {
      // create() returns as soon as init has started the background store load, so the instance
      // may still be loading; its public methods wait on initializedSubject where they need the
      // loaded state.
      MobileKitAuth mobileKitAuth = new MobileKitAuth(logoId, valuePropAssets, context, buildMode, new AuthInternalSettings(context));
      mobileKitAuth.init(eventTracker, atlassianNotificationService, authConfig, devicePolicyCoreModuleApi, devicePolicyApi, deviceComplianceModuleApi);
      return mobileKitAuth;
    }
  }
}
