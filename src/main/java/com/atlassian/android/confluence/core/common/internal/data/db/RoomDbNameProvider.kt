/*
 * Supplies the current database name and a legacy name used for migration.
 */
package com.atlassian.android.confluence.core.common.internal.data.db

interface RoomDbNameProvider {
    fun get(): String
    val legacyName: String
}
