/*
 * Declares the REST actions on a space: watch, unwatch and favourite. Each one completes without a
 * value or fails.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.network

import io.reactivex.Completable

interface RestSpaceClient {

    fun watch(spaceKey: String): Completable

    fun unwatch(spaceKey: String): Completable

    fun favourite(spaceKey: String): Completable

}
