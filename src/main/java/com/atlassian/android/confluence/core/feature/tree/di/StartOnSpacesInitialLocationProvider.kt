/*
 * InitialLocationProvider that always answers Space without any lookup or suspension.
 */
package com.atlassian.android.confluence.core.feature.tree.di

class StartOnSpacesInitialLocationProvider : InitialLocationProvider {
    override suspend fun initialLocation() =
        InitialLocationProvider.LocationResult.Space
}
