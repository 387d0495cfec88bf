/*
 * Turns the enable-dev-tools flag on in StandIn.data before the app starts, so Account lists
 * Developer tools. From there the test opens the site's flag list, overrides the flag to false in
 * the editor and saves. After a relaunch, the Account screen must still show its other entries but
 * no Developer tools. Because the site's value stays true throughout, this shows that the app
 * reads the override.
 */
package com.atlassian.android.confluence.core.host.jobs

import com.atlassian.android.confluence.core.host.Start
import com.atlassian.mobilekit.module.featureflags.editor.ui.FeatureFlagActivity
import com.atlassian.mobilekit.module.featureflags.editor.ui.FeatureFlagEditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** Dev tools, where the site's `enable-dev-tools` flag lets them: a flag changed in the flag editor changes what the app reads. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevToolsTest {

    @Test
    fun theSiteFlagOpensTheDevToolsWhoseEditorTurnsTheFlagOff() {
        // The flag is set before Start is created, so it is already in place when the app first
        // reads it.
        StandIn.data.root["featureFlags"] = mutableMapOf("enable-dev-tools" to true)
        val start = Start()
        start.signIn("Acme")
        start.perform("tap:Account")
        start.perform("scroll:devtool_item")
        assertTrue("Developer tools" in start.texts())

        start.perform("tap:devtool_item")
        start.perform("scroll:Site Config - Acme")
        // The action button is chosen by the row title written after the @.
        start.perform("tap:action_button@Site Config - Acme")
        assertEquals(FeatureFlagActivity::class.java, start.screen().javaClass)
        assertTrue(start.texts().containsAll(listOf("enable-dev-tools", "true")))

        start.perform("tap:enable-dev-tools")
        assertEquals(FeatureFlagEditorActivity::class.java, start.screen().javaClass)
        start.perform("tap:true")
        start.perform("tap:false")
        start.perform("menu:Save")
        // Override shown beside false marks the value as changed in the editor.
        assertTrue(start.texts().containsAll(listOf("enable-dev-tools", "Override", "false")))

        // opened again, the app reads the flag as the editor left it: no dev tools
        start.perform("relaunch")
        start.perform("tap:Account")
        start.perform("scroll:More Atlassian apps")
        val texts = start.texts()
        // The entry scrolled to must be present, so the list was read past that point before
        // Developer tools is checked as absent.
        assertTrue(texts.toString(), "More Atlassian apps" in texts)
        assertFalse("Developer tools" in texts)
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
