/*
 * Upserts a list of normalized entities of a single type.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

interface Upserter<T : Normalizable> {
    suspend fun upsert(entities: List<T>)
}
