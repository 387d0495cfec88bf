package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * Provides the functionality to upsert collections of Normalizables.
 *
 * This Upserter is responsible for splitting up a collection by the types implementing [Normalizable] and passing them
 * to the specific Upserters for upserting.
 *
 * @param upserters A collection of Upserter implementations which are specific to each [Normalizable] class
 */
class CompositeUpserter(
    private val upserters: Map<Class<out Normalizable>, Upserter<out Normalizable>>,
    private val roomDatabase: RoomDatabase
) : Upserter<Normalizable> {

    override suspend fun upsert(entities: List<Normalizable>) {
        val normalizableMap = mutableMapOf<Class<out Normalizable>, MutableList<Normalizable>>()

        for (normalizable in entities) {
            // Grouping uses the exact runtime class, so a subclass needs its own key in upserters
            // even when its parent has one.
            val normalizableClass = normalizable::class.java
            if (normalizableMap[normalizableClass] == null) {
                normalizableMap[normalizableClass] = mutableListOf()
            }
            normalizableMap[normalizableClass]?.add(normalizable)
        }
        // One transaction covers every group, so a missing upserter or a failing group rolls back
        // groups already written. Groups run in order of first appearance.
        roomDatabase.withTransaction {
            normalizableMap.forEach {
                @Suppress("UNCHECKED_CAST")
                upsertClass(it.key as Class<Normalizable>, it.value)
            }
        }
    }

    private suspend fun <T : Normalizable> upsertClass(
        key: Class<T>,
        entities: List<T>
    ) {
        @Suppress("UNCHECKED_CAST")
        val upserter = upserters[key] as Upserter<T>? ?: throw MissingUpserterException(key.name)
        upserter.upsert(entities)
    }
}
