/*
 * Runs the flow for joining an existing site as a set of states. It loads the sites the user may
 * join, shows them, stores the chosen site on the partial account, joins it and tracks the join
 * until it completes or ends with a TerminationReason. Each state calls presenter methods and Rx
 * subscriptions, then moves on by passing transitionTo a JoinableSitesSMInitParams subclass whose
 * StateId matches one of the states built in initStates. The site and the joinable list ride along
 * in those params so later states can return to the list, and every subscribing state drops its
 * Subscription in exit. The params are Parcelable, and each writes the base fields first, then its
 * own fields in the order its Parcel constructor reads them.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesStateMachine.Companion.TerminationReason.*
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import rx.Subscription

class JoinableSitesStateMachine(
        presenter: JoinableSitesPresenter
) : AbsAuthViewStateMachine<JoinableSitesStateMachine.Companion.JoinableSitesSMInitParams>(TAG, presenter) {

    /**
     * The constructor already takes a JoinableSitesPresenter, so the cast in
     * toJoinableSitesActivityPresenter succeeds here and gives the states the typed presenter
     * methods the base presenter type lacks.
     */
    private val joinableSitesPresenter = presenter.toJoinableSitesActivityPresenter()

    /**
     * Every state gets a distinct StateId from the companion, and each params subclass passes one
     * of these same ids to its super constructor.
     */
    override fun initStates(): Set<BaseSMState<out JoinableSitesSMInitParams>> =
            setOf(
                    LoadJoinableSites(),
                    ShowJoinableSitesScreen(),
                    AddJoinSiteToStateStore(),
                    JoinSite(),
                    ReverifyEmail(),
                    JoinSiteTracking(),
                    TerminateJoinSite(),
                    CompleteJoinSite()
            )

    /**
     * An unchecked cast that throws ClassCastException if it is given any other AbsAuthPresenter
     * subtype.
     */
    private fun AbsAuthPresenter<*>.toJoinableSitesActivityPresenter() =
            this as JoinableSitesPresenter

    /**
     * Entry state: it either resumes a join already marked on the account or fetches the joinable
     * sites and branches on the result.
     */
    inner class LoadJoinableSites :

            HandleError<JoinableSitesSMInitParams.LoadJoinableSitesInitParams>(LOAD_JOINABLE_SITES_ID, true) {

        /**
         * Holds the pending fetch so exit can unsubscribe it and no transition fires after the
         * state is left.
         */
        private var subscription: Subscription? = null

        override fun init() {
            // check if there is already joining site
            val joiningAccount = joinableSitesPresenter.findSiteJoining()
            // When a joining site is already found, the fetch is skipped and an empty list is
            // carried forward, so later states that read joinableSites get an empty list rather
            // than the server's.
            if (joiningAccount != null) {
                transitionTo(JoinableSitesSMInitParams.AddJoinSiteToStateStoreInitParams(joiningAccount, ArrayList()))
            } else {
                loadJoinableSites()
            }
        }

        /**
         * Resuming does not restart the fetch; only init and retryTask start it.
         */
        override fun resumeCalled() {
            // nop
        }


        private fun loadJoinableSites() {
            // The loading indicator goes up before subscribing. It is closed on the error path and
            // on both the empty and non-empty paths.
            joinableSitesPresenter.toggleLoading(R.string.auth_loading, true)
            // Three outcomes: a non-empty list goes to the list screen, an empty list goes to
            // termination (which opens site creation), and an error either does the same or goes
            // to error handling.
            subscription = joinableSitesPresenter
                    .getJoinableSites()
                    .subscribe({ sites ->
                        if (sites.isNotEmpty()) {
                            closeLoadingDialog()
                            // The result is copied into an ArrayList because the params type needs
                            // an ArrayList for writeTypedList.
                            transitionTo(JoinableSitesSMInitParams.ShowJoinableSitesScreenInitParams(ArrayList(sites)))
                        } else {
                            // No Joinable Sites
                            closeLoadingDialog()
                            transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND, ArrayList()))
                        }
                    }, { errorThrown ->
                        closeLoadingDialog()
                        // A bad-request validation error is treated exactly like an empty list.
                        // Any other throwable, including other ValidationError types, goes to
                        // HandleError's error flow.
                        if (errorThrown is ValidationError && errorThrown.errorType == ValidationError.Type.JOINABLE_SITES_BAD_REQUEST) {
                            // invalid argument joinable sites failed
                            transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND, ArrayList()))
                        } else {
                            startErrorHandling(errorThrown, "Unknown Joinable Sites error")
                        }
                    })
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            // Acknowledging the error ends the flow through joinableSitesFailed in
            // TerminateJoinSite. The empty list is not passed, so joinableSites is null there.
            transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_JOINABLE_SITES_FAILED))
        }

        override fun retryTask(errorType: ValidationError.Type) {
            // Retry reruns init, so the joining-site check is made again before a new fetch is
            // subscribed.
            init()
        }

        override fun exit() {
            super.exit()
            // Unsubscribing after super.exit stops a late result from calling transitionTo from a
            // state that is no longer current.
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Shows the list held in its params and waits for the user to pick a site, create one or go
     * back.
     */
    private inner class ShowJoinableSitesScreen :
            BaseAuthState<JoinableSitesSMInitParams.ShowJoinableSitesScreenInitParams>(false, SHOW_JOINABLE_SITES_ID) {

        override fun enter(params: JoinableSitesSMInitParams) {

            // super.enter runs before showJoinableSites, which reads this state's params through
            // getParams.
            super.enter(params)
            showJoinableSites()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            // The when has no else branch, so any other event is ignored here and is not passed to
            // super.handle.
            when (event) {
                is JoinableSitesSMEvent.JoinSiteEvent ->
                    transitionTo(JoinableSitesSMInitParams.AddJoinSiteToStateStoreInitParams(event.site, this.getParams().joinableSites))

                is BackPressed ->
                    transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_JOIN_SITE_PROCESS_CANCELLED))

                is JoinableSitesSMEvent.CreateSiteScreenEvent ->
                    transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_CREATE_SITE_BUTTON_CLICKED, this.getParams().joinableSites))
            }
        }

        private fun showJoinableSites() {
            joinableSitesPresenter.showJoinableSites(this.getParams().joinableSites)
        }
    }

    /**
     * Stores the chosen site on the partial account before any join request, so a restart can find
     * it through findSiteJoining.
     */
    inner class AddJoinSiteToStateStore :
            HandleError<JoinableSitesSMInitParams.AddJoinSiteToStateStoreInitParams>(ADD_JOIN_SITE_TO_STATE_STORE_ID, false) {

        private var subscription: Subscription? = null
        override fun init() {
            addAuthSiteToStateStore()
        }

        /**
         * On resume, the stored marker decides the outcome. If the site is found, the flow goes on
         * to JoinSite; if not, it ends as a persistence failure.
         */
        override fun resumeCalled() {
            if (joinableSitesPresenter.findSiteJoining() != null) {
                transitionTo(JoinableSitesSMInitParams.JoinSiteInitParams(this.getParams().authSite, this.getParams().joinableSites))
            } else {
                transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED))
            }
        }

        private fun addAuthSiteToStateStore() {
            // On success the flow moves to JoinSite with the same site and list. A failure goes to
            // HandleError, and acknowledging it ends as a persistence failure.
            subscription = joinableSitesPresenter.addJoiningSiteToPartialAccount(this.getParams().authSite)
                    .subscribe(
                            {
                                transitionTo(JoinableSitesSMInitParams.JoinSiteInitParams(this.getParams().authSite, this.getParams().joinableSites))
                            },
                            { errorThrown ->
                                startErrorHandling(errorThrown, "Failed to persist authSite to stateStore")
                            }
                    )
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED))
        }

        override fun retryTask(errorType: ValidationError.Type) {
        }

        override fun exit() {
            // Drops the store subscription so a late completion cannot move the machine on.
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Shows the progress UI and sends the join request for the site stored by the previous state.
     */
    inner class JoinSite : HandleError<JoinableSitesSMInitParams.JoinSiteInitParams>(JOIN_SITE_ID, false) {

        private var subscription: Subscription? = null
        override fun init() {
            // The progress UI is shown before the request is subscribed, so it is already up when
            // the result arrives.
            showJoinSiteProgressScreen()
            joinSite()
        }

        private fun joinSite() {
            subscription = joinableSitesPresenter.joinSite(this.getParams().joiningSite)
                    .subscribe(
                            {
                                // Only the site goes to tracking; the joinable list is not carried
                                // past this point.
                                transitionTo(JoinableSitesSMInitParams.JoinSiteTrackingInitParams(this.getParams().joiningSite))
                            },
                            { errorThrown ->
                                startErrorHandling(errorThrown, "Joining Site Failed")
                            }
                    )
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            // Back ends the flow through siteJoinCanceled. All other events fall through to
            // HandleError.
            if (event == BackPressed) {
                // just terminate
                transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED))
            } else {
                super.handle(event)
            }
        }

        /**
         * Each resume calls init again, which shows the progress UI and subscribes a new join
         * request, replacing the stored subscription.
         */
        override fun resumeCalled() {
            init()
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            //just terminate
            transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED))
        }


        override fun retryTask(errorType: ValidationError.Type) {
            // Retrying shows the progress UI again and resends the join request.
            init()
        }

        private fun showJoinSiteProgressScreen() {
            joinableSitesPresenter.showSiteJoininingProgressUI()
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Shows the reverify consent and handles only its cancellation.
     */
    inner class ReverifyEmail :
            BaseAuthState<JoinableSitesSMInitParams.ReverifyEmailInitParams>(false, REVERIFY_EMAIL_ID) {

        override fun enter(params: JoinableSitesSMInitParams) {
            super.enter(params)
            // super.enter runs first so the params are in place before ReverifyCanceled reads
            // them.
            joinableSitesPresenter.showReverifyConsent()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            // On cancel, the stored joining site is removed. When removal succeeds, the flow goes
            // back to the list from the params; when it fails, the flow ends as a persistence
            // failure. Other events are ignored.
            if (event == JoinableSitesSMEvent.ReverifyCanceled) {
                joinableSitesPresenter.removeJoiningSiteFromPartialAccount(this.getParams().joiningSite,
                        {
                            transitionTo(JoinableSitesSMInitParams.ShowJoinableSitesScreenInitParams(this.getParams().joinableSites))
                        },
                        {
                            transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED))
                        }
                )
            }
        }
    }

    /**
     * Follows the join until the server reports it done or failed, and tracks only while the view
     * is not paused.
     */
    inner class JoinSiteTracking :
            HandleError<JoinableSitesSMInitParams.JoinSiteTrackingInitParams>(JOIN_SITE_TRACKING_ID, false) {

        private var subscription: Subscription? = null

        override fun init() {
            // When the view is already paused at entry, nothing starts here and the ViewResumed
            // event starts tracking later.
            if (!joinableSitesPresenter.isViewPaused) {
                startJoinableSiteTracking()
            }
        }

        /**
         * Restarting is left to the ViewResumed event handled below, so resume does nothing here.
         */
        override fun resumeCalled() {
            // nop
        }

        override fun exit() {
            super.exit()
            // Stopping on exit keeps a late tracking result from firing transitions into another
            // state.
            stopJoinableSiteTracking()
        }

        private fun startJoinableSiteTracking() {
            // Stopping first means repeated ViewResumed events never leave two tracking
            // subscriptions alive.
            stopJoinableSiteTracking()
            subscription = joinableSitesPresenter.startJoinableSiteTrackingForUI(this.getParams().joinedSite)
                    .subscribe(
                            {
                                // Any emission counts as a completed join. On error,
                                // JOIN_SITE_FAILED is a join failure and every other error is a
                                // tracking failure; in both cases the stored site is removed
                                // first.
                                onSiteJoinedSuccessfully(this.getParams().joinedSite)
                            },
                            { errorThrown ->
                                if (errorThrown is ValidationError && errorThrown.errorType == ValidationError.Type.JOIN_SITE_FAILED) {
                                    onSiteJoiningFailed(this.getParams().joinedSite)
                                } else {
                                    onSiteJoiningTrackingFailed(this.getParams().joinedSite)
                                }
                            }
                    )
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            when (event) {
                BackPressed -> {
                    // Back abandons tracking through siteJoiningTrackingAbandoned; the tracking
                    // subscription is then dropped in exit.
                    transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_TRACKING_CANCELED))
                }
                // Resume and pause events start and stop the tracking subscription without leaving
                // the state.
                JoinableSitesSMEvent.ViewResumed ->
                    startJoinableSiteTracking()
                JoinableSitesSMEvent.ViewPaused ->
                    stopJoinableSiteTracking()
                else ->
                    super.handle(event)
            }
        }

        private fun stopJoinableSiteTracking() {
            subscription?.unsubscribe()
            subscription = null
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            // Only the two error types raised in this state lead to termination; any other
            // acknowledged type leaves the machine here.
            if (errorType == ValidationError.Type.JOIN_SITE_TRACKING_FAILED)
                transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED))
            else if (errorType == ValidationError.Type.JOIN_SITE_FAILED)
                transitionTo(JoinableSitesSMInitParams.TerminateJoiningSiteInitParams(TerminationReason.TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED))

        }

        override fun retryTask(errorType: ValidationError.Type) {
            //nop
        }

        private fun onSiteJoiningTrackingFailed(site: AuthSite) {
            // The joining marker is removed before the error UI starts, so a restart does not
            // resume a join that has already failed.
            joinableSitesPresenter.removeJoiningSiteFromPartialAccount(site)
            startErrorHandling(ValidationError(ValidationError.Type.JOIN_SITE_TRACKING_FAILED), "Joining Site tracking Failed")
        }

        private fun onSiteJoiningFailed(site: AuthSite) {
            // The same clean-up as for a tracking failure, but with JOIN_SITE_FAILED, so
            // onErrorAcknowledged ends through the join-failed reason.
            joinableSitesPresenter.removeJoiningSiteFromPartialAccount(site)
            startErrorHandling(ValidationError(ValidationError.Type.JOIN_SITE_FAILED), "Joining Site Failed")
        }

        private fun onSiteJoinedSuccessfully(authSite: AuthSite) {
            // Any site-joined notification is hidden before moving to completion.
            joinableSitesPresenter.hideSiteJoinedNotificationIfAny(authSite)
            transitionTo(JoinableSitesSMInitParams.CompleteJoinSiteInitParams(authSite))
        }
    }

    /**
     * Final state: maps each TerminationReason to one presenter call and stays here.
     */
    private inner class TerminateJoinSite : BaseAuthState<JoinableSitesSMInitParams.TerminateJoiningSiteInitParams>(false, TERMINATE_JOIN_SITE_ID) {

        override fun enter(params: JoinableSitesSMInitParams) {
            super.enter(params)
            handleTerminate(this.getParams().terminationReason)
        }

        private fun handleTerminate(terminationReason: TerminationReason) {

            // All nine TerminationReason values are handled, and the two join-failure reasons
            // share siteJoinFailed.
            when (terminationReason) {
                TERMINATE_JOIN_SITE_PROCESS_CANCELLED ->
                    joinableSitesPresenter.cancelJoinableSites()
                // joinableSites may be an empty list or, after a parcel restore or a path that
                // passes no list, null.
                TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND ->
                    joinableSitesPresenter.launchSiteCreationScreen(this.getParams().joinableSites)
                TERMINATE_CREATE_SITE_BUTTON_CLICKED ->
                    joinableSitesPresenter.launchSiteCreationScreen(this.getParams().joinableSites)
                TERMINATE_JOINABLE_SITES_FAILED ->
                    joinableSitesPresenter.joinableSitesFailed()
                TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED,
                TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED ->
                    joinableSitesPresenter.siteJoinFailed()
                TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED ->
                    joinableSitesPresenter.siteJoinCanceled()
                TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED ->
                    joinableSitesPresenter.joinableSitesFailedWithPersistenceFailed()
                TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_TRACKING_CANCELED ->
                    joinableSitesPresenter.siteJoiningTrackingAbandoned()
            }

        }
    }

    /**
     * Final success state: hands the joined site to completeJoinableSite on entry.
     */
    private inner class CompleteJoinSite : BaseAuthState<JoinableSitesSMInitParams.CompleteJoinSiteInitParams>(false, COMPLETE_JOIN_SITE_ID) {
        override fun enter(params: JoinableSitesSMInitParams) {
            super.enter(params)
            joinableSitesPresenter.completeJoinableSite(this.getParams().authSite)
        }
    }


    companion object {
        internal const val TAG = "JoinableSitesStateMachine"
        /**
         * These ids match params to states, so each must be distinct and must equal the id its
         * state passes to its base class.
         */
        internal val LOAD_JOINABLE_SITES_ID = StateId("LOAD_JOIABLE_SITES")
        internal val SHOW_JOINABLE_SITES_ID = StateId("SHOW_JOINABLE_SITES")
        internal val ADD_JOIN_SITE_TO_STATE_STORE_ID = StateId("ADD_JOIN_SITE_TO_STATE_STORE_ID")
        internal val JOIN_SITE_ID = StateId("JOIN_SITE")
        internal val REVERIFY_EMAIL_ID = StateId("REVERIFY_EMAIL_ID")
        internal val JOIN_SITE_TRACKING_ID = StateId("JOIN_SITE_TRACKING")
        internal val TERMINATE_JOIN_SITE_ID = StateId("TERMINATE_JOIN_SITE")
        internal val COMPLETE_JOIN_SITE_ID = StateId("COMPLETE_JOIN_SITE")

        /**
         * The ordinal is written to the Parcel, so reordering or inserting values changes which
         * reason a saved state restores to.
         */
        enum class TerminationReason {
            TERMINATE_JOINABLE_SITES_FAILED,
            TERMINATE_JOIN_SITE_PROCESS_CANCELLED,
            TERMINATE_JOIN_SITE_NO_JOINABLE_SITES_FOUND,
            TERMINATE_CREATE_SITE_BUTTON_CLICKED,
            TERMINATE_REASON_JOIN_SITE_FAILED_WITH_PERSISTENCE_FAILED,
            TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_TRACKING_FAILED,
            TERMINATE_REASON_SITE_JOINING_PROCESS_FAILED_WITH_SITE_JOINING_FAILED,
            TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_SITE_JOIN_CANCELED,
            TERMINATE_REASON_SITE_JOINING_PROCESS_CANCELED_WITH_TRACKING_CANCELED
        }

        /**
         * Each subclass fixes its target state by the StateId it passes to StateInitParams.
         */
        sealed class JoinableSitesSMInitParams(stateId: StateId) : StateInitParams(stateId) {

            class LoadJoinableSitesInitParams(val profile: AuthAccountProfile) : JoinableSitesSMInitParams(LOAD_JOINABLE_SITES_ID) {

                /**
                 * The non-null assertion throws if the Parcel yields a null profile.
                 */
                constructor(parcel: Parcel) : this(parcel.readParcelable<AuthAccountProfile>(AuthAccountProfile::class.java.classLoader)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    // The profile is written after the base fields, matching the single read in
                    // the Parcel constructor.
                    parcel.writeParcelable(profile, flags)
                }

                companion object CREATOR : Parcelable.Creator<LoadJoinableSitesInitParams> {
                    override fun createFromParcel(parcel: Parcel): LoadJoinableSitesInitParams = LoadJoinableSitesInitParams(parcel)
                    override fun newArray(size: Int): Array<LoadJoinableSitesInitParams?> = arrayOfNulls(size)
                }
            }

            class ShowJoinableSitesScreenInitParams(val joinableSites: ArrayList<JoinableSiteParcelable>) : JoinableSitesSMInitParams(SHOW_JOINABLE_SITES_ID) {

                /**
                 * createTypedArrayList pairs with writeTypedList in writeToParcel and rebuilds
                 * each element with JoinableSiteParcelable.CREATOR.
                 */
                constructor(parcel: Parcel) : this(parcel.createTypedArrayList(JoinableSiteParcelable.CREATOR)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeTypedList(joinableSites)
                }

                companion object CREATOR : Parcelable.Creator<ShowJoinableSitesScreenInitParams> {
                    override fun createFromParcel(parcel: Parcel): ShowJoinableSitesScreenInitParams = ShowJoinableSitesScreenInitParams(parcel)
                    override fun newArray(size: Int): Array<ShowJoinableSitesScreenInitParams?> = arrayOfNulls(size)
                }
            }

            class AddJoinSiteToStateStoreInitParams(val authSite: AuthSite, val joinableSites: ArrayList<JoinableSiteParcelable>) : JoinableSitesSMInitParams(ADD_JOIN_SITE_TO_STATE_STORE_ID) {

                /**
                 * Reads the site and then the list, the same order writeToParcel writes them in.
                 */
                constructor(parcel: Parcel) : this(
                        parcel.readParcelable<AuthSite>(AuthSite::class.java.classLoader)!!,
                        parcel.createTypedArrayList(JoinableSiteParcelable.CREATOR)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(authSite, flags)
                    parcel.writeTypedList(joinableSites)
                }

                companion object CREATOR : Parcelable.Creator<AddJoinSiteToStateStoreInitParams> {
                    override fun createFromParcel(parcel: Parcel): AddJoinSiteToStateStoreInitParams = AddJoinSiteToStateStoreInitParams(parcel)
                    override fun newArray(size: Int): Array<AddJoinSiteToStateStoreInitParams?> = arrayOfNulls(size)
                }
            }

            class JoinSiteInitParams(val joiningSite: AuthSite, val joinableSites: ArrayList<JoinableSiteParcelable>) : JoinableSitesSMInitParams(JOIN_SITE_ID) {

                /**
                 * Same field order as writeToParcel: the site first, then the list.
                 */
                constructor(parcel: Parcel) : this(
                        parcel.readParcelable<AuthSite>(AuthSite::class.java.classLoader)!!,
                        parcel.createTypedArrayList(JoinableSiteParcelable.CREATOR)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(joiningSite, flags)
                    parcel.writeTypedList(joinableSites)
                }

                companion object CREATOR : Parcelable.Creator<JoinSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel): JoinSiteInitParams = JoinSiteInitParams(parcel)
                    override fun newArray(size: Int): Array<JoinSiteInitParams?> = arrayOfNulls(size)
                }
            }

            class ReverifyEmailInitParams(val joiningSite: AuthSite, val joinableSites: ArrayList<JoinableSiteParcelable>) : JoinableSitesSMInitParams(REVERIFY_EMAIL_ID) {

                /**
                 * Same layout as JoinSiteInitParams: the site parcelable, then the typed list.
                 */
                constructor(parcel: Parcel) : this(
                        parcel.readParcelable<AuthSite>(AuthSite::class.java.classLoader)!!,
                        parcel.createTypedArrayList(JoinableSiteParcelable.CREATOR)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(joiningSite, flags)
                    parcel.writeTypedList(joinableSites)
                }

                companion object CREATOR : Parcelable.Creator<ReverifyEmailInitParams> {
                    override fun createFromParcel(parcel: Parcel): ReverifyEmailInitParams = ReverifyEmailInitParams(parcel)
                    override fun newArray(size: Int): Array<ReverifyEmailInitParams?> = arrayOfNulls(size)
                }
            }

            /**
             * Carries only the site being tracked; no list is kept after the join request.
             */
            class JoinSiteTrackingInitParams(val joinedSite: AuthSite) : JoinableSitesSMInitParams(JOIN_SITE_TRACKING_ID) {

                constructor(parcel: Parcel) : this(parcel.readParcelable<AuthSite>(AuthSite::class.java.classLoader)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(joinedSite, flags)
                }

                companion object CREATOR : Parcelable.Creator<JoinSiteTrackingInitParams> {
                    override fun createFromParcel(parcel: Parcel): JoinSiteTrackingInitParams = JoinSiteTrackingInitParams(parcel)
                    override fun newArray(size: Int): Array<JoinSiteTrackingInitParams?> = arrayOfNulls(size)
                }
            }

            /**
             * joinableSites defaults to null, and only some reasons supply a list.
             */
            class TerminateJoiningSiteInitParams(val terminationReason: TerminationReason, val joinableSites: ArrayList<JoinableSiteParcelable>? = null) : JoinableSitesSMInitParams(TERMINATE_JOIN_SITE_ID) {

                // only the termination reason survives parcelling
                constructor(parcel: Parcel) : this(TerminationReason.values()[parcel.readInt()])

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    // Stored as the enum ordinal, which the Parcel constructor turns back with
                    // TerminationReason.values(); an out-of-range int throws on restore.
                    parcel.writeInt(terminationReason.ordinal)
                }

                companion object CREATOR : Parcelable.Creator<TerminateJoiningSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel): TerminateJoiningSiteInitParams = TerminateJoiningSiteInitParams(parcel)
                    override fun newArray(size: Int): Array<TerminateJoiningSiteInitParams?> = arrayOfNulls(size)
                }
            }

            class CompleteJoinSiteInitParams(val authSite: AuthSite) : JoinableSitesSMInitParams(COMPLETE_JOIN_SITE_ID) {

                /**
                 * The non-null assertion fails the restore if no site was written.
                 */
                constructor(parcel: Parcel) : this(parcel.readParcelable<AuthSite>(AuthSite::class.java.classLoader)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(authSite, flags)
                }

                companion object CREATOR : Parcelable.Creator<CompleteJoinSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel): CompleteJoinSiteInitParams = CompleteJoinSiteInitParams(parcel)
                    override fun newArray(size: Int): Array<CompleteJoinSiteInitParams?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * JoinSiteEvent is a data class, so it compares by site. The other events are singletons,
         * which is what the equality and when checks in the states rely on.
         */
        internal sealed class JoinableSitesSMEvent(val eventId: Int) : AuthViewStateMachineEvent {
            data class JoinSiteEvent(val site: AuthSite) : JoinableSitesSMEvent(101)
            object CreateSiteScreenEvent : JoinableSitesSMEvent(102)
            object ViewPaused : JoinableSitesSMEvent(104)
            object ViewResumed : JoinableSitesSMEvent(105)
            object ReverifyCanceled : JoinableSitesSMEvent(106)

        }
    }
}
