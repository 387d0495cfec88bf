/*
 * Chooses the tracker path; TRACK events are only logged locally.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

enum class LocalAuthEventType {
    SCREEN,
    UI,
    TRACK,
    OPERATIONAL,
}
