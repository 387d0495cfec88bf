/*
 * Extension functions that write a debug log entry with the target component (and request code,
 * where given) and then start an activity from a Context, a FragmentActivity or a Fragment. The
 * log entry is written before the start call, so it appears even when the launch fails.
 */
@file:JvmName("ActivityLauncherKt")

package com.atlassian.android.confluence.core.common.external.android.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "ActivityLauncher"

//region Context
@SuppressLint("StartActivityNotAllowed")
fun Context.launchActivity(intent: Intent) {
    Sawyer.safe.d(TAG, "Launching activity: [%1s]", intent.component)

    startActivity(intent)
}
//endregion

//region FragmentActivity
@SuppressLint("StartActivityNotAllowed")
fun FragmentActivity.launchActivityForResult(
    intent: Intent,
    requestCode: Int,
    bundle: Bundle? = null
) {
    Sawyer.safe.d(TAG, "Launching activity for result: [%1s], [%1d]", intent.component, requestCode)

    // A null bundle passes no launch options. The result comes back to this activity's
    // onActivityResult, carrying requestCode.
    startActivityForResult(intent, requestCode, bundle)
}
//endregion

//region Fragment
@SuppressLint("StartActivityNotAllowed")
fun Fragment.launchActivity(intent: Intent) {
    Sawyer.safe.d(TAG, "Launching activity for result: [%1s]", intent.component)

    // Fragment.startActivity throws IllegalStateException if the fragment is not attached to a
    // host.
    startActivity(intent)
}

@SuppressLint("StartActivityNotAllowed")
fun Fragment.launchActivityForResult(
    intent: Intent,
    requestCode: Int,
    bundle: Bundle? = null
) {
    Sawyer.safe.d(TAG, "Launching activity for result: [%1s], [%1d]", intent.component, requestCode)

    // The result is delivered to this fragment's onActivityResult. As with startActivity, the
    // fragment must be attached.
    startActivityForResult(intent, requestCode, bundle)
}
//endregion
