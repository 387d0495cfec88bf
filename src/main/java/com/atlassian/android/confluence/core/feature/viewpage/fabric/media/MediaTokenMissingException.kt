/*
 * Unchecked exception that carries the message logged when no token identifier exists.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media

internal class MediaTokenMissingException(message: String) : RuntimeException(message)
