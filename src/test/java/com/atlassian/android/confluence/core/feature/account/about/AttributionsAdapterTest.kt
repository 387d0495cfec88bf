/*
 * Uses Robolectric to create and bind one attributions row, then checks the item count, the row
 * text, and that a click reports the bound library to the adapter's callback.
 */
package com.atlassian.android.confluence.core.feature.account.about

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Config swaps in a plain Application for the one the manifest names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AttributionsAdapterTest {

    @Test
    fun rowShowsTheLibraryAndReportsItsClick() {
        val clicked = mutableListOf<Library>()
        val adapter = AttributionsAdapter { clicked += it }
        val okhttp = Library("OkHttp", "https://example.org/license")
        // A library with a null second field still counts toward itemCount.
        adapter.libraries = listOf(Library("Gson", null), okhttp)

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, 0)
        // Position 1 binds the second library, so the row shows OkHttp and a click reports it.
        adapter.onBindViewHolder(holder, 1)
        holder.view.performClick()

        assertEquals(2, adapter.itemCount)
        assertEquals("OkHttp", holder.view.text.toString())
        assertEquals(listOf(okhttp), clicked)
    }
}
