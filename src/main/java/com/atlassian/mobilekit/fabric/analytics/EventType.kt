/*
 * Three analytics event categories: UI, OPS and TRACK.
 */
package com.atlassian.mobilekit.fabric.analytics

enum class EventType {
    UI,
    OPS,
    TRACK
}
