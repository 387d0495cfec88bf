/*
 * Suspending lookup of a start location: a page in a space, the space level, or invalid.
 */
package com.atlassian.android.confluence.core.feature.tree.di

interface InitialLocationProvider {
    suspend fun initialLocation(): LocationResult

    sealed class LocationResult {
        data class Page(val pageId: Long?, val spaceKey: String) : LocationResult() {
            /**
             * Fixed text keeps the pageId and spaceKey values out of the string form.
             */
            override fun toString() = "Page(██)"
        }

        object Space : LocationResult()

        object InvalidLocation : LocationResult()
    }
}
