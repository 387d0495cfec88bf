package com.atlassian.android.confluence.core.push.data.db

import kotlinx.coroutines.flow.Flow

/**
 * DAO for [PushRegistrationEntity]s with methods that are suspend functions.
 */
interface CoroutinePushRegistrationEntityDao {

    /**
     * Finds the registration for the [accountId] and [restUrl] pair. Returns null when none
     * exists.
     */
    suspend fun getActiveRegistration(accountId: String, restUrl: String): PushRegistrationEntity?

    /**
     * Gets [PushRegistrationEntity]'s from the database using the [registrationId] as the lookup
     * key.
     *
     * @return A nullable [PushRegistrationEntity]
     */
    suspend fun getRegistration(registrationId: String): PushRegistrationEntity?

    /**
     * Gets a flow of all the [PushRegistrationEntity]s in the DB.
     */
    fun getAllRegistrations(): Flow<List<PushRegistrationEntity>>

    /**
     * Gets any dirty [PushRegistrationEntity]s
     */
    suspend fun getDirtyRegistrations(): List<PushRegistrationEntity>

    /**
     * Returns a flow of dirty [PushRegistrationEntity] items
     */
    fun observeDirtyRegistrations(): Flow<List<PushRegistrationEntity>>

    /**
     * Saves the [pushRegistrationEntity]
     */
    suspend fun save(pushRegistrationEntity: PushRegistrationEntity)

    /**
     * Deletes the registration for the [accountId] and [restUrl] if it is dirty
     */
    suspend fun deleteRegistrationIfDirty(accountId: String, restUrl: String)

    /**
     * Sets the registration to dirty to indicate it should not be used anymore
     */
    suspend fun markDirty(registrationId: String)

    /**
     * Marks the registration for the [accountId] and [restUrl] pair as dirty.
     */
    suspend fun markDirty(accountId: String, restUrl: String)

    /**
     * Marks every registration whose id differs from [registrationId] as dirty. The matching
     * registration is left unchanged.
     */
    suspend fun markNonMatchingDirty(registrationId: String)

    /**
     * Saves the [pushRegistrationEntity] and sets all other registrations as dirty
     */
    suspend fun addOrReplaceRegistrationAndMarkOthersDirty(
        pushRegistrationEntity: PushRegistrationEntity
    ) {
        // These are two separate calls. If marking fails, the new registration is already saved,
        // and the others are not yet dirty.
        save(pushRegistrationEntity)
        markNonMatchingDirty(pushRegistrationEntity.registrationId)
    }

    /**
     * Used to delete a single [registrationId]
     */
    suspend fun deleteRegistration(registrationId: String)

    /**
     * Used to delete a group of registrations based on the [registrationIds]
     */
    suspend fun deleteRegistrations(registrationIds: List<String>)
}
