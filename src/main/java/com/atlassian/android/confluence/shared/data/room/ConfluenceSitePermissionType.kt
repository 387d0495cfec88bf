/*
 * Closed set of site permission categories, including the UNKNOWN__ constant.
 */
package com.atlassian.android.confluence.shared.data.room

enum class ConfluenceSitePermissionType {
    INTERNAL, EXTERNAL, JSD, ANONYMOUS, APP, UNKNOWN__
}
