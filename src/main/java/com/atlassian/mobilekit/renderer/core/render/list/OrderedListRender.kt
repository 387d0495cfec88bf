/*
 * Builds ordered list prefixes: the zero-based index is made one-based and shown as a number at
 * PRIMARY, lower-case letters at SECONDARY and lower-case roman numerals at TERTIARY, always
 * followed by a period, so index 2 gives "3.", "c." or "iii.".
 */
package com.atlassian.mobilekit.renderer.core.render.list

import com.atlassian.mobilekit.renderer.core.BaseRenderer
import java.util.TreeMap

internal class OrderedListRender(renderConfig: BaseRenderer) : ListRender(renderConfig) {
    override fun getPrefix(listNestLevel: ListNestLevel, index: Int) = "${getOrderedRepresentation(listNestLevel, index + 1)}."

    private fun getOrderedRepresentation(listNestLevel: ListNestLevel, index: Int) = when (listNestLevel) {
        ListNestLevel.PRIMARY -> "$index"
        ListNestLevel.SECONDARY -> toCharacter(index)
        ListNestLevel.TERTIARY -> toRoman(index)
    }

    /**
     * Works on a zero-based value in base 26 with at most one leading letter: 26 gives "z", 27
     * gives "aa" and 28 gives "ab" (27 % 26 = 1 gives 'b', 27 / 26 = 1 gives 'a').
     */
    private fun toCharacter(index: Int) = with(index - 1) {
        val character = this % ('z'.toInt() - 'a'.toInt() + 1) // + 1 so that 'a' is included
        val prefix = this / ('z'.toInt() - 'a'.toInt() + 1)
        val builder = StringBuilder()
        if (prefix > 0) {
            builder.append(('a'.toInt() + prefix - 1).toChar())
        }
        builder.append(('a'.toInt() + character).toChar())
        builder.toString()
    }

    private fun toRoman(index: Int): String {
        // The subtractive pairs (900, 400, 90, 40, 9, 4) are keys themselves, so greedy selection
        // yields forms like "iv" rather than "iiii".
        val treeMap: TreeMap<Int, String> = treeMapOf(1000 to "m", 900 to "cm", 500 to "d", 400 to "cd", 100 to "c", 90 to "xc",
            50 to "l", 40 to "xl", 10 to "x", 9 to "ix", 5 to "v", 4 to "iv", 1 to "i")

        // Greedy: takes the largest key not above index and recurses on the rest, so 14 becomes
        // "x" + toRoman(4) = "xiv".
        val less = treeMap.floorKey(index)
        return if (index == less) {
            treeMap[index]!!
        } else {
            treeMap[less]!! + toRoman(index - less)
        }
    }

    private fun <K, V> treeMapOf(vararg pairs: Pair<K, V>): TreeMap<K, V> = TreeMap<K, V>().apply { putAll(pairs) }
}
