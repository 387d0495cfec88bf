/*
 * Gives Room access to the settings table and returns Rx types; every update targets the row whose
 * id equals PRIMARY_KEY.
 */
package com.atlassian.android.confluence.core.common.db.settings

import androidx.room.Dao
import androidx.room.Query
import androidx.room.SkipQueryVerification

import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Performs DB operations on settings table.
 */
@Dao
interface SettingsEntityDao {

    /**
     * Inserts the default settings row if none exists yet.
     */
    @SkipQueryVerification
    @Query(SettingsEntity.DEFAULT_INSERT)
    fun insertDefaultSettings(): Completable

    /**
     * The Maybe completes empty when the table has no row, for example before
     * insertDefaultSettings runs.
     */
    @Query("SELECT * FROM ${SettingsEntity.TABLE_NAME} LIMIT 1")
    fun fetchSettings(): Maybe<SettingsEntity>

    /**
     * If no row has id PRIMARY_KEY, nothing changes and the query itself raises no error.
     */
    @Query("UPDATE ${SettingsEntity.TABLE_NAME} SET soundType = :soundType, soundPath = :soundPath WHERE id = ${SettingsEntity.PRIMARY_KEY}")
    fun updateSoundSettings(soundType: String, soundPath: String?): Completable

    @Query("UPDATE ${SettingsEntity.TABLE_NAME} SET isVibrate = :isVibrate WHERE id = ${SettingsEntity.PRIMARY_KEY}")
    fun updateVibrate(isVibrate: Boolean): Completable
}
