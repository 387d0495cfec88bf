/*
 * Carries only a page's id, content type and public flag, a smaller set than PageMetadataUpdate.
 */
package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

data class PageRestrictionsUpdate(
    val id: Long,
    val contentType: String,
    val isPublic: Boolean
) : Normalizable
