package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.Dao

/**
 * This upserts counts into ReactionCountEntity through ReactionCountUpdate.
 */
@Dao
abstract class ReactionCountUpdateEntityDao : UpsertDao<ReactionCountUpdate>()
