/*
 * Declares an injectable interface for starting activities, along with extension functions on
 * Context, FragmentActivity and Fragment that log the target component through Sawyer's safe
 * logger and then start it. The for-result variants pass a request code and an optional options
 * bundle through unchanged. startActivityWithTransition builds that bundle from a scene transition
 * animation on the host activity and routes it through the Fragment for-result variant.
 */
package com.atlassian.android.confluence.core.common.external.android.activity

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Provides an easy way to launch activities from Fragments and Activities
 *
 *
 * We can use this abstraction for launching activities to decouple that method call from activities and fragments.
 * This makes it easier to test activities that launch other activities.
 *
 * `ActivityLauncher` is exposed for injection.
 */
interface ActivityLauncher {
    /**
     * Launch an activity that has already been constructed / configured.
     */
    fun launchActivity(context: Context, intent: Intent)

    /**
     * Launch a series of activities that have already been constructed / configured.
     */
    fun launchActivity(context: Context, intents: Array<Intent>)

    /**
     * Launch a pending intent.
     *
     * @param pendingIntent The pending intent to launch.
     * @throws PendingIntent.CanceledException if the pending intent was cancelled.
     */
    @Throws(PendingIntent.CanceledException::class)
    fun startPendingIntent(pendingIntent: PendingIntent)
}

/**
 * Log tag shared by every launch function below.
 */
private const val TAG = "ActivityLauncher"

/**
 * Only the lint warning is suppressed; on a non-Activity Context, Android still expects
 * FLAG_ACTIVITY_NEW_TASK on the intent.
 */
@SuppressLint("StartActivityNotAllowed")
fun Context.launchActivity(intent: Intent) {
    // The log comes first, so the component is recorded even if startActivity then throws.
    Sawyer.safe.d(TAG, "Launching activity: [%1s]", intent.component)
    startActivity(intent)
}

/**
 * Launch an activity that has already been constructed / configured.
 */
@SuppressLint("StartActivityNotAllowed")
fun FragmentActivity.launchActivityForResult(intent: Intent, requestCode: Int, bundle: Bundle? = null) {
    Sawyer.safe.d(TAG, "Launching activity for result: [%1s], [%1d]", intent.component, requestCode)
    // A null bundle starts the activity with no launch options.
    startActivityForResult(intent, requestCode, bundle)
}

/**
 * Launch an activity that has already been constructed / configured.
 */
@SuppressLint("StartActivityNotAllowed")
fun Fragment.launchActivity(intent: Intent) {
    Sawyer.safe.d(TAG, "Launching activity for result: [%1s]", intent.component)
    startActivity(intent)
}

/**
 * Launch an activity that has already been constructed / configured.
 */
@SuppressLint("StartActivityNotAllowed")
fun Fragment.launchActivityForResult(intent: Intent, requestCode: Int, bundle: Bundle? = null) {
    Sawyer.safe.d(TAG, "Launching activity for result: [%1s], [%1d]", intent.component, requestCode)
    // The result comes back through this fragment's onActivityResult rather than only the host
    // activity's.
    startActivityForResult(intent, requestCode, bundle)
}

@SuppressLint("RestrictedApi")
fun Fragment.startActivityWithTransition(intent: Intent, requestCode: Int) {
    // requireActivity throws IllegalStateException when the fragment is detached, so call this
    // only while attached; the bundle lets the launched activity run shared element transitions.
    this.launchActivityForResult(
        intent,
        requestCode,
        ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle()
    )
}
