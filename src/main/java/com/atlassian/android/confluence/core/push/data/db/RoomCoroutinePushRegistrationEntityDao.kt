/*
 * Turns the Rx-based Room DAO for push registrations into suspend functions and Flows. Reads
 * either await the DAO's Rx results or convert its stream of rows into a Flow. Observing dirty
 * rows reuses the stream of all rows. Writes either await the DAO's own calls or go through
 * execute, which runs raw SQL on the IO dispatcher.
 */
package com.atlassian.android.confluence.core.push.data.db

import com.atlassian.android.confluence.core.common.data.db.UnauthenticatedRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * [CoroutinePushRegistrationEntityDao] over the unauthenticated database: the queries that
 * [PushRegistrationEntityDao] has are awaited, the others run as statements in a Room transaction
 * so that observers of the table are told of the change.
 */
class RoomCoroutinePushRegistrationEntityDao(
    private val database: UnauthenticatedRoomDatabase
) : CoroutinePushRegistrationEntityDao {

    /**
     * Taken once at construction; every DAO call below uses this same instance.
     */
    private val dao: PushRegistrationEntityDao = database.pushRegistrationDao()

    override suspend fun getActiveRegistration(accountId: String, restUrl: String): PushRegistrationEntity? =
        dao.getActiveRegistration(accountId, restUrl).await()

    override suspend fun getRegistration(registrationId: String): PushRegistrationEntity? =
        dao.getRegistration(registrationId).await()

    override fun getAllRegistrations(): Flow<List<PushRegistrationEntity>> =
        dao.getAllRegistrations().asFlow()

    /**
     * A null result becomes an empty list, so callers never receive null.
     */
    override suspend fun getDirtyRegistrations(): List<PushRegistrationEntity> =
        dao.getDirtyRegistrations().await() ?: emptyList()

    /**
     * Filters in memory on each emission of the whole table, so it emits again even when only
     * clean rows changed.
     */
    override fun observeDirtyRegistrations(): Flow<List<PushRegistrationEntity>> =
        getAllRegistrations().map { registrations -> registrations.filter { it.dirty } }

    /**
     * dao.save is called on the IO dispatcher, and nothing is awaited after it.
     */
    override suspend fun save(pushRegistrationEntity: PushRegistrationEntity) {
        withContext(Dispatchers.IO) { dao.save(pushRegistrationEntity) }
    }

    /**
     * Only a dirty row for this account and site is removed; a clean row for the same pair stays.
     */
    override suspend fun deleteRegistrationIfDirty(accountId: String, restUrl: String) {
        execute(
            "DELETE FROM ${PushRegistrationEntity.TABLE_NAME} WHERE accountId = ? AND restUrl = ? AND dirty = 1",
            accountId,
            restUrl
        )
    }

    override suspend fun markDirty(registrationId: String) {
        dao.markDirty(registrationId).await()
    }

    /**
     * Every row for the pair becomes dirty, whatever its registration id.
     */
    override suspend fun markDirty(accountId: String, restUrl: String) {
        execute(
            "UPDATE ${PushRegistrationEntity.TABLE_NAME} SET dirty = 1 WHERE accountId = ? AND restUrl = ?",
            accountId,
            restUrl
        )
    }

    /**
     * All rows but the given one become dirty; with rows A, B and C and id B, rows A and C are
     * marked and B keeps its current flag.
     */
    override suspend fun markNonMatchingDirty(registrationId: String) {
        execute(
            "UPDATE ${PushRegistrationEntity.TABLE_NAME} SET dirty = 1 WHERE registrationId != ?",
            registrationId
        )
    }

    override suspend fun deleteRegistration(registrationId: String) {
        dao.deleteRegistration(registrationId).await()
    }

    /**
     * Deletes one id at a time, each awaited before the next; an empty list does nothing, and a
     * failure stops the remaining deletes.
     */
    override suspend fun deleteRegistrations(registrationIds: List<String>) {
        registrationIds.forEach { deleteRegistration(it) }
    }

    /**
     * The args fill the question marks in the SQL in order and are passed to execSQL as one array.
     */
    private suspend fun execute(sql: String, vararg args: Any) {
        // runInTransaction blocks the calling thread, so it is moved to the IO dispatcher.
        withContext(Dispatchers.IO) {
            database.runInTransaction(Runnable {
                database.openHelper.writableDatabase.execSQL(sql, args)
            })
        }
    }
}
