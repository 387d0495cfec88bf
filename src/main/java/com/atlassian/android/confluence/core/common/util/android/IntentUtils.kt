package com.atlassian.android.confluence.core.common.util.android

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

object IntentUtils {

  private const val TAG = "IntentUtils"
  private const val NATIVE_PLAYSTORE_LINK = "market://details?id="
  private const val WEB_PLAYSTORE_LINK = "https://play.google.com/store/apps/details?id="

  /**
   * Given a URL attempt to open intents that might be able to handle it. Using [PackageManager]
   * to inspect responding activities for the [uri]'s scheme.
   */
  fun openWithAnotherApp(uri: Uri, appId: String, packageManager: PackageManager): Intent? {
    Sawyer.unsafe.d(TAG, "attempt to open uri in another application: [$uri]")
    // Flags 0 lists every activity matching VIEW for this uri. A package with several matching
    // activities yields several identical intents.
    val infos: List<ResolveInfo> = packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0)
    var chooserIntent: Intent?
    val intents: MutableList<Intent> = infos.asSequence()
      .map { it.activityInfo.packageName }
      .filter { name -> name != appId }
      .map { name ->
        Intent(Intent.ACTION_VIEW, uri).setPackage(name)
      }
      .toMutableList()

    if (intents.isNotEmpty()) {
      // The first intent is the chooser's target and the rest become extra initial entries. Null
      // means no app other than appId can handle the uri.
      chooserIntent = Intent.createChooser(intents.removeAt(0), null)
      chooserIntent!!.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())
    } else {
      chooserIntent = null
    }

    return chooserIntent
  }

  /**
   * Constructs an intent to link to Playstore for the current package. Defaults to use the native
   * app if available, then attempts to load via browser.
   */
  fun getPlayStoreLinkIntent(context: Context): Intent {
    val appPackageName = context.packageName
    Sawyer.safe.d(TAG, "Getting PlayStore intent for: [$appPackageName]")
    // These flags keep the store page off this app's back stack, in a task of its own.
    var intent = Intent(Intent.ACTION_VIEW, Uri.parse(NATIVE_PLAYSTORE_LINK + appPackageName))
      .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
        Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    // Null means nothing handles the market scheme. The web fallback carries none of the flags
    // above.
    if (intent.resolveActivity(context.packageManager) != null) {
      Sawyer.safe.i(TAG, "PlayStore installed, defaulting to native")
    } else {
      val noPlayStoreMsg = "PlayStore Intent not found, defaulting to web"
      Sawyer.safe.i(TAG, noPlayStoreMsg)
      intent = Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PLAYSTORE_LINK + appPackageName))

    }
    return intent
  }

  /**
   * Constructs an intent to the system's notification settings for the current package.
   */
  fun getNotificationSettingsIntent(context: Context): Intent =
    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
      .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
}
