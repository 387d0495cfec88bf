/*
 * Maps database and REST space records to Space. Neither mapping fills logoUrl, and only the REST
 * mapping copies the home page and watched flag.
 */
@file:JvmName("SpaceKt")

package com.atlassian.android.confluence.core.common.internal.model

import com.atlassian.android.confluence.core.common.db.content.DbSpace
import com.atlassian.android.confluence.core.common.internal.model.rest.space.RestSpace

fun DbSpace.toModel() = Space(
        id,
        key,
        name,
        type,
        null,
        null,
        isWatched
)

/**
 * A missing homepage or currentUser leaves that field null.
 */
fun RestSpace.toModel() = Space(
        id,
        key,
        name,
        type,
        null,
        homepage?.let { SpaceHomePage(it.id, it.title) },
        currentUser?.watched
)
