/*
 * Turns view actions and activity results into LoginSMEvent publications on one LoginStateMachine,
 * which is built with this presenter. The internal functions are the presenter-side steps, and
 * none of them is called inside this class. The machine is initialised in the constructor, then
 * started or resumed on the first attach that is not a config change. Every terminal step ends
 * with view.finishLogin and a Login result code.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.activity.SignUpActivity.Companion.SignupResult
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.presenter.LoginStateMachine.Companion.LoginSMEvent
import com.atlassian.mobilekit.module.authentication.presenter.LoginStateMachine.Companion.LoginStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.DeviceInformation
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import java.util.ArrayList
import javax.inject.Inject

/**
 * Presenter of the login screen: logs in with OAuth, loads the account's sites and profile and
 * stores the account; an account without sites goes through the native signup.
 */
open class LoginPresenter(savedState: Bundle?) : AbsAuthPresenter<LoginMvpView>(savedState) {

    /**
     * lateinit with injected setters, so reading it before inject() has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var networkManager: NetworkManager
        @Inject set

    internal lateinit var deviceInformation: DeviceInformation
        @Inject set

    internal lateinit var accountStatsReporter: AccountStatsReporter
        @Inject set

    /**
     * Property initializers run in textual order, so this is assigned before the init block below
     * calls stateMachine.init().
     */
    private val stateMachine: LoginStateMachine = LoginStateMachine(this)

    override fun getStateMachine(): LoginStateMachine = stateMachine

    override fun inject() = DiInjector.inject(this)

    /**
     * True when the flow has a login screen to go back to after a canceled OAuth login or signup.
     */
    internal open val showsLoginScreen: Boolean
        get() = true

    init {
        // Moving this block above the stateMachine property would make it read an unassigned
        // field.
        stateMachine.init()
    }

    override fun onAttachView(view: LoginMvpView, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)

