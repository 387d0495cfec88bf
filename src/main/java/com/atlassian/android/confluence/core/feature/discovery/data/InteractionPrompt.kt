/*
 * A prompt identified by a string value, with version defaulting to one.
 */
package com.atlassian.android.confluence.core.feature.discovery.data

interface InteractionPrompt {
    val value: String

    fun getCurrentVersion(): Int {
        return 1
    }
}
