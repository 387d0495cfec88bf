/*
 * Holds the avatars to draw and, as a list, the extra ones behind the count.
 */
package com.atlassian.mobilekit.module.atlaskit.components

data class AvatarDisplayableInfo(
    val displayableSubset: List<AvatarGroup.Item>,
    val extraAvatarCount: List<AvatarGroup.Item>
)
