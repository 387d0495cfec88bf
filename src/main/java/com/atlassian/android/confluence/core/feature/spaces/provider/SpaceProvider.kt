/*
 * Declares the lookup from a space key to its homepage page ID, delivered asynchronously as a
 * single Long or an error.
 */
package com.atlassian.android.confluence.core.feature.spaces.provider

import io.reactivex.Single

interface SpaceProvider {

    /**
     * Gets the ID of the homepage of the space, or fails if no space could be found for the specified key
     */
    fun getSpaceHomepageId(spaceKey: String): Single<Long>

}
