/*
 * Room access to the single user_context row, with RxJava types for writing and observing and
 * suspend functions for clearing and one-off reads.
 */
package com.atlassian.android.confluence.core.common.internal.user.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

@Dao
interface UserContextEntityDao {

    @Query("DELETE FROM ${UserContextEntity.TABLE_NAME}")
    suspend fun deleteAll()

    @Upsert
    fun upsert(vararg userContextEntity: UserContextEntity): Completable

    @Query("SELECT * FROM ${UserContextEntity.TABLE_NAME} LIMIT 1")
    fun streamGet(): Observable<UserContextEntity>

    @Query("SELECT * FROM ${UserContextEntity.TABLE_NAME} LIMIT 1")
    fun get(): Maybe<UserContextEntity>

    /**
     * Fixed id 0 equals PRIMARY_KEY, the id every default-built entity gets.
     */
    @Query("SELECT * FROM ${UserContextEntity.TABLE_NAME} WHERE id = 0")
    suspend fun getUserContext(): UserContextEntity
}
