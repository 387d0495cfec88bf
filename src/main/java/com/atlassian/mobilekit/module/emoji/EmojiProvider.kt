/*
 * Emoji lookup: text search, category lists, and single matches by short name, fallback or id.
 */
package com.atlassian.mobilekit.module.emoji

interface EmojiProvider {
    fun query(text: String?): List<Emoji>

    fun queryByShortName(shortName: String): Emoji?

    fun queryByFallback(fallback: String): Emoji?

    fun queryById(id: String): Emoji?

    fun queryByCategory(category: Category): List<Emoji>
}
