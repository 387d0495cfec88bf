package com.atlassian.android.confluence.shared.data.room.dao

abstract class UpsertDao<T> {

    /**
     * insert must return one row id per entity in the same order, with -1 for conflicts, because
     * ids are matched to entities by index.
     */
    suspend fun upsert(
        entities: List<T>,
        insert: suspend (List<T>) -> List<Long>,
        update: suspend (List<T>) -> Unit
    ) {
        val rowIds = insert(entities)
        // Filter out the entities that triggered a conflict (-1 rowId)
        val entitiesToUpdate = rowIds
            .withIndex()
            .mapNotNull { (index, rowId) ->
                entities[index].takeIf { rowId == -1L }
            }
        // We only try to update if there's something to update
        if (entitiesToUpdate.isNotEmpty()) {
            update(entitiesToUpdate)
        }
    }

}
