/*
 * Holds an in-memory emoji catalogue and answers lookups and text searches over it. The
 * constructor copies and sorts the emojis, then fills every index in one pass; nothing changes
 * them afterwards. Frequent ids, given in rank order, put their emojis at the front of getAll and
 * in a rank-keyed index. query splits text into tokens, runs queryByName per token and intersects
 * the lists, while the queryBy* lookups return the first hit from one exact index.
 */
package com.atlassian.mobilekit.module.emoji

import android.util.Pair
import com.atlassian.mobilekit.module.emoji.cache.Index
import com.atlassian.mobilekit.module.emoji.cache.MapIndex
import com.atlassian.mobilekit.module.emoji.cache.StringPrefixIndex
import java.util.Collections
import java.util.TreeSet
import java.util.regex.Pattern

open class BaseEmojiProvider(emojis: List<Emoji>?, frequent: List<String>? = emptyList()) : EmojiProvider {

    private val emojis: MutableList<Emoji> = mutableListOf()
    private val searchableEmojis: MutableList<Emoji> = mutableListOf()
    /**
     * Keyed by the full shortName, colons included, so queryByName looks it up as ":query:".
     */
    private val shortNameIndex: Index<String, Emoji> = MapIndex()
    private val shortNamePrefix: Index<String, Emoji> = StringPrefixIndex()
    /**
     * This index, idIndex and fallbackIndex also hold non-searchable emojis and skin variants, for
     * exact lookups only.
     */
    private val shortNameExactIndex: Index<String, Emoji> = MapIndex()
    private val idIndex: Index<String, Emoji> = MapIndex()
    private val fallbackIndex: Index<String, Emoji> = MapIndex()
    private val categoryIndex: Index<Category, Emoji> = MapIndex()
    private val nameIndex: Index<String, Emoji> = StringPrefixIndex()
    /**
     * Frequent emojis by name prefix, paired with their rank among the matched frequent ids.
     */
    private val frequentIndex: Index<String, Pair<Emoji, Int>> = StringPrefixIndex()
    private val asciiIndex: Index<String, Emoji> = MapIndex()

    init {
        this.emojis.addAll(emojis ?: emptyList())
        this.emojis.sortWith(EmojiComparator())
        this.buildIndexes(frequent ?: emptyList())
    }

    open fun getAll(): List<Emoji> = searchableEmojis

    private fun buildIndexes(frequent: List<String>) {
        // LinkedHashMap keeps the caller's frequency order; values stay null until an emoji with
        // that id is found, and unmatched ids are dropped later.
        val tempFrequentMap: MutableMap<String, Emoji?> = LinkedHashMap()
        frequent.forEach { tempFrequentMap.put(it, null) }

        val searchableEmojis = mutableListOf<Emoji>()

        emojis.forEach { emoji ->
            if (tempFrequentMap.containsKey(emoji.id)) {
                tempFrequentMap[emoji.id] = emoji
            }

            if (emoji.isSearchable) {
                val shortName = emoji.shortName
                val cutDownShortName = cutColons(shortName)

                shortNameIndex.put(shortName, emoji)
                shortNamePrefix.put(cutDownShortName, emoji)
                nameIndex.put(emoji.name, emoji)
                categoryIndex.put(emoji.category, emoji)
                emoji.ascii.forEach { asciiIndex.put(it, emoji) }

                // Frequent emojis are skipped here because initFrequentEmojis adds them first, so
                // getAll lists each once, ahead of the rest.
                if (!tempFrequentMap.containsKey(emoji.id)) {
                    searchableEmojis.add(emoji)
                }
            }

            addToExplicitIndexes(emoji)

            // Variants other than the emoji itself are reachable by id, shortName or fallback but
            // not by search.
            emoji.skinVariants
                .filterNot { it === emoji }
                .forEach { variation -> addToExplicitIndexes(variation) }
        }

        // Must run before the addAll below so frequent emojis lead searchableEmojis.
        initFrequentEmojis(tempFrequentMap)
        this.searchableEmojis.addAll(searchableEmojis)
    }

    private fun initFrequentEmojis(frequent: Map<String, Emoji?>) {
        // Ranks count only matched ids: for frequent [a, b, c] with no emoji b, a gets 0 and c
        // gets 1. Frequent emojis are added even when not searchable.
        frequent.values.filterNotNull().forEachIndexed { index, emoji ->
            this.searchableEmojis.add(emoji)
            this.frequentIndex.put(emoji.name, Pair(emoji, index))
            this.categoryIndex.put(Category.FREQUENT, emoji)
        }
    }

    private fun addToExplicitIndexes(emoji: Emoji) {
        shortNameExactIndex.put(emoji.shortName, emoji)
        idIndex.put(emoji.id, emoji)

        val fallback = emoji.fallback
        if (fallback?.isNotEmpty() == true) {
            fallbackIndex.put(fallback, emoji)
        }
    }

