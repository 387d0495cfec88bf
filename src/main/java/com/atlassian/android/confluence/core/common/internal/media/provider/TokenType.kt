package com.atlassian.android.confluence.core.common.internal.media.provider

/**
 * Specifies the type of media session token.
 */
enum class TokenType {
    /**
     * Each value gets its own cache-key suffix in identifierFor.
     */
    Download,

    Upload
}
