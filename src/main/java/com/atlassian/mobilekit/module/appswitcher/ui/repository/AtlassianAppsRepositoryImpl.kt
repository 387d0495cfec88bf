/*
 * Builds the switcher list by using Gson to parse a bundled raw JSON resource into AtlassianApp
 * records, dropping the entry whose package matches the running app. Each remaining entry is
 * paired with a subtext string, an icon and an installed flag. The icon comes from PackageManager
 * when the package is installed and enabled. A missing or disabled package gets a bundled drawable
 * chosen by its package name. Parse failures are logged and turned into an empty list instead of
 * being thrown. One Gson object in the companion is shared by every repository instance.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.repository

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.atlassian.mobilekit.androidextensions.safelyGetDrawable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.appswitcher.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader

/**
 * Implementation of repository methods for managing data operations supporting Atlassian apps
 */
class AtlassianAppsRepositoryImpl(private val context: Context) : AtlassianAppsRepository {
    companion object {
        private val gson: Gson = Gson()
    }

    override suspend fun getAllAtlassianApps(): ArrayList<AtlassianAppModel> {
        val ret = arrayListOf<AtlassianAppModel>()
        val atlassianApps = fetchJsonFromResources()

        // A null here means fetchJsonFromResources caught and logged a failure, so callers get an
        // empty list either way.
        if (atlassianApps == null || atlassianApps.isEmpty()) return ret

        val packageManager = context.packageManager
        // This is the same value getCurrentProduct returns. Entries matching it are skipped, so
        // the running app is never listed.
        val currentProduct = context.applicationInfo.packageName
        for (atlassianApp in atlassianApps) {
            if (atlassianApp.packageName != currentProduct) {
                // The Pair from fetchAppIcon is split into the icon to show and whether the
                // package counts as installed.
                val (icon, isInstalled) = fetchAppIcon(packageManager, atlassianApp.packageName)
                ret.add(
                    AtlassianAppModel(
                        atlassianApp,
                        fetchSubText(atlassianApp.packageName),
                        icon,
                        isInstalled
                    )
                )
            }
        }

        return ret
    }

    private fun fetchSubText(packageName: String): String {
        // Server and cloud variants of Jira and Confluence share one subtext. Any package not
        // listed here gets an empty string.
        return when (packageName) {
            "com.atlassian.confluence.server", "com.atlassian.android.confluence.core" -> context.getString(R.string.appswitcher_app_switcher_subtext_connie)
            "com.atlassian.jira.server", "com.atlassian.android.jira.core" -> context.getString(R.string.appswitcher_app_switcher_subtext_jira)
            "com.trello" -> context.getString(R.string.appswitcher_app_switcher_subtext_trello)
            "com.ifountain.opsgenie" -> context.getString(R.string.appswitcher_app_switcher_subtext_opsgenie)
            else -> ""
        }
    }

    private fun fetchJsonFromResources(): List<AtlassianApp>? =
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime. Without
            // it, type erasure would leave Gson unable to build AtlassianApp objects.
            val listType = object : TypeToken<List<AtlassianApp>>() {}.type
            // use closes the reader and the raw resource stream even when parsing throws.
            InputStreamReader(context.resources.openRawResource(R.raw.appswitcher_atlassian_apps)).use { inputReader ->
                gson.fromJson(inputReader, listType)
            }
        } catch (exception: IOException) {
            // IOException is caught before the general Exception. Both branches log and return
            // null.
            Sawyer.safe.e(
                "AtlassianAppsRepository",
                exception,
                "IO Exception while fetching the json file for Atlassian apps"
            )
            null
        } catch (exception: Exception) {
            Sawyer.safe.e(
                "AtlassianAppsRepository",
                exception,
                "Exception while fetching the json file for Atlassian apps"
            )
            null
        }

    private fun fetchAppIcon(packageManager: PackageManager, packageNameToBeFetched: String): Pair<Drawable?, Boolean> {
        return try {
            // Throws NameNotFoundException when the package is not on the device. That case is
            // handled by the catch below.
            val installedApplicationInfo = packageManager.getApplicationInfo(packageNameToBeFetched, 0)
            // A disabled app counts as not installed and gets the bundled icon instead of the system icon.
            val isInstalled = installedApplicationInfo.enabled
            Pair(if (isInstalled) packageManager.getApplicationIcon(packageNameToBeFetched) else fetchAppIconsFromResources(packageNameToBeFetched), isInstalled)
        } catch (exception: PackageManager.NameNotFoundException) {
            // An absent package is marked not installed and shown with its bundled icon. For
            // example, "com.trello" gets the Trello drawable and false.
            Pair(fetchAppIconsFromResources(packageNameToBeFetched), false)
        }
    }

    private fun fetchAppIconsFromResources(packageNameToBeFetched: String): Drawable? {
        // Only the six listed packages have bundled icons. Any other package gets null, so appIcon
        // in the model can be null.
        return when (packageNameToBeFetched) {
            "com.atlassian.confluence.server" -> context.safelyGetDrawable(
                R.drawable.appswitcher_connie_server_ic_launcher
            )
            "com.atlassian.jira.server" -> context.safelyGetDrawable(
                R.drawable.appswitcher_jira_server_ic_launcher
            )
            "com.atlassian.android.jira.core" -> context.safelyGetDrawable(
                R.drawable.appswitcher_jira_ic_launcher
            )
            "com.atlassian.android.confluence.core" -> context.safelyGetDrawable(
                R.drawable.appswitcher_connie_ic_launcher
            )
            "com.trello" -> context.safelyGetDrawable(
                R.drawable.appswitcher_trello_ic_launcher
            )
            "com.ifountain.opsgenie" -> context.safelyGetDrawable(
                R.drawable.appswitcher_opsgenie_ic_launcher
            )
            else -> null
        }
    }

    /**
     * Read from the context on each call, with nothing cached.
     */
    override fun getCurrentProduct(): String = context.applicationInfo.packageName
}