    open fun queryByName(query: String): List<Emoji> {
        // Insertion-ordered set: earlier groups keep their place and later duplicates are ignored.
        val results = mutableSetOf<Emoji>()

        // frequent emojis take precedence
        appendFrequentEmojis(results, query)

        // exact shortName match
        appendAll(results, shortNameIndex.select(":$query:"))

        // other emojis have their shortNames indexed without colons
        appendAll(results, shortNamePrefix.select(query))

        // remaining matches
        appendAll(results, nameIndex.select(query))

        return ArrayList(results)
    }

    private fun appendFrequentEmojis(results: MutableSet<Emoji>, query: String) {
        // Hits are sorted by rank, so the most frequent matching emoji comes first.
        val sortedFrequent = mutableListOf<Pair<Emoji, Int>>().apply {
            frequentIndex.select(query).forEach {
                addAll(it)
            }

            sortWith(EmojiComparatorByFrequency())
        }

        sortedFrequent.forEach {
            results.add(it.first)
        }
    }

    private fun appendAll(results: MutableSet<Emoji>, input: Collection<List<Emoji>>) {
        // Within one group, hits from all buckets are merged and sorted by EmojiComparator before
        // joining the results.
        val intermediateSet: MutableSet<Emoji> = TreeSet(EmojiComparator())
        input.forEach {
            intermediateSet.addAll(it)
        }
        results.addAll(intermediateSet)
    }

    override fun queryByShortName(shortName: String): Emoji? {
        return getFirstOrNull(shortName, shortNameExactIndex)
    }

    private fun <T> getFirstOrNull(value: T, index: Index<T, Emoji>): Emoji? {
        val lists = index.select(value)
        // Takes the first emoji of the first bucket; null when nothing matches or that bucket is
        // empty.
        return if (lists.isNullOrEmpty()) null else lists.iterator().next()?.firstOrNull()
    }

    override fun queryById(id: String): Emoji? {
        return getFirstOrNull(id, idIndex)
    }

    override fun queryByFallback(fallback: String): Emoji? {
        return getFirstOrNull(fallback, fallbackIndex)
    }

    override fun queryByCategory(category: Category): List<Emoji> = categoryIndex.get(category)?.let { Collections.unmodifiableList(it) }.orEmpty()

    open fun queryByAscii(ascii: String): Emoji? {
        // Tries the text as given, then with a leading colon: "D" checks "D", then ":D".
        val withColons = ":$ascii"
        return getFirstOrNull(ascii, asciiIndex) ?: getFirstOrNull(withColons, asciiIndex)
    }

    override fun query(query: String?): List<Emoji> {
        // Blank or null text returns all searchable emojis; an ascii match then wins outright and
        // skips name search.
        if (query.isNullOrBlank()) {
            return getAll()
        }

        queryByAscii(query)?.also { return listOf(it) }

        // "thumbs_up" becomes [thumbs, up]; text of only separators, such as "-", splits to
        // nothing.
        val tokens = tokenizer.split(query)
        val matches = ArrayList<List<Emoji>>(tokens.size)
        for (token in tokens) {
            matches.add(queryByName(token))
        }

        // no tokens - nothing to match
        if (matches.isEmpty()) return emptyList()

        // find an intersection of sets
        var baseSet = matches.first()
        // Keeps emojis matching every token, in the order of the first token's results.
        for (i in 1 until matches.size) {
            baseSet = baseSet.intersect(matches[i]).toList()
        }
        return baseSet
    }

    private class EmojiComparator : Comparator<Emoji> {
        /**
         * Higher type ordinal sorts first; order and category ordinal then sort ascending.
         */
        override fun compare(o1: Emoji, o2: Emoji): Int {
            // 1. first order emojis by type
            var result = o2.type.ordinal - o1.type.ordinal
            if (result != 0) {
                return result
            }

            // 2. order by the order property
            result = o1.order - o2.order
            if (result != 0) {
                return result
            }

            // 3. order by category
            return o1.category.ordinal - o2.category.ordinal
        }
    }

    private class EmojiComparatorByFrequency : Comparator<Pair<Emoji, Int>> {
        override fun compare(o1: Pair<Emoji, Int>, o2: Pair<Emoji, Int>): Int {
            // Lower rank, meaning earlier in the frequent list, sorts first.
            return o1.second - o2.second
        }
    }

    companion object {

        private val tokenizer = Pattern.compile("\\s|_|-")

        @JvmStatic
        fun cutColons(shortName: String): String {
            // ":smile:" becomes "smile"; "::" stays unchanged because the length check needs at
            // least one character between colons.
            return if (withinColons(shortName)) shortName.substring(1, shortName.length - 1) else shortName
        }

        private fun withinColons(shortName: String): Boolean {
            return shortName.first() == ':' && shortName.length > 2 && shortName.last() == ':'
        }
    }
}
