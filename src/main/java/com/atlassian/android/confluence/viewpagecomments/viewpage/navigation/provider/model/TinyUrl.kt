package com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.provider.model

private const val BYTE_SIZE = 8
private const val TINY_URL_PATH = "/x/"
private const val ENCODED_LENGTH = 11

/**
 * A Confluence short link, `<site>/x/<code>`: the code is the content id's bytes, least significant first, in
 * base64 with '-' for '/' and '_' for '+', and its trailing 'A's and padding dropped.
 *
 * @throws IllegalArgumentException when the url holds no such code.
 */
class TinyUrl(private val url: String) {

    /**
     * The short link of content [contentId] on the site at [siteUrl].
     */
    constructor(siteUrl: String, contentId: Long) : this(siteUrl.trimEnd('/') + TINY_URL_PATH + encode(contentId))

    val contentId: Long

    init {
        val code = url.substringAfter(TINY_URL_PATH, "")
            .substringBefore('?')
            .substringBefore('#')
            .trimEnd('/')
        require(code.isNotEmpty() && code.length <= ENCODED_LENGTH) { "Not a tiny url" }
        val base64 = code.replace('-', '/').replace('_', '+').padEnd(ENCODED_LENGTH, 'A') + "="
        val bytes = java.util.Base64.getDecoder().decode(base64)
        var id = 0L
        for (i in 0 until minOf(BYTE_SIZE, bytes.size)) {
            id = id or ((bytes[i].toLong() and 0xFF) shl (i * BYTE_SIZE))
        }
        contentId = id
    }

    fun getTinyUrl(): String = url

    private companion object {
        fun encode(contentId: Long): String {
            val bytes = ByteArray(BYTE_SIZE) { i -> (contentId shr (i * BYTE_SIZE)).toByte() }
            return java.util.Base64.getEncoder().encodeToString(bytes)
                .trimEnd('=')
                .trimEnd('A')
                .replace('/', '-')
                .replace('+', '_')
        }
    }
}
