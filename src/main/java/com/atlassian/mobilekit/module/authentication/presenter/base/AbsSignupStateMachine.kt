/*
 * Defines the signup states every flow shares, plus the parcelable params and the events that
 * drive them. A state is entered through transitionTo with its params object, and that object's
 * constructor fixes the target StateId. The joinable-site and site-creation states return to
 * LoadSitesAndProfile once a site is joined or created, using a token fetched for the local
 * account. The three network-backed states each hold one Rx subscription and cancel it on exit.
 * Acknowledged errors, cancels and failures all move to the terminate state with a
 * CommonSignupTerminateReason, which it turns into a single presenter callback.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter.Companion.CommonSignupFailureReason
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import rx.Subscription

/**
 * The states every signup flow shares: loading sites and profile, persisting a partial account,
 * joining or creating a site, completing the signup and terminating it.
 */
abstract class AbsSignupStateMachine(
    tag: String,
    presenter: AbsSignupPresenter<*>
) : AbsAuthViewStateMachine<AbsSignupStateInitParams>(tag, presenter) {

    /**
     * Narrows the base presenter to AbsSignupPresenter, so states can call signup-only methods
     * such as addPartialAccount and completeAccountCreation without casting. It holds the same
     * object that is passed to the superclass.
     */
    internal override val presenter: AbsSignupPresenter<*> = presenter

    /**
     * Unchecked cast: it throws ClassCastException for any presenter that is not an
     * AbsSignupPresenter.
     */
    internal fun toAbsSignupPresenter(presenter: AbsAuthPresenter<*>): AbsSignupPresenter<*> =
        presenter as AbsSignupPresenter<*>

    /**
     * Fetches sites, profile and the matched account while a loading indicator shows. Success and
     * failure go to separate action objects, each given this state. An acknowledged error ends the
     * signup.
     */
    open inner class LoadSitesAndProfile :
        HandleError<Companion.LoadSitesAndProfileStateInitParams>(LOAD_SITES_AND_PROFILE_STATE_ID) {

        // Returns the enclosing machine typed as AbsSignupStateMachine rather than the base type.
        internal override val machine: AbsSignupStateMachine
            get() = this@AbsSignupStateMachine

        // Kept so exit can cancel a running request; it is null when nothing runs.
        private var subscription: Subscription? = null

        override fun init() {
            presenter.toggleLoading(R.string.auth_loading, true)
            // The result action receives the configured tenants type and the whole params object,
            // not just the two fields used for the request.
            subscription = presenter.getSitesAndProfileAndMatchedAccount(
                authToken = params.authToken,
                fromLogin = params.fromLogin
            ).subscribe(
                LoadSitesAndProfileResultAction(this, presenter.authConfig.atlassianTenantsType, params),
                LoadSitesAndProfileErrorAction(this)
            )
        }

        // Resuming restarts the whole load and overwrites the stored subscription, unlike
        // AddPartialAccount and CompleteSignup, which keep waiting on the running call.
        override fun resumeCalled() {
            init()
        }

        // Every error type is retried the same way, by repeating the request from scratch.
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        // Gives up instead of retrying; the terminate state turns this reason into signupFailed
        // with REASON_BAD_SITES_AND_PROFILE_RESPONSE.
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_BAD_SITES_AND_PROFILE_RESPONSE))
        }

        override fun exit() {
            // The base exit runs first, then the subscription is cancelled so a late response no
            // longer reaches the action objects. Nulling it makes a second exit do nothing.
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Saves a partial account from the token, profile and remote id under the presenter's current
     * auth environment, behind a loading indicator. A failed save that the user acknowledges ends
     * the signup.
     */
    open inner class AddPartialAccount :
        HandleError<Companion.AddPartialAccountStateInitParams>(ADD_PARTIAL_ACCOUNT_STATE_ID) {

        internal override val machine: AbsSignupStateMachine
            get() = this@AbsSignupStateMachine

        private var subscription: Subscription? = null

        override fun init() {
            presenter.toggleLoading(R.string.auth_loading, true)
            // The argument order is token, profile, remote id, environment, which differs from the
            // params constructor order of token, remote id, profile.
            subscription = presenter.addPartialAccount(
                params.authToken,
                params.profile,
                params.remoteId,
                presenter.getAuthEnvironment()
            ).subscribe(AddPartialAccountSaveResultAction(this), AddPartialAccountSaveErrorAction(this))
        }

        /**
         * Because init is not called here, a resume never starts a second save next to the running
         * one.
         */
        override fun resumeCalled() {
            // the result of a running save arrives through the subscription
        }

        /**
         * A retry issues a fresh save with the same params, whatever the error type.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            // The terminate state maps this reason to signupFailed with
            // REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED.
            transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED))
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * On entry it asks the presenter to show joinable sites for the local account, then reacts
     * only to the events routed in handle. It holds no subscription.
     */
    open inner class LoadJoinableSites :
        BaseAuthState<Companion.LoadJoinableSitesStateInitParams>(false, LOAD_JOINABLE_SITES_STATE_ID) {

        override fun enter(params: AbsSignupStateInitParams) {
            // this.params is written out because the argument named params, of the base type,
            // shadows the property.
            super.enter(params)
            presenter.loadJoinableSites(this.params.accountLocalId, this.params.profile)
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            // The base handler sees every event first, including the ones this state ignores.
            super.handle(event)
            // LaunchSiteCreation moves to site creation, and the new params take only the account
            // id and profile. SiteJoined reloads sites and profile with the token the presenter
            // returns for that local account.
            when (event) {
                is LaunchSiteCreation ->
                    transitionTo(StartSiteCreationStateInitParams(params.accountLocalId, params.profile))
                is SiteJoined ->
                    transitionTo(LoadSitesAndProfileStateInitParams(presenter.getAccountToken(params.accountLocalId)))
                // Every cancel here, including abandoning tracking after a join, ends with
                // signupCanceledPostPartialAccountCreation.
                JoinableSitesCanceled, SiteJoiningCanceled, SiteJoiningTrackingAbandonedAfterSiteJoining ->
                    transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION))
                // Failing to list joinable sites and failing to join one share a single reason,
                // REASON_JOINABLE_SITES_FAILED.
                JoinableSitesFailed, SiteJoiningFailed ->
                    transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_JOINABLE_SITES_FAILED))
                // This event reuses ACCOUNT_PERSISTENCE_FAILED, the same reason CompleteSignup
                // terminates with.
                SiteJoiningFailedWithPersistenceFailed ->
                    transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_ACCOUNT_PERSISTENCE_FAILED))
                else -> {
                    // other events are ignored here
                }
            }
        }
    }

    /**
     * On entry it asks the presenter to start site creation for the local account, then waits for
     * the creation outcome events.
     */
    open inner class StartSiteCreation :
        BaseAuthState<Companion.StartSiteCreationStateInitParams>(false, START_SITE_CREATION_STATE_ID) {

        override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)
            presenter.startSiteCreation(this.params.accountLocalId, this.params.profile)
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            // As in LoadJoinableSites, the base handler runs before the state-specific routing.
            super.handle(event)
            // SiteCreated reloads sites and profile with the account's token, exactly as
            // SiteJoined does in LoadJoinableSites.
            when (event) {
                is SiteCreated ->
                    transitionTo(LoadSitesAndProfileStateInitParams(presenter.getAccountToken(params.accountLocalId)))
                // Cancelling, or abandoning tracking after creation has started, counts as a
                // cancel after the partial account exists.
                SiteCreationCanceled, SiteCreationTrackingAbandonedAfterSiteCreationStarted ->
                    transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION))
                // The terminate state maps this reason to signupFailed with
                // REASON_SITE_CREATION_FAILED.
                SiteCreationFailed ->
                    transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_SITE_CREATION_FAILED))
                else -> {
                    // other events are ignored here
                }
            }
        }
    }

    /**
     * Finishes account creation with the token, products, profile and remote id while the
     * logging-in message shows. One subscriber object receives both success and failure. An
     * acknowledged failure ends the signup as an account persistence failure.
     */
    open inner class CompleteSignup :
        HandleError<Companion.CompleteSignupStateInitParams>(COMPLETE_SIGNUP_STATE_ID) {

        internal override val machine: AbsSignupStateMachine
            get() = this@AbsSignupStateMachine

        private var subscription: Subscription? = null

        override fun init() {
            presenter.toggleLoading(R.string.auth_logging_u_in, true)
            // Arguments go in the order token, products, profile, remote id, not the params
            // constructor order.
            subscription = presenter.completeAccountCreation(
                params.authToken,
                params.products,
                params.profile,
                params.accountRemoteId
            ).subscribe(CompleteSignupSubscriber(this))
        }

        /**
         * As in AddPartialAccount, resuming leaves the running call alone.
         */
        override fun resumeCalled() {
            // the result of a running save arrives through the subscription
        }

        /**
         * A retry sends the whole completion request again.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(TerminateSignupStateInitParams(CommonSignupTerminateReason.TERMINATE_REASON_ACCOUNT_PERSISTENCE_FAILED))
        }

        override fun exit() {
            // Same teardown order as the other network states: the base exit runs, then the
            // subscription is cancelled and cleared.
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Terminal state that reports the outcome to the presenter as soon as it is entered. Concrete
     * flows subclass it.
     */
    internal abstract inner class AbsTerminateSignup :
        BaseAuthState<Companion.TerminateSignupStateInitParams>(false, TERMINATE_SIGNUP_STATE_ID) {

        override fun enter(params: AbsSignupStateInitParams) {
            super.enter(params)
            handleTerminate()
        }

        /**
         * Open, so a subclass can handle its flow-specific SignupTerminateReason values and still
         * call this for the common ones.
         */
        open fun handleTerminate() {
            when (params.reason) {
                // Needs the account given at construction. The !! throws NullPointerException when
                // the account is null, as it is for params restored from a parcel.
                CommonSignupTerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS ->
                    presenter.signupFailedWithAccountExists(params.account!!)
                // The plain cancel and the cancel after a partial account exists go to different
                // presenter callbacks. Each failure reason below goes to signupFailed with its
                // matching CommonSignupFailureReason.
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED ->
                    presenter.signupCanceled()
                CommonSignupTerminateReason.TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION ->
                    presenter.signupCanceledPostPartialAccountCreation()
                CommonSignupTerminateReason.TERMINATE_REASON_BAD_SITES_AND_PROFILE_RESPONSE ->
                    presenter.signupFailed(CommonSignupFailureReason.REASON_BAD_SITES_AND_PROFILE_RESPONSE)
                CommonSignupTerminateReason.TERMINATE_REASON_ACCOUNT_PERSISTENCE_FAILED ->
                    presenter.signupFailed(CommonSignupFailureReason.REASON_ACCOUNT_PERSISTENCE_FAILED)
                CommonSignupTerminateReason.TERMINATE_REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED ->
                    presenter.signupFailed(CommonSignupFailureReason.REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED)
                CommonSignupTerminateReason.TERMINATE_REASON_SITE_CREATION_FAILED ->
                    presenter.signupFailed(CommonSignupFailureReason.REASON_SITE_CREATION_FAILED)
                CommonSignupTerminateReason.TERMINATE_REASON_JOINABLE_SITES_FAILED ->
                    presenter.signupFailed(CommonSignupFailureReason.REASON_JOINABLE_SITES_FAILED)
                else -> {
                    // reasons of the concrete flows are handled by their own terminate state
                }
            }
        }
    }

    companion object {
        /**
         * Fixed state ids. Each init-params class below passes one of them to its superclass
         * constructor, which ties the params to the state they start.
         */
        internal val LOAD_SITES_AND_PROFILE_STATE_ID = StateId("LoadSitesAndProfile")
        internal val ADD_PARTIAL_ACCOUNT_STATE_ID = StateId("AddPartialAccount")
        internal val LOAD_JOINABLE_SITES_STATE_ID = StateId("LoadJoinableSites")
        internal val START_SITE_CREATION_STATE_ID = StateId("StartSiteCreation")
        internal val COMPLETE_SIGNUP_STATE_ID = StateId("CompleteSignup")
        internal val TERMINATE_SIGNUP_STATE_ID = StateId("TerminateSignup")

        /**
         * Parcels by ordinal alone; describeContents comes from SignupTerminateReason.
         */
        enum class CommonSignupTerminateReason : SignupTerminateReason {
            TERMINATE_REASON_ACCOUNT_EXISTS,
            TERMINATE_REASON_SIGNUP_CANCELED,
            TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION,
            TERMINATE_REASON_BAD_SITES_AND_PROFILE_RESPONSE,
            TERMINATE_REASON_ACCOUNT_PERSISTENCE_FAILED,
            TERMINATE_REASON_PARTIAL_ACCOUNT_PERSISTENCE_FAILED,
            TERMINATE_REASON_SITE_CREATION_FAILED,
            TERMINATE_REASON_JOINABLE_SITES_FAILED;

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Only the position is stored, so reordering or inserting constants changes what
                // an existing parcel restores. For example, TERMINATE_REASON_SIGNUP_CANCELED is
                // written as 1.
                parcel.writeInt(ordinal)
            }

            // A companion object named CREATOR becomes the static CREATOR field that the
            // Parcelable contract looks up.
            companion object CREATOR : Parcelable.Creator<CommonSignupTerminateReason> {
                /**
                 * Indexes values() with the stored int, so 1 gives back
                 * TERMINATE_REASON_SIGNUP_CANCELED. Any value outside 0 to 7 throws
                 * ArrayIndexOutOfBoundsException.
                 */
                override fun createFromParcel(parcel: Parcel): CommonSignupTerminateReason = values()[parcel.readInt()]

                override fun newArray(size: Int): Array<CommonSignupTerminateReason?> = arrayOfNulls(size)
            }
        }

        /**
         * Starts LoadSitesAndProfile; siteUrl defaults to an empty string and fromLogin to false.
         */
        class LoadSitesAndProfileStateInitParams(
            val authToken: AuthToken,
            val siteUrl: String = "",
            val fromLogin: Boolean = false
        ) : AbsSignupStateInitParams(LOAD_SITES_AND_PROFILE_STATE_ID) {

            /**
             * Reads the fields in exactly the order writeToParcel writes them. The !! calls fail
             * with NullPointerException if the token or the string comes back null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(authToken, flags)
                parcel.writeString(siteUrl)
                // Booleans travel as ints: true is written as 1 and false as 0, and the reader
                // treats any non-zero value as true.
                parcel.writeInt(if (fromLogin) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<LoadSitesAndProfileStateInitParams> {
                override fun createFromParcel(parcel: Parcel) = LoadSitesAndProfileStateInitParams(parcel)

                override fun newArray(size: Int): Array<LoadSitesAndProfileStateInitParams?> = arrayOfNulls(size)
            }
        }

        /**
         * Carries what AddPartialAccount needs; the parcel order is token, remote id, profile,
         * matching the constructor.
         */
        class AddPartialAccountStateInitParams(
            val authToken: AuthToken,
            val remoteId: String,
            val profile: AuthAccountProfile
        ) : AbsSignupStateInitParams(ADD_PARTIAL_ACCOUNT_STATE_ID) {

            constructor(parcel: Parcel) : this(
                parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(authToken, flags)
                parcel.writeString(remoteId)
                parcel.writeParcelable(profile, flags)
            }

            companion object CREATOR : Parcelable.Creator<AddPartialAccountStateInitParams> {
                override fun createFromParcel(parcel: Parcel) = AddPartialAccountStateInitParams(parcel)

                override fun newArray(size: Int): Array<AddPartialAccountStateInitParams?> = arrayOfNulls(size)
            }
        }

        /**
         * LoadJoinableSites and StartSiteCreation params share this shape, a local account id plus
         * a profile, parcelled in that order.
         */
        class LoadJoinableSitesStateInitParams(
            val accountLocalId: String,
            val profile: AuthAccountProfile
        ) : AbsSignupStateInitParams(LOAD_JOINABLE_SITES_STATE_ID) {

            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(accountLocalId)
                parcel.writeParcelable(profile, flags)
            }

            companion object CREATOR : Parcelable.Creator<LoadJoinableSitesStateInitParams> {
                override fun createFromParcel(parcel: Parcel) = LoadJoinableSitesStateInitParams(parcel)

                override fun newArray(size: Int): Array<LoadJoinableSitesStateInitParams?> = arrayOfNulls(size)
            }
        }

        /**
         * Same fields and parcel layout as LoadJoinableSitesStateInitParams, but it targets
         * START_SITE_CREATION_STATE_ID.
         */
        class StartSiteCreationStateInitParams(
            val accountLocalId: String,
            val profile: AuthAccountProfile
        ) : AbsSignupStateInitParams(START_SITE_CREATION_STATE_ID) {

            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(accountLocalId)
                parcel.writeParcelable(profile, flags)
            }

            companion object CREATOR : Parcelable.Creator<StartSiteCreationStateInitParams> {
                override fun createFromParcel(parcel: Parcel) = StartSiteCreationStateInitParams(parcel)

                override fun newArray(size: Int): Array<StartSiteCreationStateInitParams?> = arrayOfNulls(size)
            }
        }

        /**
         * Params for CompleteSignup. Products travel as a typed list rebuilt with
         * AuthProduct.CREATOR, and fromLogin defaults to false.
         */
        class CompleteSignupStateInitParams(
            val authToken: AuthToken,
            val accountRemoteId: String,
            val profile: AuthAccountProfile,
            val products: List<AuthProduct>,
            val fromLogin: Boolean = false
        ) : AbsSignupStateInitParams(COMPLETE_SIGNUP_STATE_ID) {

            constructor(parcel: Parcel) : this(
                parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!,
                parcel.createTypedArrayList(AuthProduct.CREATOR)!!,
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(authToken, flags)
                parcel.writeString(accountRemoteId)
                parcel.writeParcelable(profile, flags)
                // writeTypedList pairs with createTypedArrayList on read, so the restored list is
                // an ArrayList of AuthProduct instances rebuilt from the parcel.
                parcel.writeTypedList(products)
                parcel.writeInt(if (fromLogin) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<CompleteSignupStateInitParams> {
                override fun createFromParcel(parcel: Parcel) = CompleteSignupStateInitParams(parcel)

                override fun newArray(size: Int): Array<CompleteSignupStateInitParams?> = arrayOfNulls(size)
            }
        }

        /**
         * The account is kept in memory only; a restored instance carries none.
         */
        internal class TerminateSignupStateInitParams(
            val reason: SignupTerminateReason,
            val account: AuthAccount? = null
        ) : AbsSignupStateInitParams(TERMINATE_SIGNUP_STATE_ID) {

            /**
             * writeParcelable stores the concrete class name, so readParcelable can restore
             * whichever SignupTerminateReason implementation was written, looking it up with the
             * interface's class loader.
             */
            constructor(parcel: Parcel) : this(
                parcel.readParcelable<SignupTerminateReason>(SignupTerminateReason::class.java.classLoader)!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(reason, flags)
            }

            companion object CREATOR : Parcelable.Creator<TerminateSignupStateInitParams> {
                override fun createFromParcel(parcel: Parcel) = TerminateSignupStateInitParams(parcel)

                override fun newArray(size: Int): Array<TerminateSignupStateInitParams?> = arrayOfNulls(size)
            }
        }

        /**
         * Signup events. The data classes carry a site or a joinable-site list, while the objects
         * are payload-free signals matched by identity in the when branches.
         */
        data class SiteCreated(val authSite: AuthSite) : AbsSignupStateMachineEvent
        object SiteCreationCanceled : AbsSignupStateMachineEvent
        object SiteCreationTrackingAbandonedAfterSiteCreationStarted : AbsSignupStateMachineEvent
        object SiteCreationFailed : AbsSignupStateMachineEvent
        data class LaunchSiteCreation(val joinableSites: ArrayList<JoinableSiteParcelable>) : AbsSignupStateMachineEvent
        object JoinableSitesCanceled : AbsSignupStateMachineEvent
        object JoinableSitesFailed : AbsSignupStateMachineEvent
        data class SiteJoined(val authSite: AuthSite) : AbsSignupStateMachineEvent
        object SiteJoiningFailed : AbsSignupStateMachineEvent
        object SiteJoiningCanceled : AbsSignupStateMachineEvent
        object SiteJoiningTrackingAbandonedAfterSiteJoining : AbsSignupStateMachineEvent
        object SiteJoiningFailedWithPersistenceFailed : AbsSignupStateMachineEvent
    }
}
