/*
 * Holds helpers for the create-space handler: the tag used in error reporting, trimming of the
 * request, and conversion of a created Space into the TreeSpace form written to the legacy cache.
 */
@file:JvmName("CreateSpaceEffectHandlerKt")

package com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler

import androidx.annotation.VisibleForTesting
import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateRequest
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace
import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpaceType

internal const val TAG = "CreateSpaceEffectHandler"

/**
 * Only key and name are trimmed and the other fields are copied unchanged; for example, a key of "
 * AB " becomes "AB".
 */
@VisibleForTesting
internal fun SpaceCreateRequest.trim() = copy(key = key.trim(), name = name.trim())

/**
 * Throws NullPointerException if id or homepage is null; a null type becomes an empty string, the
 * logo URL is always empty, and the space is marked recent and unwatched.
 */
internal fun Space.toTreeSpace() =
    TreeSpace(
        id = id!!,
        key = key,
        name = name,
        type = type ?: "",
        logoUrl = "",
        homePage = TreePage(
            homepage!!.id,
            null,
            homepage?.title ?: "",
            false,
            ContentType.PAGE,
            true,
            key
        ),
        treeSpaceType = TreeSpaceType.RECENT,
        watched = false
    )
