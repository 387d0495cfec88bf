/*
 * Sets the app's component states directly through the package manager, as PackageAppDisabler
 * leaves them, then checks which activity the launcher query lists and which screen a launch
 * opens. The local set helper applies one state to a list of components, and launchers lists the
 * launcher activities of this package only. The order matters: disabled external components plus
 * enabled prompt components must leave UpdateRequiredActivity as the only launcher entry.
 * Resetting both lists to their default state must then leave HomeActivity as the only entry.
 */
package com.atlassian.android.confluence.core.host.jobs

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.atlassian.android.confluence.core.feature.home.HomeActivity
import com.atlassian.android.confluence.core.host.Start
import com.atlassian.mobilekit.appupdateprompt.PackageAppDisabler
import com.atlassian.mobilekit.appupdateprompt.R
import com.atlassian.mobilekit.appupdateprompt.prompt.UpdateRequiredActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/**
 * The forced update: with the package's components as PackageAppDisabler.ensureDisabled leaves them before it ends
 * the process, the launcher opens UpdateRequiredActivity; back at their defaults (ensureEnabled), HomeActivity.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForcedUpdateTest {

    @Test
    fun theDisabledAppLaunchesTheUpdatePromptAndTheEnabledOneHome() {
        val app = RuntimeEnvironment.getApplication()
        val disabler = PackageAppDisabler(app)
        // externalComponents is called with an empty list; its result is the list the test
        // disables first and resets at the end.
        val external = disabler.externalComponents(emptyList())
        fun set(components: List<ComponentName>, state: Int) = components.forEach {
            // DONT_KILL_APP keeps the application running while the states change inside one test.
            app.packageManager.setComponentEnabledSetting(it, state, PackageManager.DONT_KILL_APP)
        }
        // what the device's launcher lists
        fun launchers() = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).map { it.activityInfo.name }

        set(external, PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
        set(disabler.updatePromptComponents, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
        // Exactly one launcher entry is expected, so a HomeActivity still listed next to the
        // prompt fails here.
        assertEquals(listOf(UpdateRequiredActivity::class.java.name), launchers())
        // the launch intent, as the disabler's relaunch and the launcher start it
        val start = Start()
        // With the states set above, the launch must reach the prompt and not the home screen.
        start.launch()
        val prompt = start.screen()
        assertEquals(UpdateRequiredActivity::class.java, prompt.javaClass)
        assertTrue(start.texts().containsAll(listOf("Update required",
            "A new version of Confluence is available. Update to keep using the app.")))
        // The prompt's main button is clicked directly, and the activity it asks to start is read
        // from the shadow's queue of started intents.
        prompt.findViewById<View>(R.id.mainButton).performClick()
        // The started intent's data must be the store details address built from this package's
        // name.
        assertEquals("market://details?id=${app.packageName}", shadowOf(prompt).peekNextStartedActivity()?.dataString)

        set(external + disabler.updatePromptComponents, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)
        assertEquals(listOf(HomeActivity::class.java.name), launchers())
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
