/*
 * App foreground, background or unknown state, reported as an analytics attribute.
 */
package com.atlassian.android.confluence.core.common.external.android.analytics

enum class ApplicationState {
    FOREGROUND, BACKGROUND, UNKNOWN,
}
