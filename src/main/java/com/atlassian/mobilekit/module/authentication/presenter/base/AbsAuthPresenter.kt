/*
 * Base presenter for authentication screens. It picks the auth domain from config and saved state,
 * fetches and stores accounts through AuthInternalApi as Rx Singles, and passes user events to a
 * state machine that each subclass supplies. The lateinit collaborators must be assigned before
 * use, and authTokenModuleApi is read from authInternal on the first attach that is not a config
 * change. Construction posts a delayed main-thread task that pushes the sign-up option into a
 * BehaviorSubject, which callers read as a Single. onDestroy cancels that task and destroys the
 * state machine, and saved state holds both the state machine and the selected domain string.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AaToken
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.MobileKitAuth
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.TokenParser
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.presenter.SignUpOption
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.ErrorAcknowledged
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.RetryFailedTask
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.core.JwtInitializationException
import java.io.UnsupportedEncodingException
import rx.Single
import rx.subjects.BehaviorSubject

abstract class AbsAuthPresenter<ViewType : AuthMvpView>(protected val savedInstance: Bundle?) : BasePresenter<ViewType>() {

    internal lateinit var authInternal: AuthInternalApi

    internal lateinit var authConfig: AuthConfig

    internal lateinit var authAnalytics: AuthAnalytics

    internal lateinit var loginUseCase: LoginUseCase

    internal lateinit var mobileKitAuth: MobileKitAuth

    /**
     * Restored from the saved bundle under KEY_SELECTED_DOMAIN, so a recreated presenter keeps the
     * chosen domain; null means the first external domain is used.
     */
    protected var selEnvDomainStr: String? = savedInstance?.getString(KEY_SELECTED_DOMAIN)
    protected lateinit var authTokenModuleApi: AuthTokenModuleApi

    /**
     * A BehaviorSubject replays its latest pair, so a subscriber that arrives after the delay
     * still gets the sign-up option.
     */
    internal val authFeatureFlagDelaySubject = BehaviorSubject.create<Pair<SignUpOption, AuthAccountType>>()
    /**
     * The account type is always OAUTH here. The option reads isSignUpEnabled when the runnable
     * runs, not when the presenter is built, so mobileKitAuth must be assigned before then.
     */
    private val signUpFlagRunnable = Runnable {
        val accountType = AuthAccountType.OAUTH
        val signUpOption = if (mobileKitAuth.getAuthSettings().isSignUpEnabled) {
            SignUpOption.NATIVE_SIGNUP_ENABLED
        } else {
            SignUpOption.SIGNUP_DISABLED
        }
        authFeatureFlagDelaySubject.onNext(Pair(first = signUpOption, second = accountType))
    }
    private val signUpFlagDelayHandler: Handler = Handler(Looper.getMainLooper())

    abstract fun onAccountCreationPersistenceFailed()

    /**
     * Fires once, SIGNUP_CONFIG_FLAG_DELAY milliseconds after construction, on the main looper.
     */
    init {
        signUpFlagDelayHandler.postDelayed(signUpFlagRunnable, SIGNUP_CONFIG_FLAG_DELAY)
    }

    override fun onAttachView(view: ViewType, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)

        // A reattach after a config change keeps the authTokenModuleApi fetched earlier.
        if (!fromConfigChange) {
            authTokenModuleApi = authInternal.authTokenModuleApi
        }
    }

    /**
     * Falls back to externalDomains[0] when no domain string is stored or when the string matches
     * no entry; for example, a saved domain that is no longer in config resolves to the first
     * external domain. Requires at least one external domain.
     */
    open fun getSelectedDomain(): DomainEntry {
        val defaultDomain: DomainEntry = authConfig.externalDomains[0]

        if (selEnvDomainStr != null) {
            return authConfig.findDomainEntry(selEnvDomainStr!!) ?: defaultDomain
        }

        return defaultDomain
    }

    /**
     * The JvmName keeps this getter's JVM signature from clashing with the open
     * getSelectedDomain() function.
     */
    internal val selectedDomain: DomainEntry
        @JvmName("selectedDomainEntry") get() = getSelectedDomain()

    /**
     * Always takes the first cookie name of the resolved domain, so that domain needs at least
     * one.
     */
    open fun getSessionCookieName(): String? {
        return getSelectedDomain().cookieNames[0]
    }

    open fun getAuthEnvironment(): AuthEnvironment {
        return getSelectedDomain().authEnvironment
    }

    /**
     * take(1) turns the subject into a Single of its first pair. If the runnable has already run,
     * the Single completes at once from the replayed value; otherwise it waits. If onDestroy
     * cancels the runnable first, the Single never emits.
     */
    open fun getAuthFeatureFlagDelaySubject() = authFeatureFlagDelaySubject.take(1).toSingle().subscribeOn(ioThreadScheduler).observeOn(mainThreadScheduler)

    internal open fun updateAnalytics(eventProperties: Map<String, Any>) {
        // addingAttributes returns a value that replaces the field, so later events carry the
        // merged attributes.
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    protected fun setSelectedEnvDomain(selEnvDomainStr: String?) {
        this.selEnvDomainStr = selEnvDomainStr
    }

    /**
     * Writes the state machine and the domain string that the constructor restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        getStateMachine().save(outState)

        outState.putString(KEY_SELECTED_DOMAIN, selEnvDomainStr)
    }

    protected abstract fun getStateMachine(): AbsAuthViewStateMachine<*>

    internal open fun showError(type: ValidationError.Type) {
        view.showError(authConfig.productName, type)
    }

    internal open fun hideWaitingState() {
        view.hideWaitingState()
    }

    internal open fun showWaitingState() {
        view.showWaitingState()
    }

    /**
     * Guarded by isAttached, unlike the other view calls here, which assume a view is attached.
     */
    internal open fun toggleLoading(messageId: Int, show: Boolean) {
        if (isAttached()) {
            view.toggleLoading(messageId, show)
        }
    }

    internal open fun completeAccountCreation(
        authToken: AuthToken,
        products: List<AuthProduct>,
        profile: AuthAccountProfile,
        parsedAid: String
    ): Single<Boolean> {
        // Persists the login. onAccountCreationPersistenceFailed runs both on an error and on a
        // false result, so subclasses handle one hook; the subscriber still receives the false
        // value or the error.
        val accountId = view.getLocalAccountId()

        return authInternal.completeLogin(
            parsedAid,
            authToken.toMap(),
            products,
            profile,
            accountId,
            authToken.authAccountType,
            getAuthEnvironment()
        )
            .toSingle().doOnError {
                onAccountCreationPersistenceFailed()
            }.doOnSuccess {
                if (!it) {
                    onAccountCreationPersistenceFailed()
                }
            }.observeOn(mainThreadScheduler)
    }

    /**
     * Emits the sites-and-profile response with the token that carries the account id. If that
     * remote id already belongs to a signed-in account, it updates that account and fails with
     * AccountAlreadyExistsError instead.
     */
    internal open fun getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(
        authToken: AuthToken,
        allowChangeOfAccountType: Boolean = true
    ): Single<Pair<SitesAndProfileResponse, AuthToken>> {
        val accountId = view.getLocalAccountId()

        return authInternal.getSitesAndProfileForAccountBeingLoggedIn(
            accountId,
            authToken,
            getSelectedDomain().authEnvironment
        )
            .toSingle()
            .flatMap { (sitesAndProfileResponse, authTokenWithAid) ->
                findSignedInAccount(sitesAndProfileResponse.remoteId)?.let { existingSignedInAccount ->
                    // Keep the stored tokens and type when the account type may not change
                    val useNewTokens = allowChangeOfAccountType || authTokenWithAid.authAccountType == existingSignedInAccount.accountType

                    // For example, if allowChangeOfAccountType is false and the new token's type
                    // differs from the stored one, the stored tokens and type are kept and only
                    // the profile and products are refreshed. In that case the stored tokens must
                    // be non-null.
                    val newTokens = if (useNewTokens) {
                        authTokenWithAid.toMap()
                    } else {
                        existingSignedInAccount.tokens!!
                    }

                    val newAccountType = if (useNewTokens) {
                        authTokenWithAid.authAccountType
                    } else {
                        existingSignedInAccount.accountType
                    }

                    // The update finishes before the error is raised, so the error carries the
                    // refreshed account.
                    authInternal.updateAccount(
                        existingSignedInAccount.localId,
                        newTokens,
                        newAccountType,
                        sitesAndProfileResponse.profile,
                        sitesAndProfileResponse.products
                    ).toSingle().flatMap { account ->
                        Single.error<Pair<SitesAndProfileResponse, AuthToken>>(AccountAlreadyExistsError("Account already exists", account))
                    }
                } ?: Single.just(Pair(sitesAndProfileResponse, authTokenWithAid))
            }.doOnError {
                // doOnError sits before observeOn, so this hook runs on the thread that emitted
                // the error, which is not necessarily the main thread.
                if (it is AccountAlreadyExistsError) {
                    foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(it.account)
                }
            }.subscribeOn(ioThreadScheduler).observeOn(mainThreadScheduler)
    }

    internal open fun findSignedInAccount(aid: String) = authInternal.getSignedInAccountWithRemoteId(aid)

    /**
     * No-op by default; subclasses override it to react to a duplicate sign-in.
     */
    internal open fun foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(account: AuthAccount) {}

    @Throws(UnsupportedEncodingException::class)
    internal open fun getAidAndEmail(aaToken: String): Pair<String, String>? {
        val aaTokenData = TokenParser<AaToken>(aaToken).parse(AaToken::class.java)
        aaTokenData?.let {
            if (it.aId != null && it.email != null) {
                return Pair<String, String>(it.aId!!, it.email!!)
            }
        }

        return null
    }

    internal open fun validateToken(authToken: AuthToken): Boolean {
        // Only JwtInitializationException and UnsupportedEncodingException are logged and mapped
        // to false; any other exception propagates.
        return try {
            authToken.validateToken()
        } catch (authenticationTokenException: JwtInitializationException) {
            Sawyer.unsafe.wtf("LoginPresenter", authenticationTokenException, "JWT validation failed")
            false
        } catch (ex: UnsupportedEncodingException) {
            Sawyer.unsafe.wtf("LoginPresenter", ex, "JWT validation failed")
            false
        }
    }

    /**
     * This method and the two below only publish an event, and the state machine decides the
     * transition.
     */
    internal open fun retryFailedOperation() {
        getStateMachine().publish(RetryFailedTask)
    }

    internal open fun onErrorAcknowledged() {
        getStateMachine().publish(ErrorAcknowledged)
    }

    internal open fun onBackPressed() {
        getStateMachine().publish(BackPressed)
    }

    override fun onDestroy() {
        getStateMachine().destroy()
        // Removes a pending sign-up runnable so it does not emit after the presenter is destroyed.
        signUpFlagDelayHandler.removeCallbacks(signUpFlagRunnable)
    }

    internal companion object {
        const val NO_MESSAGE_ID = -1
        const val KEY_SELECTED_DOMAIN = "KEY_SELECTED_DOMAIN"
        /**
         * Delay in milliseconds before the sign-up option is emitted.
         */
        private const val SIGNUP_CONFIG_FLAG_DELAY = 1000L
    }
}
