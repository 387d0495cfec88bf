/*
 * Room data-access layer for the notifications table, with plain queries and writes, a Flowable
 * that re-emits whenever the table changes, and a transactional replaceAll that swaps the whole
 * table contents in one step.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import io.reactivex.Flowable

@Dao
abstract class NotificationsDao {

    /**
     * REPLACE means an inserted row whose primary key already exists overwrites the stored row
     * instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(notifications: List<CloudNotification>)

    @Query("SELECT * FROM notifications")
    abstract fun getAll(): List<CloudNotification>

    @Query("SELECT * FROM notifications")
    abstract fun getAllFlowable(): Flowable<List<CloudNotification>>

    @Query("SELECT * FROM notifications WHERE id IN (:ids)")
    abstract fun getByIds(ids: List<String>): List<CloudNotification>

    @Query("DELETE FROM notifications WHERE id IN (:ids)")
    abstract fun deleteByIds(ids: List<String>)

    @Query("DELETE FROM notifications")
    abstract fun deleteAll()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateAll(notification: List<CloudNotification>)

    @Transaction
    open fun replaceAll(notifications: List<CloudNotification>) {
        // Because delete and insert share one transaction, a failed insert rolls back the delete,
        // and Flowable readers are notified once after the swap rather than seeing an empty table
        // in between.
        deleteAll()
        insertAll(notifications)
    }
}
