/*
 * Gives the shared AbsSignupStateMachine its set of states, including an OAuth entry state and a
 * terminate state that handles the OAuth failure reason. Events published by
 * SignupActivityPresenter reach the current state's handle method. That method calls transitionTo
 * with init params naming the next state. Init params and terminate reasons are Parcelable,
 * matching the resume-from-Bundle path the presenter uses.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.CommonSignupTerminateReason
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.LoadSitesAndProfileStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachine.Companion.TerminateSignupStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupStateMachineEvent
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.presenter.base.SignupTerminateReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

/**
 * State machine of the native signup: the user signs up with OAuth, then the shared signup states
 * load the new account's sites, join or create a site and store the account.
 */
class SignupActivityStateMachine(
    presenter: SignupActivityPresenter
) : AbsSignupStateMachine(TAG, presenter) {

    /**
     * Casts the base presenter on every read; the cast holds because the constructor only accepts
     * a SignupActivityPresenter.
     */
    private val signupPresenter: SignupActivityPresenter
        get() = presenter as SignupActivityPresenter

    /**
     * Every state the machine can transition to must be listed here; LoadSitesAndProfile is
     * reached both after OAuth and directly when the presenter already has a token.
     */
    override fun initStates(): Set<BaseSMState<out AbsSignupStateInitParams>> {
        return setOf(
            StartSignupWithOAuth(),
            LoadSitesAndProfile(),
            LoadJoinableSites(),
            AddPartialAccount(),
            StartSiteCreation(),
            CompleteSignup(),
            TerminateSignup()
        )
    }

    /**
     * Entry state when no token exists: on entry it asks the presenter to open the OAuth view,
     * then waits for an OAuth event or a back press.
     */
    private inner class StartSignupWithOAuth :
        BaseAuthState<StartSignupWithOAuthStateInitParams>(false, START_SIGNUP_WITH_OAUTH_STATE_ID) {

        override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)
            signupPresenter.startSignupWithOAuth()
        }

        /**
         * A result wraps the OAuth token in AuthToken and moves to loading sites, passing an empty
         * string and the presenter's fromLogin flag. An OAuth failure terminates with this
         * machine's own reason. Cancel and back press both terminate as the common signup cancel.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            super.handle(event)
            when (event) {
                is SignupSMEvent.OAuthSignupResultAvailable ->
                    transitionTo(LoadSitesAndProfileStateInitParams(AuthToken(event.result), "", signupPresenter.fromLogin))
                SignupSMEvent.OAuthSignupFailed ->
                    transitionTo(TerminateSignupStateInitParams(TerminateReason.TERMINATE_REASON_SIGNUP_OAUTH_FAILED))
                SignupSMEvent.OAuthSignupCanceled, AbsAuthViewStateMachine.Companion.BackPressed ->
                    transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED))
                else -> {
                    // other events are ignored here
                }
            }
        }
    }

    /**
     * Handles only the OAuth failure reason itself, turning it into REASON_SIGNUP_OAUTH_FAILED for
     * the presenter; every other reason goes to the base handling.
     */
    private inner class TerminateSignup : AbsTerminateSignup() {
        override fun handleTerminate() {
            when (params.reason) {
                TerminateReason.TERMINATE_REASON_SIGNUP_OAUTH_FAILED ->
                    signupPresenter.signupFailed(SignupActivityPresenter.Companion.SignupFailureReason.REASON_SIGNUP_OAUTH_FAILED)
                else -> super.handleTerminate()
            }
        }
    }

    companion object {
        internal const val TAG = "SignupActivityStateMachine"
        internal val START_SIGNUP_WITH_OAUTH_STATE_ID = StateId("StartSignupWithOAuth")

        /**
         * Parcelled as its ordinal, so reordering or inserting constants changes what a saved
         * ordinal restores to; an ordinal out of range makes createFromParcel throw
         * ArrayIndexOutOfBoundsException.
         */
        enum class TerminateReason : SignupTerminateReason {
            TERMINATE_REASON_SIGNUP_OAUTH_FAILED;

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(ordinal)
            }

            companion object CREATOR : Parcelable.Creator<TerminateReason> {
                override fun createFromParcel(parcel: Parcel): TerminateReason = values()[parcel.readInt()]

                override fun newArray(size: Int): Array<TerminateReason?> = arrayOfNulls(size)
            }
        }

        /**
         * Carries no data of its own; createFromParcel ignores the parcel and returns a fresh
         * instance.
         */
        class StartSignupWithOAuthStateInitParams : AbsSignupStateInitParams(START_SIGNUP_WITH_OAUTH_STATE_ID) {

            companion object CREATOR : Parcelable.Creator<StartSignupWithOAuthStateInitParams> {
                override fun createFromParcel(parcel: Parcel) = StartSignupWithOAuthStateInitParams()

                override fun newArray(size: Int): Array<StartSignupWithOAuthStateInitParams?> = arrayOfNulls(size)
            }
        }

        /**
         * Events published by SignupActivityPresenter for the OAuth step, handled by
         * StartSignupWithOAuth.
         */
        sealed class SignupSMEvent : AbsSignupStateMachineEvent {
            data class OAuthSignupResultAvailable(val result: AuthTokenOAuth) : SignupSMEvent()
            object OAuthSignupFailed : SignupSMEvent()
            object OAuthSignupCanceled : SignupSMEvent()
        }
    }
}
