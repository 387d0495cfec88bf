/*
 * Switches the app between normal and locked-down modes by changing the enabled state of its own
 * components through the PackageManager. The package's activities, services, receivers and
 * providers are read once and split into a prompt set that must keep working and the external
 * rest. Whether every prompt component sits at DEFAULT state is the marker for which mode is
 * active. ensureDisabled and ensureEnabled each check that marker, apply the new states, then
 * restart, so any call that changes state ends the current process.
 */
package com.atlassian.mobilekit.appupdateprompt

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.work.WorkManagerInitializer

import com.atlassian.mobilekit.appupdateprompt.prompt.UpdateRequiredActivity
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.configs.provider.UserOverridesProvider

internal class PackageAppDisabler(
    private val context: Context,
    private val promptActivity: Class<out Activity> = UpdateRequiredActivity::class.java,
    customPromptComponents: List<ComponentName> = emptyList()
): AppDisabler {

    /**
     * Read once on first use; the flags request all four component kinds, including disabled ones,
     * so components already switched off are still listed when switching back.
     */
    private val packageInfo: PackageInfo by lazy {
        // From API 24 the disabled-components flag is MATCH_DISABLED_COMPONENTS; older levels use
        // the deprecated GET_DISABLED_COMPONENTS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES or
                        PackageManager.GET_PROVIDERS or
                        PackageManager.GET_RECEIVERS or
                        PackageManager.GET_SERVICES or
                        PackageManager.MATCH_DISABLED_COMPONENTS
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES or
                        PackageManager.GET_PROVIDERS or
                        PackageManager.GET_RECEIVERS or
                        PackageManager.GET_SERVICES or
                        PackageManager.GET_DISABLED_COMPONENTS
            )
        }
    }

    /**
     * Every declared component, ordered activities, services, receivers, providers; a null array
     * for a kind adds nothing.
     */
    private val components: List<ComponentName> by lazy {
        val result = mutableListOf<ComponentName>()
        packageInfo.activities?.forEach { result.add(ComponentName(context, it.name)) }
        packageInfo.services?.forEach { result.add(ComponentName(context, it.name)) }
        packageInfo.receivers?.forEach { result.add(ComponentName(context, it.name)) }
        packageInfo.providers?.forEach { result.add(ComponentName(context, it.name)) }

        result
    }

    internal val updatePromptComponents: List<ComponentName> by lazy {
        val promptComponents = customPromptComponents + listOf(
            ComponentName(context, promptActivity),
            ComponentName(context, UserOverridesProvider::class.java),
            ComponentName(context, WorkManagerInitializer::class.java),
            ComponentName(context, ProcessLifecycleOwnerInitializer::class.java)
        )
        // Keeps only candidates the package actually declares, so a class absent from the manifest
        // never reaches setComponentEnabledSetting.
        mutableListOf<ComponentName>().apply {
            promptComponents.forEach {
                if (components.contains(it)) this.add(it)
            }
        }
    }

    /**
     * Prompt components are forced to ENABLED rather than left at DEFAULT, which makes
     * appIsEnabled report false afterwards; every other component not ignored is disabled.
     */
    override fun ensureDisabled(ignoredComponents: List<ComponentName>) {
        if (appIsEnabled()) {
            updatePackageManagerState(
                disableList = externalComponents(ignoredComponents),
                enableList = updatePromptComponents,
                defaultList = emptyList()
            )
        }
    }

    /**
     * Resets external and prompt components to DEFAULT, restoring manifest values and the marker;
     * a component ignored here keeps whatever state ensureDisabled gave it.
     */
    override fun ensureEnabled(ignoredComponents: List<ComponentName>) {
        if (!appIsEnabled()) {
            updatePackageManagerState(
                disableList = emptyList(),
                enableList = emptyList(),
                defaultList = externalComponents(ignoredComponents) + updatePromptComponents
            )
        }
    }

    /**
     * True when no prompt component was found or all are at DEFAULT; an explicit ENABLED or
     * DISABLED on any of them counts as locked-down mode.
     */
    internal fun appIsEnabled() = updatePromptComponents.let { promptComponents ->
        promptComponents.isEmpty() || promptComponents.all {
            context.packageManager.getComponentEnabledSetting(it) == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
        }
    }

    /**
     * Keeps the order of components, e.g. components [A, Prompt, B] with ignored [B] give [A].
     */
    internal fun externalComponents(userIgnoredComponents: List<ComponentName>): List<ComponentName> {
        val ignoredComponents = userIgnoredComponents + updatePromptComponents

        val externalComponents = mutableListOf<ComponentName>()

        components.forEach {
            if (!ignoredComponents.contains(it)) {
                externalComponents.add(it)
            }
        }

        return externalComponents
    }

    /**
     * Each setting uses DONT_KILL_APP so all lists are applied in full, disable then enable then
     * default, before restartApp ends the process.
     */
    private fun updatePackageManagerState(disableList: List<ComponentName>,
                                          enableList: List<ComponentName>,
                                          defaultList: List<ComponentName>) {
        val packageManager = context.packageManager
        disableList.forEach {
            packageManager.setComponentEnabledSetting(
                it,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        enableList.forEach {
            packageManager.setComponentEnabledSetting(
                it,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        defaultList.forEach {
            packageManager.setComponentEnabledSetting(
                it,
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                PackageManager.DONT_KILL_APP
            )
        }

        restartApp()
    }

    /**
     * The relaunch intent is sent before exiting, since nothing runs after exit(0).
     */
    override fun restartApp() {
        relaunchAppAfterPackageReload()
        killCurrentProcess()
    }

    private fun killCurrentProcess() {
        Sawyer.safe.w("AppDisabler", "Updating component enabled settings. Process will be killed.")
        Runtime.getRuntime().exit(0)
    }

    private fun relaunchAppAfterPackageReload() {
        // Make sure all Tasks are cleared, otherwise Android will try to restore the last state.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Each of this app's tasks is finished and removed from recents, so the relaunch starts
        // clean.
        activityManager.appTasks?.forEach {
            it.finishAndRemoveTask()
        }

        // if in foreground, restart the app
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        // Only a foreground process relaunches its launcher activity; a background one is just
        // terminated.
        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                // NEW_TASK is needed to start an activity from a non-activity context, and
                // CLEAR_TASK leaves the launched activity alone in its task.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(it)
            }
        }
    }
}
