/*
 * Drives the site creation screen through four states: the name form, the create request, tracking
 * of the new site, and a final state that reports how the flow ended. Typed names arrive as
 * NewSiteName events. Each one is checked with the presenter, and only a name reported AVAILABLE
 * is kept for the CreateSiteClicked event. A created site, or a pending site found on entry, is
 * handed to tracking as SiteTrackingInitParams. Create and tracking failures go through
 * HandleError, and acknowledging them ends in TerminateSiteCreation with FAILED. Every state
 * holding a subscription cancels it in exit, so no callback reaches the view after the state is
 * left.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine.Companion.BackPressed
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateId
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2.Companion.StateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthViewStateMachineEvent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.sitetracking.SiteCreationStatus
import rx.Subscription

/**
 * State machine of the site creation screen: the site name form, the creation request, the
 * tracking of the new site, and the end of the flow.
 */
class SiteCreationStateMachine(
    presenter: SiteCreationActivityPresenter
) : AbsAuthViewStateMachine<SiteCreationStateMachine.Companion.SiteCreationStateInitParams>(TAG, presenter) {

    /**
     * The base class keeps the constructor's presenter under the wider AbsAuthPresenter type. This
     * getter narrows it back to reach the site creation calls.
     */
    private val siteCreationPresenter: SiteCreationActivityPresenter
        get() = presenter as SiteCreationActivityPresenter

    /**
     * init() indexes these by stateId. Params naming any other id make getStateBaseOnId throw
     * IllegalStateException.
     */
    override fun initStates(): Set<BaseSMState<out SiteCreationStateInitParams>> =
        setOf(ShowSiteCreationScreen(), CreateSite(), SiteTracking(), TerminateSiteCreation())

    /**
     * Built with showErrorOnResume false; it never raises errors of its own.
     */
    private inner class ShowSiteCreationScreen :
        BaseAuthState<SiteCreationStateInitParams.ShowSiteCreationScreenInitParams>(false, SHOW_SITE_CREATION_SCREEN_ID) {

        // Holds the in-flight name check, so a newer name or leaving the state can cancel it.
        private var subscription: Subscription? = null
        // Holds the last name the server reported AVAILABLE, and null otherwise. CreateSiteClicked
        // does nothing while it is null.
        private var availableSiteName: String? = null

        override fun enter(params: SiteCreationStateInitParams) {
            super.enter(params)
            // A site still pending from an earlier run skips the form and goes straight to
            // tracking. Because transitionTo runs inside enter, the form is never shown.
            val pendingSite = siteCreationPresenter.getPendingSite()
            if (pendingSite != null) {
                transitionTo(SiteCreationStateInitParams.SiteTrackingInitParams(pendingSite))
            } else {
                siteCreationPresenter.showSiteCreationScreen()
            }
        }

        // Unlike enter, resume does not look for a pending site; it only shows the form again.
        override fun resume() {
            siteCreationPresenter.showSiteCreationScreen()
        }

        override fun handle(event: AuthViewStateMachineEvent) {
            // The base handle of this state type is a no-op, so every event is handled by the when
            // below.
            super.handle(event)
            when (event) {
                is SiteCreationSMEvent.NewSiteName -> validate(event.cloudName)
                // Clicks before a successful check, during a check, or after an error are ignored,
                // because availableSiteName is null in all of those cases.
                SiteCreationSMEvent.CreateSiteClicked ->
                    availableSiteName?.let { transitionTo(SiteCreationStateInitParams.CreateSiteInitParams(it)) }
                // Back from the form ends the flow as CANCELED.
                BackPressed ->
                    transitionTo(SiteCreationStateInitParams.TerminateSiteCreationInitParams(TerminationReason.CANCELED))
                else -> {
                    // other events are ignored here
                }
            }
        }

        // Replaces any running check. Example: typing "abc" and then "abcd" cancels the "abc"
        // request, so a late "abc" answer can never mark that name available.
        private fun validate(cloudName: String) {
            // Unsubscribing drops the old callbacks; a cancelled check can neither change
            // availableSiteName nor touch the view.
            subscription?.unsubscribe()
            // Cleared before the new check starts, so a click while the check runs cannot create a
            // site under a stale name.
            availableSiteName = null
            // Blank includes whitespace-only input such as "  ". It is rejected locally with no
            // network call.
            if (cloudName.isBlank()) {
                siteCreationPresenter.view.showSiteNameValidationError(SiteNameValidationError.EMPTY)
                return
            }
            siteCreationPresenter.view.showSiteValidationInProgressState()
            // Every outcome first returns the view to idle. Only AVAILABLE stores the name; every
            // other availability maps to an error message.
            subscription = siteCreationPresenter.checkSiteName(cloudName).subscribe({ response ->
                val view = siteCreationPresenter.view
                view.showSiteValidationIdleState()
                when (response.availability) {
                    CNASResponse.SiteAvailability.AVAILABLE -> {
                        availableSiteName = cloudName
                        view.showSiteNameAvailableState(cloudName)
                    }
                    CNASResponse.SiteAvailability.TAKEN -> view.showSiteNameValidationError(SiteNameValidationError.TAKEN)
                    CNASResponse.SiteAvailability.INVALID -> view.showSiteNameValidationError(SiteNameValidationError.INVALID)
                    CNASResponse.SiteAvailability.ERROR -> view.showSiteNameValidationError(SiteNameValidationError.UNKNOWN)
                }
            }, {
                // A failed request, as opposed to an ERROR availability, is shown the same way, as
                // UNKNOWN.
                val view = siteCreationPresenter.view
                view.showSiteValidationIdleState()
                view.showSiteNameValidationError(SiteNameValidationError.UNKNOWN)
            })
        }

        // availableSiteName is kept; only the request is cancelled.
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Uses HandleError's default of not showing errors on resume.
     */
    private inner class CreateSite :
        HandleError<SiteCreationStateInitParams.CreateSiteInitParams>(CREATE_SITE_ID) {

        private var subscription: Subscription? = null

        /**
         * Runs from HandleError.enter and again from retryTask. Both callbacks close the loading
         * dialog before moving on.
         */
        override fun init() {
            presenter.toggleLoading(R.string.auth_loading, true)
            // On retry the old subscription is simply replaced. A retry only follows an error, and
            // the error callback has already ended that request.
            subscription = siteCreationPresenter.createSite(params.cloudName).subscribe({ site ->
                closeLoadingDialog()
                transitionTo(SiteCreationStateInitParams.SiteTrackingInitParams(site))
            }, { error ->
                closeLoadingDialog()
                // Errors that are not a ValidationError are wrapped as SITE_CREATION_FAILED.
                // Without the wrap, startErrorHandling would report them as UNKNOWN_ERROR.
                startErrorHandling(
                    if (error is ValidationError) error else ValidationError(ValidationError.Type.SITE_CREATION_FAILED, error),
                    "Site creation failed"
                )
            })
        }

        /**
         * Left empty because the request keeps running across resume. With showErrorOnResume
         * false, this also means a pending error is not shown again.
         */
        override fun resumeCalled() {
            // the result of a running request arrives through the subscription
        }

        /**
         * Shows the loading dialog again and repeats the request with the same cloudName.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        /**
         * Any acknowledged error ends the flow as FAILED, whatever its type.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(SiteCreationStateInitParams.TerminateSiteCreationInitParams(TerminationReason.FAILED))
        }

        /**
         * Cancelling here drops a late result, so it cannot transition out of a state that is no
         * longer current.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Registered under the id "SiteCreationTracking", which differs from the class name.
     */
    private inner class SiteTracking :
        HandleError<SiteCreationStateInitParams.SiteTrackingInitParams>(SITE_TRACKING_ID) {

        private var subscription: Subscription? = null

        /**
         * Runs on enter, on every resume and on retry. The status stream may emit many values, and
         * only terminal ones act.
         */
        override fun init() {
            siteCreationPresenter.showSiteCreationTrackingUI(params.site)
            // Needed because resume calls init while a previous tracking stream may still be live.
            // Without it, two streams would report the same site.
            subscription?.unsubscribe()
            // Created hands the site to the presenter without a transition, so the state stays
            // current until the presenter acts. Statuses other than the three handled ones are
            // treated as still in progress.
            subscription = siteCreationPresenter.trackSiteCreation(params.site).subscribe({ status ->
                when (status) {
                    is SiteCreationStatus.Created -> siteCreationPresenter.siteCreated(status.site)
                    is SiteCreationStatus.CreationError ->
                        startErrorHandling(ValidationError(ValidationError.Type.SITE_CREATION_FAILED, status.originalResponse), "Site creation failed")
                    is SiteCreationStatus.TrackingError ->
                        startErrorHandling(ValidationError(ValidationError.Type.SITE_TRACKING_FAILED, status.throwable), "Site tracking failed")
                    else -> {
                        // still in progress
                    }
                }
            }, { error ->
                startErrorHandling(ValidationError(ValidationError.Type.SITE_TRACKING_FAILED, error), "Site tracking failed")
            })
        }

        /**
         * Tracking restarts whenever the screen returns. This also happens when an error is
         * pending, since this state does not show errors on resume.
         */
        override fun resumeCalled() {
            init()
        }

        /**
         * Retries from scratch with the same site, whichever error type occurred.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        /**
         * Any acknowledged tracking or creation error ends the flow as FAILED.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            transitionTo(SiteCreationStateInitParams.TerminateSiteCreationInitParams(TerminationReason.FAILED))
        }

        /**
         * Back ends the flow at any time, even while an error is shown, with TRACKING_ABANDONED.
         * All other events go to HandleError, which acts only on error answers.
         */
        override fun handle(event: AuthViewStateMachineEvent) {
            if (event == BackPressed) {
                transitionTo(SiteCreationStateInitParams.TerminateSiteCreationInitParams(TerminationReason.TRACKING_ABANDONED))
            } else {
                super.handle(event)
            }
        }

        /**
         * Stops tracking so status updates cannot reach the presenter after leaving.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Has no transitions out; entering it only reports the outcome to the presenter.
     */
    private inner class TerminateSiteCreation :
        BaseAuthState<SiteCreationStateInitParams.TerminateSiteCreationInitParams>(false, TERMINATE_SITE_CREATION_ID) {

        /**
         * The enter argument has the wide params type. this.params reads the same value through
         * the typed getter to reach reason.
         */
        override fun enter(params: SiteCreationStateInitParams) {
            super.enter(params)
            when (this.params.reason) {
                TerminationReason.CANCELED -> siteCreationPresenter.siteCreationCanceled()
                TerminationReason.FAILED -> siteCreationPresenter.siteCreationFailed()
                TerminationReason.TRACKING_ABANDONED -> siteCreationPresenter.siteCreationTrackingAbandoned()
            }
        }
    }

    companion object {
        /**
         * Used as the log tag for state changes and errors.
         */
        internal const val TAG = "SiteCreationStateMachine"

        /**
         * These id strings are written into the saved bundle and looked up on resume. Renaming one
         * means a bundle saved earlier no longer finds its state.
         */
        internal val SHOW_SITE_CREATION_SCREEN_ID = StateId("ShowSiteCreationScreen")
        internal val CREATE_SITE_ID = StateId("CreateSite")
        internal val SITE_TRACKING_ID = StateId("SiteCreationTracking")
        internal val TERMINATE_SITE_CREATION_ID = StateId("TerminateSiteCreation")

        /**
         * Parcelled by ordinal, so reordering these values changes the meaning of saved params.
         * For example, FAILED is written as 1.
         */
        enum class TerminationReason {
            CANCELED,
            FAILED,
            TRACKING_ABANDONED
        }

        /**
         * Each subclass passes its own state's id, so transitionTo can find the target state from
         * the params alone.
         */
        sealed class SiteCreationStateInitParams(stateId: StateId) : StateInitParams(stateId) {

            /**
             * Has no fields, so creating it from a parcel reads nothing.
             */
            class ShowSiteCreationScreenInitParams : SiteCreationStateInitParams(SHOW_SITE_CREATION_SCREEN_ID) {
                companion object CREATOR : Parcelable.Creator<ShowSiteCreationScreenInitParams> {
                    override fun createFromParcel(parcel: Parcel) = ShowSiteCreationScreenInitParams()

                    override fun newArray(size: Int): Array<ShowSiteCreationScreenInitParams?> = arrayOfNulls(size)
                }
            }

            /**
             * Carries the name that passed the availability check into CreateSite.
             */
            class CreateSiteInitParams(val cloudName: String) : SiteCreationStateInitParams(CREATE_SITE_ID) {

                /**
                 * Throws NullPointerException if the parcel holds a null string at this position.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(cloudName)
                }

                companion object CREATOR : Parcelable.Creator<CreateSiteInitParams> {
                    override fun createFromParcel(parcel: Parcel) = CreateSiteInitParams(parcel)

                    override fun newArray(size: Int): Array<CreateSiteInitParams?> = arrayOfNulls(size)
                }
            }

            /**
             * Carries the created or pending site into tracking.
             */
            class SiteTrackingInitParams(val site: AuthSite) : SiteCreationStateInitParams(SITE_TRACKING_ID) {

                /**
                 * Reads with AuthSite's class loader; a null site in the parcel throws.
                 */
                constructor(parcel: Parcel) : this(parcel.readParcelable<AuthSite>(AuthSite::class.java.classLoader)!!)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(site, flags)
                }

                companion object CREATOR : Parcelable.Creator<SiteTrackingInitParams> {
                    override fun createFromParcel(parcel: Parcel) = SiteTrackingInitParams(parcel)

                    override fun newArray(size: Int): Array<SiteTrackingInitParams?> = arrayOfNulls(size)
                }
            }

            /**
             * Carries why the flow ended, chosen by the state that transitions here.
             */
            class TerminateSiteCreationInitParams(val reason: TerminationReason) :
                SiteCreationStateInitParams(TERMINATE_SITE_CREATION_ID) {

                /**
                 * An ordinal outside 0..2 throws ArrayIndexOutOfBoundsException.
                 */
                constructor(parcel: Parcel) : this(TerminationReason.values()[parcel.readInt()])

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(reason.ordinal)
                }

                companion object CREATOR : Parcelable.Creator<TerminateSiteCreationInitParams> {
                    override fun createFromParcel(parcel: Parcel) = TerminateSiteCreationInitParams(parcel)

                    override fun newArray(size: Int): Array<TerminateSiteCreationInitParams?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Events sent by the screen into the current state; other states ignore them.
         */
        sealed class SiteCreationSMEvent : AuthViewStateMachineEvent {
            /**
             * Sent for each change of the typed name and handled only by the form state.
             */
            data class NewSiteName(val cloudName: String) : SiteCreationSMEvent()
            /**
             * A single instance, so the when branch matches it by equality with the object.
             */
            object CreateSiteClicked : SiteCreationSMEvent()
        }
    }
}
