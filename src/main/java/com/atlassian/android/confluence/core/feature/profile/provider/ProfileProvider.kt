/*
 * Declares the two ways to fetch a profile and maps the profile query's data into a Profile. The
 * locale has no field of its own on Profile, so it is stored under the LOCALE key in
 * customAttributes and read back by the locale extension property. The two sides must use the same
 * key, which the private constant guarantees.
 */
package com.atlassian.android.confluence.core.feature.profile.provider

import com.atlassian.android.confluence.core.feature.profile.UserProfileQuery
import com.atlassian.mobilekit.module.directory.model.Profile

import io.reactivex.Single

private const val LOCALE = "locale"

interface ProfileProvider {
    suspend fun fetchProfile(accountId: String): Profile
    fun fetchProfileFor(accountId: String): Single<Profile>
}

/**
 * A null user yields a Profile built from null values: no home page id, no name, no avatar or
 * email, and notMentionable set to true.
 */
internal fun UserProfileQuery.Data.toModel(): Profile {
    val homepageId = user?.confluence?.space?.homepage?.id
    // The first primary photo and the first primary email are used when present
    val primaryAvatar = (user?.photos ?: emptyList()).filterNotNull().firstOrNull { it.isPrimary ?: false }
    val primaryEmail = (user?.emails ?: emptyList()).filterNotNull().firstOrNull { it.isPrimary ?: false }
    val companyName = user?.companyName
    val title = user?.title
    // Only an explicit isActive of true makes the user mentionable; false or null both mark them
    // as not mentionable.
    val notMentionable = !(user?.isActive ?: false)
    val locale = user?.locale
    return Profile.Builder(
        homepageId,
        user?.displayName
    ).apply {
        avatarUrl = primaryAvatar?.value
        this.title = title
        // The title also fills position, and the company name below also fills department, so both
        // pairs always hold the same value.
        position = title
        location = user?.location
        this.companyName = companyName
        department = companyName
        email = primaryEmail?.value
        this.notMentionable = notMentionable
        // The locale is stored even when it is null, under the same key the locale property reads.
        customAttributes = mapOf(LOCALE to locale)
    }.build()
}

/**
 * Returns null when the attribute is missing or is not a String.
 */
val Profile.locale: String?
    get() = customAttributes[LOCALE] as? String
