package com.atlassian.mobilekit.module.atlaskit.components

/**
 * Splits the avatars into the displayable subset and the extra avatars counted by "extraAvatarCount".
 */
fun List<AvatarGroup.Item>.getDisplayableInformation(maxCount: Int): AvatarDisplayableInfo {
    // On overflow one more avatar is hidden to free a slot for the counter. With 7 avatars and
    // maxCount 5, 3 are hidden and 4 are shown. With exactly 5, all are shown.
    val extraAvatarsToTriggerImageDownloads =
        if (size <= maxCount) 0 else size - maxCount + 1
    val displayableSubSet = subList(0, size - extraAvatarsToTriggerImageDownloads)
    val extraAvatarCount = subList(size - extraAvatarsToTriggerImageDownloads, size)

    return AvatarDisplayableInfo(
        displayableSubSet,
        extraAvatarCount
    )
}
