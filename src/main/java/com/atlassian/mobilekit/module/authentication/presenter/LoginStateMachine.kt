/*
 * Drives the login as a set of states that react to events published from the screens or to the
 * results of Rx requests, and move on by handing a params object to transitionTo. A login can
 * begin at the login screen or, as OAuthLauncherPresenter does, directly at OAuth. The OAuth token
 * leads to loading sites and profile, and that answer decides between saving the account and
 * native signup, while every outcome is reported by the terminate state to the LoginPresenter. The
 * params classes are Parcelable so a state's inputs can be written and rebuilt, and the two
 * loading states cancel their request subscription on exit.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import rx.Subscription

/**
 * State machine of the login screens: the login screen, the OAuth login, loading the account's
 * sites and profile, the native signup of an account without sites, and the end of the login.
 */
class LoginStateMachine(
    presenter: LoginPresenter
) : AbsAuthViewStateMachine<LoginStateMachine.Companion.LoginStateInitParams>(TAG, presenter) {

    /**
     * Narrows the base presenter to LoginPresenter; the cast holds because the constructor only
     * accepts a LoginPresenter.
     */
    private val loginPresenter: LoginPresenter
        get() = presenter as LoginPresenter

    /**
     * The six states of this machine; each is an inner class so its methods can call
     * loginPresenter and transitionTo directly.
     */
    override fun initStates(): Set<BaseSMState<out LoginStateInitParams>> =
        setOf(InitLogin(), StartOAuthLogin(), LoadSitesAndProfile(), NativeSignup(), CompleteLogin(), TerminateLogin())

    /**
     * Shows the login screen and waits for a click or back; it starts no request, so resume only
     * shows the screen again.
     */
    private inner class InitLogin : BaseAuthState<LoginStateInitParams.InitLoginInitParams>(false, INIT_LOGIN_ID) {

        override fun enter(params: LoginStateInitParams) {
            super.enter(params)
            loginPresenter.showInitLogin()
        }

        override fun resume() {
            loginPresenter.showInitLogin()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)
            // Login goes to OAuth, sign up goes straight to native signup, and back cancels the
            // whole login.
            when (event) {
                LoginSMEvent.LoginClicked -> transitionTo(LoginStateInitParams.StartOAuthLoginInitParams())
                // The null token marks a signup with no OAuth login before it; the path through
                // LoadSitesAndProfile passes a real token instead.
                LoginSMEvent.SignUpClicked -> transitionTo(LoginStateInitParams.NativeSignupInitParams(null))
                BackPressed -> transitionTo(LoginStateInitParams.TerminateLoginInitParams(TerminationReason.CANCELED))
                else -> {
                    // other events are ignored here
                }
            }
        }
    }

    /**
     * Hands control to the presenter's OAuth login on entry and waits for its outcome as an event.
     */
    private inner class StartOAuthLogin :
        BaseAuthState<LoginStateInitParams.StartOAuthLoginInitParams>(false, START_OAUTH_LOGIN_ID) {

        override fun enter(params: LoginStateInitParams) {
            super.enter(params)
            loginPresenter.startOAuthLogin()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)
            // A successful OAuth result is wrapped in an AuthToken and carried into
            // LoadSitesAndProfile; a failure ends the login as FAILED.
            when (event) {
                is LoginSMEvent.OAuthResultAvailable ->
                    transitionTo(LoginStateInitParams.LoadSitesAndProfileInitParams(AuthToken(event.result)))
                LoginSMEvent.OAuthFailed ->
                    transitionTo(LoginStateInitParams.TerminateLoginInitParams(TerminationReason.FAILED))
                // Cancel and back share one path: with a login screen the user returns to it,
                // otherwise, as with OAuthLauncherPresenter whose showsLoginScreen is false, the
                // whole login ends as CANCELED.
                LoginSMEvent.OAuthCanceled, BackPressed ->
                    if (loginPresenter.showsLoginScreen) {
                        transitionTo(LoginStateInitParams.InitLoginInitParams())
                    } else {
                        transitionTo(LoginStateInitParams.TerminateLoginInitParams(TerminationReason.CANCELED))
                    }
                else -> {
                    // other events are ignored here
                }
            }
        }
    }

    /**
     * Fetches sites and profile for the OAuth token behind a loading dialog and picks the next
     * state from the answer; errors other than an existing account go to startErrorHandling, and
     * retryTask and onErrorAcknowledged below define what a retry and an acknowledgement do.
     */
    private inner class LoadSitesAndProfile :
        HandleError<LoginStateInitParams.LoadSitesAndProfileInitParams>(LOAD_SITES_AND_PROFILE_ID) {

        /**
         * Held so exit can cancel the request and no callback reaches transitionTo after the state
         * is left.
         */
        private var subscription: Subscription? = null

        override fun init() {
            // The dialog opened here is closed first thing in both the success and the error
            // callback.
            presenter.toggleLoading(R.string.auth_loading, true)
            // The result is a pair of the response and a token; the success callback uses this
            // token, not params.authToken, for either next state.
            subscription = presenter.getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(params.authToken)
                .subscribe({ (sitesAndProfile, authToken) ->
                    closeLoadingDialog()
                    // Example: products with 0 and 2 sites give true and lead to CompleteLogin; an
                    // empty product list, or only site-less products, give false and lead to
                    // native signup.
                    val hasSites = sitesAndProfile.products.any { it.siteList.isNotEmpty() }
                    if (hasSites) {
                        transitionTo(
                            LoginStateInitParams.CompleteLoginInitParams(
                                authToken,
                                sitesAndProfile.remoteId,
                                sitesAndProfile.profile,
                                sitesAndProfile.products
                            )
                        )
                    } else {
                        // Here NativeSignup receives a non-null token, unlike the path from the
                        // login screen.
                        transitionTo(LoginStateInitParams.NativeSignupInitParams(authToken))
                    }
                }, { error ->
                    closeLoadingDialog()
                    // An existing account ends the login as ACCOUNT_EXISTS and passes that account
                    // along in memory only.
                    if (error is AccountAlreadyExistsError) {
                        transitionTo(
                            LoginStateInitParams.TerminateLoginInitParams(TerminationReason.ACCOUNT_EXISTS, error.account)
                        )
                    } else {
                        startErrorHandling(error, "Failed to load sites and profile")
                    }
                })
        }

        /**
         * Resuming starts the whole request again, with a new loading dialog, and stores the new
         * subscription.
         */
        override fun resumeCalled() {
            init()
        }

        /**
         * Every error type is retried the same way, by repeating the request with the same params.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        /**
         * Acknowledging any error ends the login as FAILED.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(LoginStateInitParams.TerminateLoginInitParams(TerminationReason.FAILED))
        }

        /**
         * Unsubscribing stops the callbacks from acting on a state that is no longer active.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Delegates signup to the presenter and turns its outcome events into the next state; the
     * token is null when signup started from the login screen.
     */
    private inner class NativeSignup :
        BaseAuthState<LoginStateInitParams.NativeSignupInitParams>(false, NATIVE_SIGNUP_ID) {

        override fun enter(params: LoginStateInitParams) {
            super.enter(params)
            // this.params, typed as NativeSignupInitParams, is read after super.enter rather than
            // the loosely typed argument.
            loginPresenter.startNativeSignup(this.params.authToken)
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)
            // Finished and account-exists both end the login with the signup's remoteId, which may
            // be null; account-exists passes only the id, no account object, and BackPressed has
            // no branch in this when.
            when (event) {
                is LoginSMEvent.SignupFinished ->
                    transitionTo(
                        LoginStateInitParams.TerminateLoginInitParams(TerminationReason.SUCCESSFUL, remoteId = event.remoteId)
                    )
                is LoginSMEvent.SignupAccountExists ->
                    transitionTo(
                        LoginStateInitParams.TerminateLoginInitParams(TerminationReason.ACCOUNT_EXISTS, remoteId = event.remoteId)
                    )
                // Same rule as cancel in StartOAuthLogin: back to the login screen if the
                // presenter shows one, else the whole login is canceled.
                LoginSMEvent.SignupCanceled ->
                    if (loginPresenter.showsLoginScreen) {
                        transitionTo(LoginStateInitParams.InitLoginInitParams())
                    } else {
                        transitionTo(LoginStateInitParams.TerminateLoginInitParams(TerminationReason.CANCELED))
                    }
                // A failed signup ends the login as FAILED with no retry step.
                LoginSMEvent.SignupFailed ->
                    transitionTo(LoginStateInitParams.TerminateLoginInitParams(TerminationReason.FAILED))
                else -> {
                    // other events are ignored here
                }
            }
        }
    }

    /**
     * Saves the account built from the loaded token, remote id, profile and products, and ends the
     * login as SUCCESSFUL once it is stored.
     */
    private inner class CompleteLogin :
        HandleError<LoginStateInitParams.CompleteLoginInitParams>(COMPLETE_LOGIN_ID) {

        private var subscription: Subscription? = null

        override fun init() {
            presenter.toggleLoading(R.string.auth_logging_u_in, true)
            subscription = presenter.completeAccountCreation(params.authToken, params.products, params.profile, params.remoteId)
                .subscribe({ accountSaved ->
                    closeLoadingDialog()
                    // A false result is not an exception, so a PERSISTENCE_FAILED ValidationError
                    // is built to send it through the same error handling as a thrown error.
                    if (accountSaved) {
                        transitionTo(
                            LoginStateInitParams.TerminateLoginInitParams(TerminationReason.SUCCESSFUL, remoteId = params.remoteId)
                        )
                    } else {
                        startErrorHandling(ValidationError(ValidationError.Type.PERSISTENCE_FAILED, "could not persist account"), "could not persist account")
                    }
                }, { error ->
                    closeLoadingDialog()
                    startErrorHandling(error, "could not persist account")
                })
        }

        override fun resumeCalled() {
            // the result of a running save arrives through the subscription
        }

        /**
         * Retry repeats the save with the same params.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        /**
         * Acknowledging any error ends the login as FAILED.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(LoginStateInitParams.TerminateLoginInitParams(TerminationReason.FAILED))
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Final state: reports the reason to the presenter once on entry and overrides no handle of
     * its own.
     */
    private inner class TerminateLogin :
        BaseAuthState<LoginStateInitParams.TerminateLoginInitParams>(false, TERMINATE_LOGIN_ID) {

        override fun enter(params: LoginStateInitParams) {
            super.enter(params)
            val terminateParams = this.params
            // Each reason maps to one presenter callback; remoteId may be null, and for
            // ACCOUNT_EXISTS the account is null when it came from signup or from params restored
            // from a Parcel.
            when (terminateParams.reason) {
                TerminationReason.SUCCESSFUL -> loginPresenter.loginSuccessful(terminateParams.remoteId)
                TerminationReason.CANCELED -> loginPresenter.loginCanceled()
                TerminationReason.FAILED -> loginPresenter.loginFailed()
                TerminationReason.ACCOUNT_EXISTS ->
                    loginPresenter.loginFailedWithAccountExists(terminateParams.account, terminateParams.remoteId)
            }
        }
    }

    companion object {
        /**
         * Passed to the base constructor of the machine.
         */
        internal const val TAG = "LoginStateMachine"

        /**
         * Each id is given both to a state's constructor and to its init-params class, which ties
         * each params type to one state.
         */
        internal val INIT_LOGIN_ID = StateId("InitLogin")
        internal val START_OAUTH_LOGIN_ID = StateId("StartOAuthLogin")
        internal val LOAD_SITES_AND_PROFILE_ID = StateId("LoginLoadSitesAndProfile")
        internal val NATIVE_SIGNUP_ID = StateId("NativeSignup")
        internal val COMPLETE_LOGIN_ID = StateId("CompleteLogin")
        internal val TERMINATE_LOGIN_ID = StateId("TerminateLogin")

        /**
         * Stored in a Parcel by ordinal, so reordering or inserting entries changes how saved
         * params are read back.
         */
        enum class TerminationReason {
            SUCCESSFUL,
            CANCELED,
            FAILED,
            ACCOUNT_EXISTS
        }

        /**
         * One Parcelable class per state; each class with fields must read them in the same order
         * its writeToParcel writes them.
         */
        sealed class LoginStateInitParams(stateId: StateId) : StateInitParams(stateId) {

            /**
             * Has no fields, so the creator builds a fresh instance without reading the parcel;
             * the same holds for StartOAuthLoginInitParams.
             */
            class InitLoginInitParams : LoginStateInitParams(INIT_LOGIN_ID) {
                companion object CREATOR : Parcelable.Creator<InitLoginInitParams> {
                    override fun createFromParcel(parcel: Parcel) = InitLoginInitParams()

                    override fun newArray(size: Int): Array<InitLoginInitParams?> = arrayOfNulls(size)
                }
            }

            class StartOAuthLoginInitParams : LoginStateInitParams(START_OAUTH_LOGIN_ID) {
                companion object CREATOR : Parcelable.Creator<StartOAuthLoginInitParams> {
                    override fun createFromParcel(parcel: Parcel) = StartOAuthLoginInitParams()

                    override fun newArray(size: Int): Array<StartOAuthLoginInitParams?> = arrayOfNulls(size)
                }
            }

            /**
             * The token is required; the !! on read makes a parcel without one fail instead of
             * yielding a null token.
             */
            class LoadSitesAndProfileInitParams(val authToken: AuthToken) : LoginStateInitParams(LOAD_SITES_AND_PROFILE_ID) {

                constructor(parcel: Parcel) : this(parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(authToken, flags)
                }

                companion object CREATOR : Parcelable.Creator<LoadSitesAndProfileInitParams> {
                    override fun createFromParcel(parcel: Parcel) = LoadSitesAndProfileInitParams(parcel)

                    override fun newArray(size: Int): Array<LoadSitesAndProfileInitParams?> = arrayOfNulls(size)
                }
            }

            /**
             * The token is nullable, so the reader has no !! and a null written by writeToParcel
             * comes back as null.
             */
            class NativeSignupInitParams(val authToken: AuthToken?) : LoginStateInitParams(NATIVE_SIGNUP_ID) {

                constructor(parcel: Parcel) : this(parcel.readParcelable<AuthToken>(AuthToken::class.java.classLoader))

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(authToken, flags)
                }

                companion object CREATOR : Parcelable.Creator<NativeSignupInitParams> {
                    override fun createFromParcel(parcel: Parcel) = NativeSignupInitParams(parcel)

                    override fun newArray(size: Int): Array<NativeSignupInitParams?> = arrayOfNulls(size)
                }
            }

            /**
             * Everything CompleteLogin needs to save the account; all four fields are non-null and
             * read back with !!.
             */
            class CompleteLoginInitParams(
                val authToken: AuthToken,
                val remoteId: String,
                val profile: AuthAccountProfile,
                val products: List<AuthProduct>
            ) : LoginStateInitParams(COMPLETE_LOGIN_ID) {

                /**
                 * Read order matches writeToParcel: token, remoteId, profile, then products.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!,
                    parcel.createTypedArrayList(AuthProduct.CREATOR)!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(authToken, flags)
                    parcel.writeString(remoteId)
                    parcel.writeParcelable(profile, flags)
                    parcel.writeTypedList(products)
                }

                companion object CREATOR : Parcelable.Creator<CompleteLoginInitParams> {
                    override fun createFromParcel(parcel: Parcel) = CompleteLoginInitParams(parcel)

                    override fun newArray(size: Int): Array<CompleteLoginInitParams?> = arrayOfNulls(size)
                }
            }

            /**
             * The account is kept in memory only; a restored instance carries none.
             */
            class TerminateLoginInitParams(
                val reason: TerminationReason,
                val account: AuthAccount? = null,
                val remoteId: String? = null
            ) : LoginStateInitParams(TERMINATE_LOGIN_ID) {

                /**
                 * Example: CANCELED is written as ordinal 1 and read back as values()[1]; account
                 * is passed as null, and remoteId is read back as written.
                 */
                constructor(parcel: Parcel) : this(TerminationReason.values()[parcel.readInt()], null, parcel.readString())

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(reason.ordinal)
                    parcel.writeString(remoteId)
                }

                companion object CREATOR : Parcelable.Creator<TerminateLoginInitParams> {
                    override fun createFromParcel(parcel: Parcel) = TerminateLoginInitParams(parcel)

                    override fun newArray(size: Int): Array<TerminateLoginInitParams?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Events the screens publish into the machine; objects are matched by equality in the
         * states' when blocks, and data classes with is so their payload can be read.
         */
        sealed class LoginSMEvent : AuthViewStateMachineEvent {
            object LoginClicked : LoginSMEvent()
            object SignUpClicked : LoginSMEvent()
            data class OAuthResultAvailable(val result: AuthTokenOAuth) : LoginSMEvent()
            object OAuthFailed : LoginSMEvent()
            object OAuthCanceled : LoginSMEvent()
            /**
             * remoteId is nullable and is passed on unchanged to TerminateLoginInitParams.
             */
            data class SignupFinished(val remoteId: String?) : LoginSMEvent()
            data class SignupAccountExists(val remoteId: String?) : LoginSMEvent()
            object SignupCanceled : LoginSMEvent()
            object SignupFailed : LoginSMEvent()
        }
    }
}
