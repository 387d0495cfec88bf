/*
 * Converts a SimplifiedPerson into a PersonEntity. It takes the id from whichever user variant is
 * present and maps the site permission, logging when that permission is unknown.
 */
@file:JvmName("SimplifiedPersonExtKt")

package com.atlassian.android.confluence.shared.fragment.normalizer

import com.atlassian.android.confluence.core.fragment.SimplifiedPerson
import com.atlassian.android.confluence.core.type.SitePermissionType
import com.atlassian.android.confluence.shared.data.room.ConfluenceSitePermissionType
import com.atlassian.android.confluence.shared.data.room.PersonEntity
import com.atlassian.android.confluence.shared.data.room.toModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "SimplifiedPersonExt"

fun SimplifiedPerson.normalize(siteResolver: (String?) -> String): PersonEntity {
  return PersonEntity(
    id = personId(),
    name = displayName.orEmpty(),
    picUrl = siteResolver(profilePicture?.path),
    sitePermissionType = sitePermissionType()
  )
}

/**
 * Uses the account id of the first variant present, in the order user, known user, unknown user. A
 * present user without an account id throws. With no variant, the id joins name and picture path,
 * such as "Ann//null".
 */
private fun SimplifiedPerson.personId(): String =
  asUser?.let { it.accountId!! }
    ?: asKnownUser?.accountId
      ?: asUnknownUser?.accountId
        ?: "$displayName//${profilePicture?.path}"

/**
 * A missing permission counts as UNKNOWN__. Both branches pass the same value on to toModel; the
 * first branch only adds an error log.
 */
private fun SimplifiedPerson.sitePermissionType(): ConfluenceSitePermissionType =
  (permissionType ?: SitePermissionType.UNKNOWN__).let {
    if (it == SitePermissionType.UNKNOWN__) {
      Sawyer.unsafe.e(TAG, "Unknown site permission type in SitePermission")
      it
    } else {
      it
    }
  }.toModel()
