/*
 * Holds the base settings query that DbSettingsClient scopes to each user.
 */
@file:JvmName("DbSettingsClientKt")

package com.atlassian.android.confluence.core.common.db.settings

internal val SELECT = "SELECT * FROM ${DbSettings.TABLE}"
