/*
 * Reads and writes page drafts with their restrictions and ancestors through Room, using RxJava
 * types, a suspend delete and plain blocking calls. Reads return a draft together with its child
 * rows. write saves the draft row by update-or-insert, then clears and re-inserts each child table
 * for that draft id in one transaction. upsert blocks on the update's Single, so upsert and write
 * tie up the calling thread.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface PageDraftAndRestrictionsDao {

    /**
     * The transaction keeps the draft row and its three relation queries consistent; the Maybe
     * completes empty when no draft has this id.
     */
    @Transaction
    @Query("SELECT * FROM page_draft WHERE local_draft_id = :localDraftId")
    fun getDraft(localDraftId: Long): Maybe<PageDraftAndRestrictions>

    /**
     * A Maybe emits only the first row, so with several drafts this yields the one with the lowest
     * draft_type, and it completes empty on an empty table.
     */
    @Transaction
    @Query("SELECT * FROM page_draft ORDER BY draft_type ASC")
    fun getActiveDraft(): Maybe<PageDraftAndRestrictions>

    @Query("SELECT * from draft_page_user_restriction WHERE local_draft_id = :localDraftId")
    fun getUserRestrictions(localDraftId: Long): Maybe<PageDraftUserRestrictionEntity>

    @Query("SELECT * from draft_page_group_restriction WHERE local_draft_id = :localDraftId")
    fun getGroupRestrictions(localDraftId: Long): Maybe<PageDraftGroupRestrictionEntity>

    /**
     * With ABORT, an insert whose key is already stored throws instead of overwriting the existing
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(pageDraftEntity: PageDraftEntity)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(pageDraftGroupRestrictionEntity: PageDraftUserRestrictionEntity)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(pageDraftGroupRestrictionEntity: PageDraftGroupRestrictionEntity)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(pageDraftAncestor: PageDraftAncestorEntity)

    /**
     * Emits the number of rows matched by primary key, so 0 means the draft is not stored yet.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(pageDraftEntity: PageDraftEntity): Single<Int>

    /**
     * Update-or-insert: a draft with localDraftId 5 that is absent updates 0 rows and is then
     * inserted, while a stored draft is only updated.
     */
    fun upsert(pageDraftEntity: PageDraftEntity) {
        // blockingGet waits for the update so that the insert decision sees its count.
        val updateCount = update(pageDraftEntity).blockingGet()
        if (updateCount == 0) {
            insert(pageDraftEntity)
        }
    }

    @Query("DELETE FROM page_draft")
    suspend fun deleteAll()

    @Query("SELECT EXISTS(SELECT * FROM page_draft WHERE localDraftId = 1)")
    fun hasActiveDrafts(): Single<Boolean>

    @Query("DELETE FROM page_draft_user_restriction WHERE localDraftId = :localDraftId")
    fun deleteUserRestrictions(localDraftId: Long)

    @Query("DELETE FROM page_draft_group_restriction WHERE localDraftId = :localDraftId")
    fun deleteGroupRestrictions(localDraftId: Long)

    @Query("DELETE FROM page_draft_ancestor WHERE localDraftId = :localDraftId")
    fun deleteDraftPageAncestors(localDraftId: Long)

    /**
     * Runs as one transaction, so a failed insert leaves the previous draft and restrictions
     * untouched. The draft row is written first so child rows land under an existing draft.
     * Restrictions and ancestors are fully replaced, not merged.
     */
    @Transaction
    fun write(pageDraftAndRestrictions: PageDraftAndRestrictions) {
        upsert(pageDraftAndRestrictions.pageDraftEntity)

        // remove any old restrictions and ancestors
        deleteUserRestrictions(pageDraftAndRestrictions.pageDraftEntity.localDraftId)
        deleteGroupRestrictions(pageDraftAndRestrictions.pageDraftEntity.localDraftId)
        deleteDraftPageAncestors(pageDraftAndRestrictions.pageDraftEntity.localDraftId)

        // write new restrictions
        pageDraftAndRestrictions.groupRestrictions.forEach { insert(it) }
        // Group rows go in before user rows. Empty lists leave the draft with no restrictions at
        // all.
        pageDraftAndRestrictions.userRestrictions.forEach { insert(it) }

        // write ancestors
        pageDraftAndRestrictions.ancestors.forEach {
            // An ancestor whose key collides makes the insert throw, which rolls back the whole
            // write.
            insert(it)
        }
    }
}
