package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao

/**
 * Upsert-only DAO for PersonMinimal rows, with no queries of its own.
 */
@Dao
abstract class PersonMinimalDao : UpsertDao<PersonMinimal>()
