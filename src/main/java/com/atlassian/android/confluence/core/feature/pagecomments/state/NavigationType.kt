/*
 * A closed set of two navigation kinds, BACK and UP.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.state

enum class NavigationType {
    BACK,
    UP
}
