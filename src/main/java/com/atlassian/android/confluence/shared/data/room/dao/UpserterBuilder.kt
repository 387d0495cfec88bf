/*
 * Collects one Upserter per Normalizable class and then passes the map and the database to
 * CompositeUpserter.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.RoomDatabase
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

class UpserterBuilder(private val roomDatabase: RoomDatabase) {

    private val upserters = mutableMapOf<Class<out Normalizable>, Upserter<out Normalizable>>()

    /**
     * Wraps a DAO's insert and update lambdas in an Upserter that runs UpsertDao.upsert, and the
     * reified T supplies the map key.
     */
    inline fun <reified T : Normalizable> register(
        upserter: UpsertDao<T>,
        noinline insert: suspend (List<T>) -> List<Long>,
        noinline update: suspend (List<T>) -> Unit
    ) = register(
        T::class.java,
        object : Upserter<T> {
            override suspend fun upsert(entities: List<T>) {
                return upserter.upsert(entities, insert, update)
            }
        }
    )

    fun <T : Normalizable> register(
        updateEntityClass: Class<T>,
        upserter: Upserter<T>
    ) {
        // Registering the same class again replaces the earlier upserter.
        upserters[updateEntityClass] = upserter
    }

    fun build() = CompositeUpserter(upserters, roomDatabase)
}
