/*
 * Runs invitation handling as a chain of states: the invitation is validated, OAuth login starts
 * for its URL, sites and profile are loaded for the resulting token, and the account is saved.
 * Each step moves on by passing a Parcelable params object to transitionTo, carrying the
 * invitation URL forward, and cancellation or acknowledged errors lead to the terminate state,
 * whose reason picks the ProcessInvitationPresenter callback. The three request states keep their
 * Rx subscription, cancel it on exit, and route errors through startErrorHandling, with retryTask
 * and onErrorAcknowledged defining what follows.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationPresenter.Companion.InvitationProcessFailedReason
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.signup.AuthInviteException
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import rx.Subscription

/**
 * State machine that guides the processing of an invitation link: the link is validated, the
 * invited user logs in with OAuth, and the account is loaded and stored.
 */
class ProcessInvitationStateMachine(
    presenter: ProcessInvitationPresenter
) : AbsAuthViewStateMachine<ProcessInvitationStateMachine.Companion.ProcessInvitationStateInitParams>(TAG, presenter) {

    /**
     * Narrows the base presenter to ProcessInvitationPresenter; the cast holds because the
     * constructor only accepts that type.
     */
    private val invitationPresenter: ProcessInvitationPresenter
        get() = presenter as ProcessInvitationPresenter

    /**
     * Five states; unlike the login machine there is no signup step and no transition leads back
     * to an earlier state.
     */
    override fun initStates(): Set<BaseSMState<out ProcessInvitationStateInitParams>> =
        setOf(
            ValidateInvitationSite(),
            StartInvitationHandlingWithOAuth(),
            LoadSitesAndProfile(),
            CompleteInvitation(),
            TerminateInvitation()
        )

    /**
     * Checks the invitation and whether its account is already present; init, resume and retry all
     * run the same validation.
     */
    private inner class ValidateInvitationSite :
        HandleError<ProcessInvitationStateInitParams.ValidateInvitationSiteInitParams>(VALIDATE_INVITATION_SITE_ID, true) {

        // Held so exit can cancel the validation and no callback reaches transitionTo after the
        // state is left.
        private var subscription: Subscription? = null

        override fun init() {
            validateInvitation()
        }

        override fun resumeCalled() {
            validateInvitation()
        }

        override fun retryTask(errorType: ValidationError.Type) {
            validateInvitation()
        }

        // Any acknowledged error, including an expired invitation or an email mismatch, ends as
        // TERMINATE_REASON_BAD_INVITATION.
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(ProcessInvitationStateInitParams.TerminateInvitationInitParams(TerminationReason.TERMINATE_REASON_BAD_INVITATION))
        }

        private fun validateInvitation() {
            // The dialog opened here is closed first thing in both callbacks.
            presenter.toggleLoading(R.string.auth_loading, true)
            // The result pairs an account, null when none matched, with the validated invitation.
            subscription = invitationPresenter.validateInvitationAndGetAccountIfFound().subscribe({ (account, invitation) ->
                closeLoadingDialog()
                // A found account ends processing as ACCOUNT_EXISTS, handing the presenter
                // params.invitationUrl and the account.
                if (account != null) {
                    transitionTo(
                        ProcessInvitationStateInitParams.TerminateInvitationInitParams(
                            TerminationReason.TERMINATE_REASON_ACCOUNT_EXISTS,
                            params.invitationUrl,
                            account
                        )
                    )
                } else {
                    // The next state gets the URL of the validated invitation object rather than
                    // params.invitationUrl.
                    transitionTo(ProcessInvitationStateInitParams.StartInvitationHandlingWithOAuthInitParams(invitation.url.toString()))
                }
            }, { error ->
                closeLoadingDialog()
                // Known invitation exceptions become ValidationErrors of a matching type so error
                // handling can tell them apart; for example an InvitationExpiredException becomes
                // INVITATION_EXPIRED, and any other error is passed on as it is.
                when (error) {
                    is AuthInviteException,
                    is UnexpectedInvitationDomainException ->
                        startErrorHandling(ValidationError(ValidationError.Type.INVALID_INVITATION, error), "Invalid invitation received")
                    is InvitationExpiredException ->
                        startErrorHandling(ValidationError(ValidationError.Type.INVITATION_EXPIRED, error), "Invitation expired")
                    is InvitationEmailMismatchException ->
                        startErrorHandling(ValidationError(ValidationError.Type.INVITE_EMAIL_MISMATCH, error), "Invitation email mismatch")
                    else ->
                        startErrorHandling(error, "Unknown Invitation Error")
                }
            })
        }

        // Unsubscribing stops the callbacks from acting on a state that is no longer active.
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Starts OAuth for the invitation URL on entry and waits for the outcome event.
     */
    private inner class StartInvitationHandlingWithOAuth :
        BaseAuthState<ProcessInvitationStateInitParams.StartInvitationHandlingWithOAuthInitParams>(false, START_INVITATION_HANDLING_WITH_OAUTH_ID) {

        override fun enter(params: ProcessInvitationStateInitParams) {
            super.enter(params)
            invitationPresenter.startInvitationProcessingWithOAuth(this.params.invitationUrl)
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)
            // The OAuth result becomes an AuthToken and the invitation URL is carried on; with no
            // login screen to fall back to, cancel and back both end processing as canceled.
            when (event) {
                is ProcessInvitationSMEvent.OAuthInviteResultAvailable ->
                    transitionTo(
                        ProcessInvitationStateInitParams.LoadSitesAndProfileInitParams(AuthToken(event.result), params.invitationUrl)
                    )
                // Terminate params built here carry no URL and no account.
                ProcessInvitationSMEvent.OAuthInviteFailed ->
                    transitionTo(ProcessInvitationStateInitParams.TerminateInvitationInitParams(TerminationReason.TERMINATE_REASON_INVITE_OAUTH_FAILED))
                ProcessInvitationSMEvent.OAuthInviteCanceled, BackPressed ->
                    transitionTo(ProcessInvitationStateInitParams.TerminateInvitationInitParams(TerminationReason.TERMINATE_REASON_INVITATION_CANCELED))
                else -> {
                    // other events are ignored here
                }
            }
        }
    }

    /**
     * Loads sites and profile for the OAuth token; unlike the login machine it does not check for
     * sites, and success always leads to saving the account.
     */
    private inner class LoadSitesAndProfile :
        HandleError<ProcessInvitationStateInitParams.LoadSitesAndProfileInitParams>(LOAD_SITES_AND_PROFILE_ID) {

        private var subscription: Subscription? = null

        override fun init() {
            presenter.toggleLoading(R.string.auth_loading, true)
            // The success callback uses the token from the result pair, not params.authToken.
            subscription = presenter.getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(params.authToken)
                .subscribe({ (sitesAndProfileResponse, authToken) ->
                    closeLoadingDialog()
                    transitionTo(
                        ProcessInvitationStateInitParams.CompleteInvitationInitParams(
                            authToken,
                            sitesAndProfileResponse.remoteId,
                            sitesAndProfileResponse.profile,
                            sitesAndProfileResponse.products,
                            params.invitationUrl
                        )
                    )
                }, { error ->
                    closeLoadingDialog()
                    // An existing account ends processing as ACCOUNT_EXISTS, with the account kept
                    // in memory only.
                    if (error is AccountAlreadyExistsError) {
                        transitionTo(
                            ProcessInvitationStateInitParams.TerminateInvitationInitParams(
                                TerminationReason.TERMINATE_REASON_ACCOUNT_EXISTS,
                                params.invitationUrl,
                                error.account
                            )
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

        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        /**
         * Acknowledging any error type ends processing as
         * TERMINATE_REASON_BAD_SITES_AND_PROFILE_RESPONSE.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(ProcessInvitationStateInitParams.TerminateInvitationInitParams(TerminationReason.TERMINATE_REASON_BAD_SITES_AND_PROFILE_RESPONSE))
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Saves the account and, on success, hands over to the presenter's finishInvitation instead of
     * calling transitionTo, so the machine stays in this state afterwards.
     */
    private inner class CompleteInvitation :
        HandleError<ProcessInvitationStateInitParams.CompleteInvitationInitParams>(COMPLETE_INVITATION_ID) {

        private var subscription: Subscription? = null

        override fun init() {
            presenter.toggleLoading(R.string.auth_logging_u_in, true)
            subscription = presenter.completeAccountCreation(params.authToken, params.products, params.profile, params.remoteId)
                .subscribe({ accountSaved ->
                    closeLoadingDialog()
                    if (accountSaved) {
                        // A profile without an email passes an empty string.
                        invitationPresenter.finishInvitation(params.remoteId, params.profile.email ?: "", params.invitationUrl)
                    } else {
                        // A false result is not an exception, so a PERSISTENCE_FAILED
                        // ValidationError is built to send it through the same error handling.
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
         * Acknowledging any error ends processing as TERMINATE_REASON_PERSISTENCE_FAILED.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(ProcessInvitationStateInitParams.TerminateInvitationInitParams(TerminationReason.TERMINATE_REASON_PERSISTENCE_FAILED))
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Final state: maps the termination reason to one presenter callback once on entry.
     */
    private inner class TerminateInvitation :
        BaseAuthState<ProcessInvitationStateInitParams.TerminateInvitationInitParams>(false, TERMINATE_INVITATION_ID) {

        override fun enter(params: ProcessInvitationStateInitParams) {
            super.enter(params)
            when (this.params.terminationReason) {
                // The account is null when it was not passed in, as after a restore from a Parcel,
                // and that case is then reported as a bad invitation.
                TerminationReason.TERMINATE_REASON_ACCOUNT_EXISTS -> {
                    val account = this.params.account
                    if (account != null) {
                        invitationPresenter.invitationFailedWithAccountExists(account, this.params.invitationUrl)
                    } else {
                        invitationPresenter.invitationFailed(InvitationProcessFailedReason.REASON_BAD_INVITATION)
                    }
                }
                // Reached from cancel or back during the OAuth step.
                TerminationReason.TERMINATE_REASON_INVITATION_CANCELED -> invitationPresenter.invitationCanceled()
                TerminationReason.TERMINATE_REASON_BAD_INVITATION ->
                    invitationPresenter.invitationFailed(InvitationProcessFailedReason.REASON_BAD_INVITATION)
                TerminationReason.TERMINATE_REASON_BAD_SITES_AND_PROFILE_RESPONSE ->
                    invitationPresenter.invitationFailed(InvitationProcessFailedReason.REASON_BAD_SITES_AND_PROFILE_RESPONSE)
                TerminationReason.TERMINATE_REASON_PERSISTENCE_FAILED ->
                    invitationPresenter.invitationFailed(InvitationProcessFailedReason.REASON_PERSISTENCE_FAILED)
                TerminationReason.TERMINATE_REASON_INVITE_OAUTH_FAILED ->
                    invitationPresenter.invitationFailed(InvitationProcessFailedReason.REASON_INVITE_OAUTH_FAILED)
            }
        }
    }

    companion object {
        /**
         * Passed to the base constructor of the machine.
         */
        internal const val TAG = "ProcessInvitationStateMachine"

        /**
         * Each id is given both to a state's constructor and to its params class; the load id
         * string differs from the login machine's, though both states are named
         * LoadSitesAndProfile.
         */
        internal val VALIDATE_INVITATION_SITE_ID = StateId("ValidateInvitationSite")
        internal val START_INVITATION_HANDLING_WITH_OAUTH_ID = StateId("StartInvitationHandlingWithOAuth")
        internal val LOAD_SITES_AND_PROFILE_ID = StateId("InvitationLoadSitesAndProfile")
        internal val COMPLETE_INVITATION_ID = StateId("CompleteInvitation")
        internal val TERMINATE_INVITATION_ID = StateId("TerminateInvitation")

        /**
         * Stored in a Parcel by ordinal, so reordering or inserting entries changes how saved
         * params are read back.
         */
        enum class TerminationReason {
            TERMINATE_REASON_ACCOUNT_EXISTS,
            TERMINATE_REASON_INVITATION_CANCELED,
            TERMINATE_REASON_BAD_INVITATION,
            TERMINATE_REASON_BAD_SITES_AND_PROFILE_RESPONSE,
            TERMINATE_REASON_PERSISTENCE_FAILED,
            TERMINATE_REASON_INVITE_OAUTH_FAILED
        }

        /**
         * One Parcelable class per state; each reads its fields in the same order its
         * writeToParcel writes them.
         */
        sealed class ProcessInvitationStateInitParams(stateId: StateId) : StateInitParams(stateId) {

            /**
             * Entry params holding the raw invitation URL, which the reader requires with !!.
             */
            class ValidateInvitationSiteInitParams(val invitationUrl: String) :
                ProcessInvitationStateInitParams(VALIDATE_INVITATION_SITE_ID) {

                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(invitationUrl)
                }

                companion object CREATOR : Parcelable.Creator<ValidateInvitationSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel) = ValidateInvitationSiteInitParams(parcel)

                    override fun newArray(size: Int): Array<ValidateInvitationSiteInitParams?> = arrayOfNulls(size)
                }
            }

            class StartInvitationHandlingWithOAuthInitParams(val invitationUrl: String) :
                ProcessInvitationStateInitParams(START_INVITATION_HANDLING_WITH_OAUTH_ID) {

                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(invitationUrl)
                }

                companion object CREATOR : Parcelable.Creator<StartInvitationHandlingWithOAuthInitParams> {
                    override fun createFromParcel(parcel: Parcel) = StartInvitationHandlingWithOAuthInitParams(parcel)

                    override fun newArray(size: Int): Array<StartInvitationHandlingWithOAuthInitParams?> = arrayOfNulls(size)
                }
            }

            /**
             * Read order matches writeToParcel: token, then URL, both required.
             */
            class LoadSitesAndProfileInitParams(val authToken: AuthToken, val invitationUrl: String) :
                ProcessInvitationStateInitParams(LOAD_SITES_AND_PROFILE_ID) {

                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                    parcel.readString()!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(authToken, flags)
                    parcel.writeString(invitationUrl)
                }

                companion object CREATOR : Parcelable.Creator<LoadSitesAndProfileInitParams> {
                    override fun createFromParcel(parcel: Parcel) = LoadSitesAndProfileInitParams(parcel)

                    override fun newArray(size: Int): Array<LoadSitesAndProfileInitParams?> = arrayOfNulls(size)
                }
            }

            /**
             * Everything CompleteInvitation needs to save the account and finish; all five fields
             * are non-null and read back with !!.
             */
            class CompleteInvitationInitParams(
                val authToken: AuthToken,
                val remoteId: String,
                val profile: AuthAccountProfile,
                val products: List<AuthProduct>,
                val invitationUrl: String
            ) : ProcessInvitationStateInitParams(COMPLETE_INVITATION_ID) {

                /**
                 * Read order matches writeToParcel: token, remoteId, profile, products, then URL.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!,
                    parcel.createTypedArrayList(AuthProduct.CREATOR)!!,
                    parcel.readString()!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(authToken, flags)
                    parcel.writeString(remoteId)
                    parcel.writeParcelable(profile, flags)
                    parcel.writeTypedList(products)
                    parcel.writeString(invitationUrl)
                }

                companion object CREATOR : Parcelable.Creator<CompleteInvitationInitParams> {
                    override fun createFromParcel(parcel: Parcel) = CompleteInvitationInitParams(parcel)

                    override fun newArray(size: Int): Array<CompleteInvitationInitParams?> = arrayOfNulls(size)
                }
            }

            /**
             * The account is kept in memory only; a restored instance carries none.
             */
            class TerminateInvitationInitParams(
                val terminationReason: TerminationReason,
                val invitationUrl: String? = null,
                val account: AuthAccount? = null
            ) : ProcessInvitationStateInitParams(TERMINATE_INVITATION_ID) {

                /**
                 * Reads the reason by ordinal, then invitationUrl, and leaves account at its null
                 * default; for example TERMINATE_REASON_BAD_INVITATION is written as 2 and read
                 * back as values()[2].
                 */
                constructor(parcel: Parcel) : this(TerminationReason.values()[parcel.readInt()], parcel.readString())

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(terminationReason.ordinal)
                    parcel.writeString(invitationUrl)
                }

                companion object CREATOR : Parcelable.Creator<TerminateInvitationInitParams> {
                    override fun createFromParcel(parcel: Parcel) = TerminateInvitationInitParams(parcel)

                    override fun newArray(size: Int): Array<TerminateInvitationInitParams?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Outcome events of the OAuth step; only StartInvitationHandlingWithOAuth reacts to them.
         */
        sealed class ProcessInvitationSMEvent : AuthViewStateMachineEvent {
            data class OAuthInviteResultAvailable(val result: AuthTokenOAuth) : ProcessInvitationSMEvent()
            object OAuthInviteFailed : ProcessInvitationSMEvent()
            object OAuthInviteCanceled : ProcessInvitationSMEvent()
        }
    }
}
