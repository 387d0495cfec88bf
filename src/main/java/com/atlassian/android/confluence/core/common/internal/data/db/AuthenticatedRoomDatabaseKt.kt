/*
 * Lists stored schema versions that Room rebuilds instead of migrating.
 */
@file:JvmName("AuthenticatedRoomDatabaseKt")

package com.atlassian.android.confluence.core.common.internal.data.db

val VERSIONS_WITHOUT_MIGRATIONS = intArrayOf(1, 2, 3, 4)
