/*
 * Abstracts starting SQLBrite transactions and running suspend blocks inside Room transactions.
 */
package com.atlassian.android.confluence.core.common.internal.data.db

import com.squareup.sqlbrite2.BriteDatabase

interface TransactionHelper {
    fun newBriteDbTransaction(): BriteDatabase.Transaction
    suspend fun <R> withRoomTransaction(block: suspend () -> R): R
}
