/*
 * Declares a lookup of a media session of the given token type for a content id.
 */
package com.atlassian.android.confluence.core.common.internal.media.provider

import com.atlassian.android.confluence.core.common.internal.media.ContentMediaSession
import io.reactivex.Single

interface MediaSessionProvider {

    fun requestMediaSession(contentId: String, type: TokenType): Single<ContentMediaSession>
}
