/*
 * Sends a URI to another app, either as a plain ACTION_VIEW intent or in a Custom Tab with a
 * colored toolbar.
 */
package com.atlassian.android.confluence.core.common.util.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity

fun openBrowser(context: Context, uri: Uri) {
  val intent = Intent(Intent.ACTION_VIEW, uri)
  // NEW_TASK lets this start from a non-Activity context, such as the application context.
  intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
  context.launchActivity(intent)
}

/**
 * Launches webpage in a custom tab. Meant to be used in context of Activity.
 */
fun Activity.launchCustomTab(url: String, toolbarColor: Int) {
  val builder = CustomTabsIntent.Builder().apply {
    setToolbarColor(toolbarColor)
  }
  val intent: CustomTabsIntent = builder.build()
  intent.launchUrl(this, Uri.parse(url))
}
