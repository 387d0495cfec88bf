/*
 * Directness filter for fetching or marking notifications, defaulting to All there.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

enum class Direct {
    DirectOnly, IndirectOnly, All
}
