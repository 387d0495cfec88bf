/*
 * Lists spotlight anchors, each with an enabled flag and a priority.
 */
package com.atlassian.android.confluence.core.feature.onboarding.coordinator

enum class SpotlightAnchor(val isEnabled: Boolean, val priority: Int) {
    StarredIcon(true, 1)
}
