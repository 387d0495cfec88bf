/*
 * The three groups that tree spaces are listed in.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.model

enum class TreeSpaceType {
    FAVORITE, RECENT, OTHER
}
