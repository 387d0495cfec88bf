package com.atlassian.mobilekit.module.engagekit.uistate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.engagekit.EngageKitAnalytics
import com.atlassian.mobilekit.module.engagekit.EngagekitModalDialog
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.EngageKitUseCaseType
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.toViewModel

/**
 * The main runner class handles view comming back to the foreground and registers LifeCycleEvent to check if the fragments are injected properly
 */
internal class UITracker(
    private val uiState: EngagekitUIState,
    private val engageKitAnalytics: EngageKitAnalytics,
    private var ekData: EngageKitData
) : Application.ActivityLifecycleCallbacks {

    // Returns the activitry which should be presented - the activity which is currnetly resumed
    private fun getActivityToPresent() =
        uiState.activeActivities
            .firstOrNull { it.lifecycle.currentState == Lifecycle.State.RESUMED }

    /**
     * This replaces any earlier presenting state. The previous dialog is not dismissed here.
     */
    private fun setupCurrentActivity(messageId: String, activity: FragmentActivity) {
        uiState.currentlyPresentingActivity =
            ActivityAndState(messageId, ActivityState.PRESENTING, activity)
    }

    internal fun handleMessageStartAndDisplay(component: EngagementMessageComponent) {
        // This is null when no tracked activity is resumed, for example while the app is in the
        // background.
        val activityToPresent = getActivityToPresent()
        // A null model is treated like a missing activity, so the message is cancelled rather than
        // started.
        val model = component.toViewModel() // convert the view model data before display
        if (activityToPresent != null && model != null) {
            Sawyer.safe.i(
                TAG,
                "Engagekit: component with msgId ${component.messageId} ready for display!"
            )
            // The message is started only on this branch, before the dialog is committed. The else
            // branch cancels it instead.
            ekData.makeUseCase(
                EngageKitUseCaseType.StartMessageUseCaseType(component.messageId)
            ).start()
            val dialog = EngagekitModalDialog.createInstance(
                uiState.identifier,
                component.messageId,
                model
            )
            dialog.updateServices(engageKitAnalytics, ekData)
            // commit() is asynchronous, so findFragmentByTag may not see the dialog yet, while the
            // presenting state below is recorded immediately.
            activityToPresent.supportFragmentManager
                .beginTransaction()
                .add(dialog, DIALOG_TAG)
                .commit()
            setupCurrentActivity(component.messageId, activityToPresent)
            engageKitAnalytics.trackMessageDisplayed(
                component.messageId,
                component.variationId,
                component.index
            )
        } else {
            Sawyer.safe.e(
                TAG,
                "Engagekit: component with msgId ${component.messageId} cannot be displayed - no activity to present found"
            )
            ekData.makeUseCase(
                EngageKitUseCaseType.CancelMessageUseCaseType
            ).start()
        }
    }

    /**
     * A recreated activity gets its dialog fragment restored under the same tag. If that dialog
     * matches the current message, this activity becomes the presenter again.
     */
    override fun onActivityResumed(activity: Activity) {
        if (activity is FragmentActivity) {
            // activity matching EngagekitModalDialog and the uiState data
            activity.supportFragmentManager.findFragmentByTag(DIALOG_TAG)
                ?.let { engageKitDialog ->
                    engageKitDialog as? EngagekitModalDialog
                }?.let { fragment ->
                    if (doesMatchCurrentFragment(fragment)) {
                        // if the activity has this fragment and it matches the data, then resume it
                        Sawyer.safe.i(
                            TAG,
                            "Engagekit: resuming activity $activity that was pending dismiss"
                        )
                        // The restored fragment instance is given the same services as on first
                        // display.
                        fragment.updateServices(engageKitAnalytics, ekData)
                        uiState.resumeActivityPendingDismiss(activity)
                        // Returning here skips the PENDING_DISMISS check below, which would
                        // otherwise dismiss the dialog that was just resumed.
                        return // if we resume an activity which had it's fragment PENDING_DISMISS we end here
                    } else {
                        // if the fragement found ID does not match - dismiss the found fragment
                        Sawyer.safe.i(TAG, "Engagekit: dismissing fragment of activity $activity }")
                        // dismissAllowingStateLoss avoids an exception if the activity's state was
                        // already saved.
                        fragment.dismissAllowingStateLoss()
                    }
                }

            // This is reached when the resumed activity did not take over the pending dialog, so
            // the dialog still held by the stored activity is dismissed.
            if (uiState.currentlyPresentingActivity?.activityState == ActivityState.PENDING_DISMISS) {
                // dismiss if it was pending dismissal, the activity is resumed but is was marked as pending dismiss
                Sawyer.safe.i(TAG, "Engagekit: dismissing fragment that was PENDING_DISMISS")
                dismissCurrentlyActiveFragment()
            }
        }
    }

    // We are observing activities which are closing or being destroyed -
    // a destroyed activity still presenting the current dialog is marked as pending dismiss
    override fun onActivityDestroyed(activity: Activity) {
        // check if the activity had any already presented fragments
        if (activity is FragmentActivity) {
            // Only PRESENTING becomes PENDING_DISMISS. The stored message and activity are kept so
            // onActivityResumed can hand them to a recreated activity.
            activity.supportFragmentManager.findFragmentByTag(DIALOG_TAG)
                ?.let { engageKitDialog -> engageKitDialog as? EngagekitModalDialog }
                ?.let { engageKitModalDialog ->
                    if (doesMatchCurrentFragment(engageKitModalDialog) &&
                        uiState.currentlyPresentingActivity?.activityState == ActivityState.PRESENTING
                    ) {
                        // If the fragment match the id of the currently PRESENTING one
                        Sawyer.safe.i(
                            TAG,
                            "Engagekit: current EngagekitModalDialog fragment being destroyed"
                        )
                        uiState.currentlyPresentingActivity?.activityState =
                            ActivityState.PENDING_DISMISS
                    } else {
                        Sawyer.safe.i(
                            TAG,
                            "Engagekit: some other EngagekitModalDialog fragment being destroyed"
                        )
                    }
                }
        }
    }

    // compare the information from the EngagekitModalDialog fragment to the UIState
    private fun doesMatchCurrentFragment(dialog: EngagekitModalDialog): Boolean {
        // A match needs both ids non-null, parentId equal to this identifier, and messageId equal
        // to the presenting message. A null currentlyPresentingActivity never matches.
        val parentId = dialog.parentId
        val messageId = dialog.messageId
        if (parentId != null &&
            parentId == uiState.identifier &&
            uiState.currentlyPresentingActivity != null &&
            messageId != null
        ) {
            if (uiState.currentlyPresentingActivity?.messageId == messageId) {
                return true
            }
        }
        return false
    }

    // Dismisses the EngagekitModalDialog of the currently presenting activity, if there is one
    private fun dismissCurrentlyActiveFragment() {
        // This does nothing when nothing is presenting or the stored activity holds no
        // EngagekitModalDialog under DIALOG_TAG.
        uiState.currentlyPresentingActivity?.let { currentlyPresentingActivity ->
            val alreadyPresentedDialogFragment = currentlyPresentingActivity.activity.let {
                it.supportFragmentManager
                    .findFragmentByTag(DIALOG_TAG)
            }
            (alreadyPresentedDialogFragment as? EngagekitModalDialog)?.let {
                it.dismissAllowingStateLoss()
            }
        }
    }

    // these event are ignored and unused at the moment
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private const val TAG = "UITracker"
        /**
         * The same tag is used to add the dialog and for every lookup, including restored dialogs,
         * so all uses must agree.
         */
        private const val DIALOG_TAG = "EngagekitModalDialog"
    }
}
