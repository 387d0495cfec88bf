/*
 * Maps a user profile query result onto a directory Profile and stores the locale as a custom
 * attribute for the locale extension to read back.
 */
@file:JvmName("ProfileProviderKt")

package com.atlassian.android.confluence.core.feature.profile.provider

import com.atlassian.android.confluence.core.feature.profile.UserProfileQuery
import com.atlassian.mobilekit.module.directory.model.Profile

fun UserProfileQuery.Data.toModel(): Profile {
    val spaceId = user?.confluence?.space?.homepage?.id
    val name = user?.displayName

    // Picks the first non-null photo flagged primary; an unset flag counts as false, so with no
    // primary photo the avatar is null.
    val primaryPhotoValue = user?.photos?.filterNotNull()?.filter { it.isPrimary ?: false }?.firstOrNull()

    val primaryEmailValue = user?.emails?.filterNotNull()?.filter { it.isPrimary ?: false }?.firstOrNull()

    val company = user?.companyName
    val position = user?.title

    // A missing user or isActive value counts as inactive, so the profile is not mentionable.
    val isNotMentionable = !(user?.isActive ?: false)

    val locale = user?.locale

    return with(Profile.Builder(spaceId, name)) {
        setAvatarUrl(primaryPhotoValue?.value)
        setTitle(position)
        setPosition(position)
        setLocation(user?.location)
        setCompanyName(company)
        setDepartment(company)
        setEmail(primaryEmailValue?.value)
        setNotMentionable(isNotMentionable)
        setCustomAttributes(mapOf(LOCALE to locale))
        build()
    }
}

val Profile.locale: String?
    get() = customAttributes[LOCALE] as? String

private const val LOCALE = "locale"
