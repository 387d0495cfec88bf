/*
 * The single call callers use to open the space-create flow, whatever the implementation behind
 * it.
 */
package com.atlassian.android.confluence.core.feature.spaces

interface SpaceCreateNavigator {
    fun navigateToSpaceCreate()
}
