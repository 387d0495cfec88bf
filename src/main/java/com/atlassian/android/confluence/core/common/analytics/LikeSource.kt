/*
 * Maps where a like happened to its string value.
 */
package com.atlassian.android.confluence.core.common.analytics

enum class LikeSource(val value: String) {
    COMMENTS("comments"),
    PAGE("page")
}
