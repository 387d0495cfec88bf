/*
 * Runs a block in a SQLBrite transaction and marks it successful only if the block returns
 * normally.
 */
@file:JvmName("TransactionHelperKt")

package com.atlassian.android.confluence.core.common.internal.data.db

inline fun TransactionHelper.inBriteTransaction(transaction: () -> Unit) {
    newBriteDbTransaction().use {
        transaction()
        it.markSuccessful()
    }
}
