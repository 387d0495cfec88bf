/*
 * Declares the watch and unwatch actions for a space. Each completes without a value.
 */
package com.atlassian.android.confluence.core.feature.spaces.provider

import io.reactivex.Completable

interface SpaceWatchUnwatchProvider {

    fun watch(spaceKey: String): Completable

    fun unwatch(spaceKey: String): Completable

}
