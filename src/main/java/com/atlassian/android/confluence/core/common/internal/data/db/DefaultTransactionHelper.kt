/*
 * Starts SQLBrite transactions and runs suspend blocks inside a Room transaction on the
 * authenticated database, returning the block's result.
 */
package com.atlassian.android.confluence.core.common.internal.data.db

import androidx.room.withTransaction
import com.squareup.sqlbrite2.BriteDatabase

class DefaultTransactionHelper(
    private val briteDatabase: BriteDatabase,
    private val authenticatedRoomDatabase: AuthenticatedRoomDatabase
) : TransactionHelper {

    override fun newBriteDbTransaction(): BriteDatabase.Transaction =
        briteDatabase.newTransaction()

    /**
     * Room's withTransaction extension runs the block and returns its value.
     */
    override suspend fun <R> withRoomTransaction(block: suspend () -> R) =
        authenticatedRoomDatabase.withTransaction(block)
}
