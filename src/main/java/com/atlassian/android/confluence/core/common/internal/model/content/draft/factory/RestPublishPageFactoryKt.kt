/*
 * Builds REST restriction and body-storage objects from draft data. createRestPageRestrictions
 * splits user restrictions into read and update groups and fills any empty group with an empty
 * restriction. createRestContentStorage wraps a draft body with its representation name and an
 * optional content id, and DefaultRestPublishPageFactory uses it.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft.factory

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftBody
import com.atlassian.android.confluence.core.common.internal.model.content.draft.RestrictionType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.UserRestriction
import com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction.RestMappedRestrictions
import com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction.RestPageRestrictions
import com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction.RestRestriction
import com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction.RestRestrictionUser
import com.atlassian.mobile.confluence.rest.model.content.RestContentRepresentation
import com.atlassian.mobile.confluence.rest.model.content.RestContentStorage
import com.atlassian.mobile.confluence.rest.model.content.RestPublishContentId

import java.util.Locale

fun createRestPageRestrictions(userRestrictions: List<UserRestriction>): RestPageRestrictions {

    val updateRestrictions = arrayListOf<RestRestrictionUser.RestUpdateRestrictionUser>()
    val otherRestrictions = arrayListOf<RestRestrictionUser.RestUpdateRestrictionUser>()

    userRestrictions.forEach {
        val restUpdateRestrictionUser = RestRestrictionUser.RestUpdateRestrictionUser(it.user.accountId)
        // Only UPDATE goes to the update list, and every other restriction type is treated as
        // read. Group restrictions are not taken as input, so both group lists stay empty.
        when (it.restrictionType) {
            RestrictionType.UPDATE -> updateRestrictions.add(restUpdateRestrictionUser)
            else -> otherRestrictions.add(restUpdateRestrictionUser)
        }
    }

    // A side with no users still gets a RestRestriction with two empty lists rather than null. For
    // example, one UPDATE user yields an empty read side and an update side holding that user's
    // account id.
    return RestPageRestrictions(
        read = when {
            otherRestrictions.isEmpty() -> emptyRestRestriction()
            else -> RestRestriction(RestMappedRestrictions(otherRestrictions, emptyList()))
        },
        update = when {
            updateRestrictions.isEmpty() -> emptyRestRestriction()
            else -> RestRestriction(RestMappedRestrictions(updateRestrictions, emptyList()))
        }
    )
}

private fun emptyRestRestriction(): RestRestriction =
    RestRestriction(RestMappedRestrictions(emptyList(), emptyList()))

fun createRestContentStorage(remotePageId: Long, body: DraftBody): RestContentStorage {
    // A remote page id of -1 marks a page with no remote id, so no publishContentId is sent.
    val contentId: RestPublishContentId? = if (remotePageId == -1L) {
        null
    } else {
        RestPublishContentId(remotePageId)
    }

    // The representation is the enum constant name lowercased with Locale.ROOT, so
    // ATLAS_DOC_FORMAT becomes "atlas_doc_format" whatever the device locale is.
    return when (body) {
        is DraftBody.HtmlBody -> RestContentStorage(
            value = body.value,
            representation = RestContentRepresentation.EDITOR.name.lowercase(Locale.ROOT),
            publishContentId = contentId
        )
        is DraftBody.AdfBody -> RestContentStorage(
            value = body.value,
            representation = RestContentRepresentation.ATLAS_DOC_FORMAT.name.lowercase(Locale.ROOT),
            publishContentId = contentId
        )
    }
}
