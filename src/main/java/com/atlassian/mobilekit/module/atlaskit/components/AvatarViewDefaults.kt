package com.atlassian.mobilekit.module.atlaskit.components

import com.atlassian.mobilekit.module.atlaskit.R

/**
 * Shown while a user's avatar loads, or when it has none.
 */
internal val DEFAULT_AVATAR_RESOURCE = R.drawable.ic_default_avatar

/**
 * Shown while a container's (space, project, ...) avatar loads, or when it has none.
 */
internal val DEFAULT_CONTAINER_RESOURCE = R.drawable.ic_default_container

internal const val AVATAR_LOG_TAG = "AvatarView"
