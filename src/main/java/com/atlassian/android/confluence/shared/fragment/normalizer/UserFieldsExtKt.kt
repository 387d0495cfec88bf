/*
 * Builds a PersonEntity from UserFields with the same id rules as the SimplifiedPerson normalizer,
 * but never reads a permission.
 */
@file:JvmName("UserFieldsExtKt")

package com.atlassian.android.confluence.shared.fragment.normalizer

import com.atlassian.android.confluence.core.fragment.UserFields
import com.atlassian.android.confluence.shared.data.room.ConfluenceSitePermissionType
import com.atlassian.android.confluence.shared.data.room.PersonEntity

/**
 * Covers only a minimum list of fields; the site permission type is always UNKNOWN__.
 */
fun UserFields.normalize(
  siteResolver: (String?) -> String
): PersonEntity =
  PersonEntity(
    id = personId(),
    name = displayName.orEmpty(),
    picUrl = siteResolver(profilePicture?.path),
    sitePermissionType = ConfluenceSitePermissionType.UNKNOWN__
  )

/**
 * The fallback id joins display name and picture path, such as "Ann//pic.png". A present user
 * variant without an account id throws.
 */
private fun UserFields.personId(): String =
  asUser?.let { it.accountId!! }
    ?: asKnownUser?.accountId
      ?: asUnknownUser?.accountId
        ?: "$displayName//${profilePicture?.path}"
