/*
 * Meets the SpaceCreateNavigator contract but does nothing when asked to open space creation.
 */
package com.atlassian.android.confluence.core.feature.spaces

class NoopSpaceCreateNavigator : SpaceCreateNavigator {
    override fun navigateToSpaceCreate() {
    }
}
