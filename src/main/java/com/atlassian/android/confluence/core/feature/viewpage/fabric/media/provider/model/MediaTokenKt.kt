/*
 * Maps a RestMediaToken to MediaToken, replacing null file or collection ID lists with empty
 * lists.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media.provider.model

import com.atlassian.mobile.confluence.rest.model.content.RestMediaToken

fun RestMediaToken.toModel(): MediaToken =
    MediaToken(contentId, token, expiryDateTime, fileIds ?: emptyList(), collectionIds ?: emptyList())
