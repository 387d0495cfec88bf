/*
 * Runs the verify-email step of signup: it checks the verify-email link, then either ends the
 * flow, resumes a partially created account, or runs OAuth handling and hands off to the shared
 * signup states. ValidateVerifyEmail asks the presenter to validate the link and look up an
 * account, and the kind of MatchedAccount it gets back picks the next state. When no account
 * matches, the state waits for the feature-flag subject, reports analytics, and moves to
 * StartVerifyEmailHandlingWithOAuth. That state starts OAuth processing and reacts to the OAuth
 * result, cancel, failure and back-press events. TerminateVerifyEmail turns this flow's own
 * terminate reasons into presenter failure callbacks.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CommonSignupTerminateReason
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CompleteSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadJoinableSitesStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadSitesAndProfileStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.StartSiteCreationStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.TerminateSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachineEvent
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.presenter.base.SignupTerminateReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmailException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import rx.subscriptions.CompositeSubscription

/**
 * State machine to guide the verify e-mail process (as part of the signup)
 */
class ProcessVerifyEmailStateMachine(
    presenter: ProcessVerifyEmailPresenter
) : AbsSignupStateMachine(TAG, presenter) {
    /**
     * The constructor only accepts a ProcessVerifyEmailPresenter and passes it to the base class,
     * and this getter relies on that; if the stored presenter were any other type, the cast would
     * throw ClassCastException.
     */
    private val presenterAsVerifyEmailPresenter
        get() = presenter as ProcessVerifyEmailPresenter

    /**
     * Three of these states are defined in this file: ValidateVerifyEmail,
     * StartVerifyEmailHandlingWithOAuth and TerminateVerifyEmail. The rest come from
     * AbsSignupStateMachine and are reached through its shared init-param types, such as
     * LoadSitesAndProfileStateInitParams.
     */
    override fun initStates(): Set<BaseSMState<out AbsSignupStateInitParams>> {
        return setOf(
            ValidateVerifyEmail(),
            StartVerifyEmailHandlingWithOAuth(),
            LoadSitesAndProfile(),
            LoadJoinableSites(),
            AddPartialAccount(),
            StartSiteCreation(),
            CompleteSignup(),
            TerminateVerifyEmail()
        )
    }

    companion object {
        internal const val TAG = "VerifyEmailStateMachine"
        /**
         * Each StateId is passed to the matching init-params class and to the matching state's
         * constructor, which is how the two are linked.
         */
        internal val VALIDATE_VERIFY_EMAIL_STATE_ID = StateId("ValidateVerifyEmail")
        internal val START_VERIFY_EMAIL_HANDLING_WITH_OAUTH_STATE_ID = StateId("StartVerifyEmailHandlingWithOAuth")

        /**
         * These reasons belong to this flow only. TerminateVerifyEmail maps each one to a
         * presenter failure reason and passes every other reason to the base handler.
         */
        enum class TerminateReason : SignupTerminateReason {
            TERMINATE_REASON_VERIFY_EMAIL_PROCESS_FAILED_WITH_BAD_VERIFY_EMAIL,
            TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED;

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Only the ordinal is written, so reordering the constants would change how values
                // that are already parcelled read back. For example, VERIFY_EMAIL_OAUTH_FAILED is
                // written as 1 and read back as values()[1].
                parcel.writeInt(ordinal)
            }

            companion object CREATOR : Parcelable.Creator<TerminateReason> {
                override fun createFromParcel(parcel: Parcel): TerminateReason {
                    // An int outside the range of the constants makes values() indexing throw
                    // ArrayIndexOutOfBoundsException.
                    return values()[parcel.readInt()]
                }

                override fun newArray(size: Int): Array<TerminateReason?> {
                    return arrayOfNulls(size)
                }
            }
        }

        sealed class VerifyEmailStateInitParams(stateId: StateId) : AbsSignupStateInitParams(stateId) {
            data class ValidateVerifyEmailInitParams(val verifyEmailUrl: String) :
                VerifyEmailStateInitParams(VALIDATE_VERIFY_EMAIL_STATE_ID) {

                /**
                 * verifyEmailUrl is non-null, so writeToParcel always writes a string; the !!
                 * would throw NullPointerException only if the parcel held null at this position.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(verifyEmailUrl)
                }

                companion object CREATOR : Parcelable.Creator<ValidateVerifyEmailInitParams> {
                    override fun createFromParcel(parcel: Parcel): ValidateVerifyEmailInitParams {
                        return ValidateVerifyEmailInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ValidateVerifyEmailInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Carries the URL that ValidateVerifyEmail has already checked, so the OAuth state can
             * pass it to the presenter unchanged.
             */
            data class StartVerifyEmailHandlingWithOAuthStateInitParams(val verifyEmailUrl: String) :
                VerifyEmailStateInitParams(START_VERIFY_EMAIL_HANDLING_WITH_OAUTH_STATE_ID) {

                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeString(verifyEmailUrl)
                }

                companion object CREATOR : Parcelable.Creator<StartVerifyEmailHandlingWithOAuthStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): StartVerifyEmailHandlingWithOAuthStateInitParams {
                        return StartVerifyEmailHandlingWithOAuthStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<StartVerifyEmailHandlingWithOAuthStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * The presenter delivers these events while StartVerifyEmailHandlingWithOAuth is active,
         * and that state's handle maps each one to a transition. eventId is a fixed code for each
         * event type.
         */
        sealed class VerifyEmailSMEvent(val eventId: Int) : AbsSignupStateMachineEvent {
            data class OAuthVerifyResultAvailable(val result: AuthTokenOAuth) :
                VerifyEmailSMEvent(0x14c)
            object OAuthVerifyCanceled :
                VerifyEmailSMEvent(0x14a)
            object OAuthVerifyFailed :
                VerifyEmailSMEvent(0x14b)
        }
    }

    private inner class ValidateVerifyEmail : HandleError<VerifyEmailStateInitParams.ValidateVerifyEmailInitParams>(VALIDATE_VERIFY_EMAIL_STATE_ID) {
        /**
         * This is nullable so that exit can release it. After exit, the ?. calls drop any further
         * add calls, so subscriptions made later are not tracked here.
         */
        internal var compositeSubscription: CompositeSubscription? = CompositeSubscription()

        /**
         * init shows the waiting state once. resumeCalled and retryTask rerun the same validation,
         * and each run adds a new subscription next to any earlier ones.
         */
        override fun init() {
            presenter.showWaitingState()
            validateVerifyEmail()
        }

        override fun resumeCalled() {
            validateVerifyEmail()
        }

        override fun retryTask(errorType: ValidationError.Type) {
            validateVerifyEmail()
        }

        /**
         * Every acknowledged error ends the flow with the bad-verify-email reason, whatever
         * errorType it was.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(
                    TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_PROCESS_FAILED_WITH_BAD_VERIFY_EMAIL)
            )
        }

        private fun validateVerifyEmail() {
            presenter.toggleLoading(R.string.auth_validating_verify_email, true)

            // The result is destructured into the matched account and the parsed verify email,
            // whose URL is what the OAuth path uses.
            val subscription = presenterAsVerifyEmailPresenter.validateVerifyEmailAndGetAccountIfFound()
                    .subscribe({ (matchedAccount, verifyEmail) ->
                        closeLoadingDialog()
                        // None continues to OAuth handling. Complete ends the flow because the
                        // account already exists. The two partial kinds resume signup from the
                        // account's saved data.
                        when (matchedAccount) {
                            is MatchedAccount.None -> transitionToRetrieveTokensState(verifyEmail.url.toString())
                            is MatchedAccount.Complete -> transitionTo(
                                    TerminateSignupStateInitParams(
                                            CommonSignupTerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS,
                                            matchedAccount.account
                                    )
                            )
                            is MatchedAccount.PartialWithSitesAndToken -> {
                                // PartialWithSitesAndToken is expected to carry authToken,
                                // remoteId, userProfile and productList. Each !! throws
                                // NullPointerException if that field is null.
                                transitionTo(
                                        CompleteSignupStateInitParams(
                                                matchedAccount.account.authToken!!,
                                                matchedAccount.account.remoteId!!,
                                                matchedAccount.account.userProfile!!,
                                                matchedAccount.account.productList!!
                                        )
                                )
                            }
                            is MatchedAccount.Partial -> {
                                // Pending site creation takes priority over loading joinable
                                // sites. Both branches need a non-null userProfile and pass the
                                // account's localId.
                                if (matchedAccount.account.hasPendingCreationSites()) {
                                    transitionTo(
                                            StartSiteCreationStateInitParams(
                                                    matchedAccount.account.localId,
                                                    matchedAccount.account.userProfile!!
                                            )
                                    )
                                } else {
                                    transitionTo(
                                            LoadJoinableSitesStateInitParams(
                                                    matchedAccount.account.localId,
                                                    matchedAccount.account.userProfile!!
                                            )
                                    )
                                }
                            }
                        }
                    }, { error ->
                        closeLoadingDialog()
                        // Four exception types map to three ValidationError types;
                        // AuthVerifyEmailException and UnexpectedVerifyEmailDomainException both
                        // count as an invalid link. Any other error is passed to
                        // startErrorHandling unchanged, with a generic message.
                        when (error) {
                            is AuthVerifyEmailException,
                            is UnexpectedVerifyEmailDomainException ->
                                startErrorHandling(ValidationError(ValidationError.Type.INVALID_VERIFY_EMAIL), "Invalid verify email received")
                            is VerifyEmailExpiredException ->
                                startErrorHandling(ValidationError(ValidationError.Type.VERIFY_EMAIL_EXPIRED), "Verify email expired")
                            is VerifyEmailMismatchException ->
                                startErrorHandling(ValidationError(ValidationError.Type.VERIFY_EMAIL_MISMATCH), "Verify email mismatch")
                            else ->
                                startErrorHandling(error, "Unknown Invitation Error")
                        }
                    })
            compositeSubscription?.add(subscription)
        }

        override fun exit() {
            // super.exit runs first, and then every tracked validation and feature-flag
            // subscription is cancelled so late results cannot trigger transitions.
            super.exit()
            compositeSubscription?.unsubscribe()
            compositeSubscription = null
        }

        private fun transitionToRetrieveTokensState(verifyEmailUrl: String) {
            // The first value in the emitted pair is ignored and the account type feeds analytics
            // before the transition. The error handler is empty, so an error from this subject
            // causes no transition.
            val subscription = presenter.getAuthFeatureFlagDelaySubject()
                    .subscribe({ (_, accountType) ->
                        // Push to Analytics
                        presenter.updateAnalytics(eventPropertiesForAnalytics(accountType))
                        transitionTo(VerifyEmailStateInitParams.StartVerifyEmailHandlingWithOAuthStateInitParams(verifyEmailUrl))
                    }, { })
            compositeSubscription?.add(subscription)
        }
    }

    private inner class StartVerifyEmailHandlingWithOAuth :
            BaseAuthState<VerifyEmailStateInitParams.StartVerifyEmailHandlingWithOAuthStateInitParams>(false, START_VERIFY_EMAIL_HANDLING_WITH_OAUTH_STATE_ID) {
        /**
         * super.enter runs first. The URL is then read from this.params, the typed params of this
         * state, before OAuth processing is started with it.
         */
        override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)
            presenterAsVerifyEmailPresenter.startVerifyEmailProcessingWithOAuth(this.params.verifyEmailUrl)
        }

        /**
         * An OAuth result is wrapped in AuthToken and moves on to loading sites and profile.
         * Cancel and back press both end the flow with SIGNUP_CANCELED, and an OAuth failure ends
         * it with this flow's own reason. Any other event is left to super.handle alone.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)
            when (event) {
                is VerifyEmailSMEvent.OAuthVerifyResultAvailable ->
                    transitionTo(LoadSitesAndProfileStateInitParams(
                            AuthToken(event.result),
                            "",
                            false))
                is VerifyEmailSMEvent.OAuthVerifyCanceled ->
                    transitionTo(
                            TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED)
                    )
                is VerifyEmailSMEvent.OAuthVerifyFailed ->
                    transitionTo(
                            TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED)
                    )
                is AbsAuthViewStateMachine.Companion.BackPressed ->
                    transitionTo(
                            TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED)
                    )
                // Ignore other SM events
            }
        }
    }

    private inner class TerminateVerifyEmail : AbsTerminateSignup() {
        /**
         * Only the two reasons declared in this file get verify-email-specific failure callbacks;
         * common signup reasons, such as account exists or canceled, go to the base
         * handleTerminate.
         */
        override fun handleTerminate() {
            when (params.reason) {
                TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_PROCESS_FAILED_WITH_BAD_VERIFY_EMAIL -> {
                    presenterAsVerifyEmailPresenter.signupFailed(
                            ProcessVerifyEmailPresenter.Companion.VerifyEmailFailedReason.REASON_BAD_VERIFY_EMAIL
                    )
                }
                TerminateReason.TERMINATE_REASON_VERIFY_EMAIL_OAUTH_FAILED -> {
                    presenterAsVerifyEmailPresenter.signupFailed(
                            ProcessVerifyEmailPresenter.Companion.VerifyEmailFailedReason.REASON_VERIFY_EMAIL_OAUTH_FAILED
                    )
                }
                else -> super.handleTerminate()
            }
        }
    }
}
