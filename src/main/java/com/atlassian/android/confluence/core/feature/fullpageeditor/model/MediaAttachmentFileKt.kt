/*
 * Converts a MediaAttachmentFile into a Gson JSON tree; a default Gson omits null fields.
 */
@file:JvmName("MediaAttachmentFileKt")

package com.atlassian.android.confluence.core.feature.fullpageeditor.model

import com.google.gson.Gson
import com.google.gson.JsonElement

fun MediaAttachmentFile.toJson(): JsonElement = Gson().toJsonTree(this)
