/*
 * Room queries over the push registration table. A row with dirty = 1 is flagged, while rows with
 * dirty = 0 are the only ones getActiveRegistration returns.
 */
package com.atlassian.android.confluence.core.push.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface PushRegistrationEntityDao {

    @Query("""
        SELECT * FROM ${PushRegistrationEntity.TABLE_NAME}
    """)
    /**
     * Emits the whole table and, being a Room Flowable, emits again whenever the table changes.
     */
    fun getAllRegistrations(): Flowable<List<PushRegistrationEntity>>

    @Query("""
        SELECT * FROM ${PushRegistrationEntity.TABLE_NAME} WHERE registrationId = :registrationId
    """)
    /**
     * Completes empty when no row has this registrationId.
     */
    fun getRegistration(registrationId: String): Maybe<PushRegistrationEntity>

    @Query("""
        SELECT * FROM ${PushRegistrationEntity.TABLE_NAME} WHERE dirty = 1
    """)
    fun getDirtyRegistrations(): Maybe<List<PushRegistrationEntity>>

    /**
     * Because of REPLACE, saving an existing registrationId overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(pushRegistrationEntity: PushRegistrationEntity)

    @Query("""
        SELECT * FROM ${PushRegistrationEntity.TABLE_NAME}
        WHERE accountId = :accountId
        AND restUrl = :restUrl AND dirty = 0
    """)
    fun getActiveRegistration(accountId: String, restUrl: String): Maybe<PushRegistrationEntity>

    @Query("""
        UPDATE ${PushRegistrationEntity.TABLE_NAME}
        SET dirty = 1 WHERE registrationId = :registrationId
    """)
    /**
     * Sets dirty on one row, so that row stops matching getActiveRegistration.
     */
    fun markDirty(registrationId: String): Completable

    @Query("""
        DELETE FROM ${PushRegistrationEntity.TABLE_NAME} WHERE registrationId = :registrationId
    """)
    fun deleteRegistration(registrationId: String): Completable

    /**
     * A row is flagged only when both its account and its token differ. With accountId a and token
     * t, the rows (b, t) and (a, u) stay clean, but (b, u) becomes dirty.
     */
    @Query("""
        UPDATE ${PushRegistrationEntity.TABLE_NAME} SET dirty = 1 WHERE accountId != :accountId AND token != :token
    """)
    fun markNonMatchingDirty(accountId: String, token: String)
}
