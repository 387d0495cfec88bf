package com.atlassian.android.confluence.core.common.internal.deeplink

import android.content.Intent

/**
 * An interface for deep link dispatch.
 */
interface DeepLinkDispatchDelegate {
    /**
     * Returns the intents to launch in order, or null when nothing should be launched.
     */
    suspend fun process(src: Intent, view: DeepLinkDispatchCallback): Array<Intent>?
}