        // Reattaching after a config change does nothing here, and the state machine keeps its
        // current state.
        if (!fromConfigChange) {
            val savedState = savedInstance
            // No saved state means a fresh start: track loginStart, show any forced dialog, then
            // start the machine with the initial params.
            if (savedState == null) {
                authAnalytics.trackEvent(GASAuthEvents.loginStart)
                view.signInConfig?.forcedDialogMessage?.let { view.showForcedDialog(it) }
                stateMachine.start(getInitialStateParams())
            } else {
                // loginAccountRestore is tracked only when the restore call returns true. The
                // machine then resumes from the same bundle.
                if (authInternal.restoreAccountIfNotAvailable(view.localAccountId)) {
                    authAnalytics.trackEvent(GASAuthEvents.loginAccountRestore)
                }
                stateMachine.resume(savedState)
            }
        }
    }

    /**
     * Open hook that lets a subclass start the machine with different init params.
     */
    protected open fun getInitialStateParams(): LoginStateInitParams = LoginStateInitParams.InitLoginInitParams()

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.loginStorageFailure)
    }

    fun getProductLogo(): Int = mobileKitAuth.logoId

    /**
     * Null assets give an empty list.
     */
    fun getOnBoardingFrames(): List<OnBoardingFrame> = mobileKitAuth.valuePropAssets ?: emptyList()

    fun onLoginClicked() {
        authAnalytics.trackEvent(GASAuthEvents.loginButtonClicked)
        stateMachine.publish(LoginSMEvent.LoginClicked)
    }

    fun onSignUpClicked() {
        authAnalytics.trackEvent(GASAuthEvents.signupClicked)
        stateMachine.publish(LoginSMEvent.SignUpClicked)
    }

    fun onEnvOptionsIconClicked() {
        // Names follow domain order, and indexOf gives -1 when selectedDomain is not in the list.
        // For domains [a, b] with b selected, the view gets ([a, b], 1).
        val options = ArrayList(authConfig.domains.map { it.name })
        val selected = authConfig.domains.indexOf(selectedDomain)
        view.showEnvOptions(options, selected)
    }

    fun onEnvOptionSelected(envDomainStr: String) {
        // The first domain with a matching name wins. An unknown name leaves the selection
        // unchanged.
        authConfig.domains.firstOrNull { it.name == envDomainStr }?.let {
            setSelectedEnvDomain(it.domainSuffix)
        }
    }

    fun handleOAuthResult(resultCode: Int, data: Intent?) {
        // The tokens are read whatever the code. A null data intent gives null.
        val tokens = data?.getParcelableExtra<AuthTokenOAuth>(KEY_EXTRAS_OAUTH_TOKENS)
        // Branch order matters. Code 4001 with null tokens fails the first test, misses the cancel
        // test and publishes OAuthFailed. Any other code, such as 4002, fails too.
        when {
            resultCode == RESULT_OAUTH_SUCCESSFUL && tokens != null ->
                stateMachine.publish(LoginSMEvent.OAuthResultAvailable(tokens))
            resultCode == Activity.RESULT_CANCELED || resultCode == RESULT_OAUTH_CANCELED ->
                stateMachine.publish(LoginSMEvent.OAuthCanceled)
            else ->
                stateMachine.publish(LoginSMEvent.OAuthFailed)
        }
    }

    fun handleSignupResult(resultCode: Int, data: Intent?) {
        // A missing extra passes null as the remote id into the success and account-exists events.
        val remoteId = data?.getStringExtra(SignupResult.EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID)
        when (resultCode) {
            SignupResult.RESULT_CODE_SIGNUP_PROCESS_SUCCESSFUL ->
                stateMachine.publish(LoginSMEvent.SignupFinished(remoteId))
            SignupResult.RESULT_CODE_SIGNUP_ACCOUNT_ALREADY_EXISTS ->
                stateMachine.publish(LoginSMEvent.SignupAccountExists(remoteId))
            // Both cancel codes publish SignupCanceled, and any unrecognised code publishes
            // SignupFailed.
            SignupResult.RESULT_CODE_SIGNUP_PROCESS_CANCELED,
            SignupResult.RESULT_CODE_SIGNUP_PROCESS_CANCELED_POST_PARTIAL_ACCOUNT_CREATION ->
                stateMachine.publish(LoginSMEvent.SignupCanceled)
            else ->
                stateMachine.publish(LoginSMEvent.SignupFailed)
        }
    }

    internal fun showInitLogin() {
        view.showInitLoginView()
        // The env icon shows only when there is more than one domain to switch between.
        view.setEnvIconVisibility(authConfig.domains.size > 1)
        // Only the first component of the emitted pair is used. Errors are swallowed by the empty
        // handler.
        getAuthFeatureFlagDelaySubject().subscribe({ (signUpOption, _) ->
            if (isAttached()) {
                view.updateSignUpFlag(signUpOption == SignUpOption.NATIVE_SIGNUP_ENABLED)
            }
        }, { })
    }

    internal fun startOAuthLogin() {
        // Progress is shown before the OAuth launch and hidden again on failure or signup.
        view.showLoginProgress(true)
        view.startOAuthLogin(authTokenModuleApi, getAuthEnvironment())
    }

    internal fun startNativeSignup(authToken: AuthToken?) {
        view.showLoginProgress(false)
        // The last argument is true only when a token was supplied.
        view.startNativeSignup(view.localAccountId, selectedDomain, AuthAccountType.OAUTH, authToken, authToken != null)
    }

    internal fun loginSuccessful(remoteId: String?) {
        accountStatsReporter.report()
        val localId = view.localAccountId
        authAnalytics.trackEvent(GASAuthEvents.loginSuccess)
        val account = authInternal.getAccount(localId)
        // The login-complete event needs both a remote id and a stored account, and a missing
        // email becomes an empty string.
        if (remoteId != null && account != null) {
            authAnalytics.trackEvent(
                GASAuthEvents.getLoginCompleteEventForAccountId(localId),
                AtlassianAccountId(remoteId, account.userProfile?.email ?: "")
            )
        }
        // The view receives remoteId even when the account lookup returned null.
        view.finishLogin(MobileKitExtras.Login.RESULT_CODE_LOGIN_SUCCESSFUL, localId, remoteId)
    }

    internal fun loginCanceled() {
        authAnalytics.trackEvent(GASAuthEvents.loginCancel)
        val localId = view.localAccountId
        // The cancellation is recorded against the local account before the view finishes with the
        // canceled code.
        authInternal.loginFailed(localId, AuthError(AuthErrorType.ERR_LOGIN_CANCELED))
        view.finishLogin(MobileKitExtras.Login.RESULT_CODE_LOGIN_CANCELED, localId, null)
    }

    internal fun loginFailed() {
        view.showLoginProgress(false)
        val localId = view.localAccountId
        // Hides progress and records the error for the local account, then finishes with the error
        // result code.
        authInternal.loginFailed(localId, AuthError(AuthErrorType.ERR_LOGIN_CANCELED))
        view.finishLogin(MobileKitExtras.Login.RESULT_CODE_LOGIN_ERROR, localId, null)
    }

    internal fun loginFailedWithAccountExists(account: AuthAccount?, remoteId: String?) {
        authAnalytics.trackEvent(GASAuthEvents.loginAccountConsumedError)
        val localId = view.localAccountId
        authInternal.loginFailed(
            localId,
            AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS).also { error -> account?.let { error.metaData = it } }
        )
        // The stored account's remote id is preferred. For example, with a null account and
        // remoteId "r", "r" is reported.
        view.finishLogin(MobileKitExtras.Login.RESULT_CODE_LOGIN_ACCOUNT_ALREADY_EXISTS, localId, account?.remoteId ?: remoteId)
    }

    companion object {
        private const val KEY_EXTRAS_OAUTH_TOKENS = "KEY_EXTRAS_OAUTH_TOKENS"
        /**
         * handleOAuthResult compares result codes against these private values, and only these two
         * codes get their own branches.
         */
        private const val RESULT_OAUTH_SUCCESSFUL = 4001
        private const val RESULT_OAUTH_CANCELED = 4003
    }
}
