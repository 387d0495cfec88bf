package com.atlassian.android.confluence.core.host.jobs

import android.view.View
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.host.Start
import com.atlassian.mobilekit.fabric.common.isDarkTheme
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import standin.StandIn

/** Creating a page in the Dark theme: the editor tells its page the dark theme's name. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorDarkThemeTest {

    @Test
    fun inTheDarkThemeTheEditorHasTheDarkThemeName() {
        val start = Start()
        start.signIn("Acme")
        listOf("tap:Account", "tap:Theme", "tap:Dark", "back", "back", "tap:home_fab").forEach { start.perform(it) }

        // the theme's themeName, which the editor hands its page (setEditorConfigurations) and its dark checks read
        assertTrue(start.screen().findViewById<View>(R.id.hybrid_editor).context.isDarkTheme())
    }

    @After
    fun processEnds() = Start.processEnds()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIn.start()
    }
}
