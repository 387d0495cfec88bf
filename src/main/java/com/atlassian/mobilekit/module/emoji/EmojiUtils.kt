/*
 * Splits text into Unicode code points that remember their char positions, then groups those code
 * points into emoji sequences; the CharSequence overload just chains the two steps. A separate Int
 * check tests whether a value lies in one of several emoji blocks.
 */
@file:JvmName("EmojiUtils")

package com.atlassian.mobilekit.module.emoji

import java.util.LinkedList

fun CharSequence.toEmojiCodePoints(): List<List<CodePoint>> =
        toCodePoints().toEmojiCodePoints()

/**
 * Each CodePoint records the inclusive char range it came from: a plain char has start equal to
 * end, while a surrogate pair spans two chars. For "a" followed by U+1F600 the result is (0x61,
 * 0..0) and (0x1F600, 1..2).
 */
fun CharSequence.toCodePoints(): List<CodePoint> {
    var i = 0
    val codePoints = mutableListOf<CodePoint>()

    while (i < this.length) {
        val c = this[i]

        if (!c.isSurrogate()) {
            codePoints.add(CodePoint(codePoint = c.toInt(), start = i, end = i))
        } else if (Character.isHighSurrogate(c)) {
            // A high surrogate in the last position, and any low surrogate without a high one
            // before it, produce no code point.
            if (i + 1 < this.length) {
                codePoints.add(CodePoint(codePoint = Character.toCodePoint(c, this[i + 1]), start = i, end = i + 1))
                // Skips the low surrogate, so with the increment below the loop moves two chars.
                i += 1
            }
        }
        i += 1
    }

    return codePoints.toList()
}

// Groups code points into emoji sequences: modifiers, joiners, tag sequences and flag pairs
// stay with the emoji they belong to.
fun List<CodePoint>.toEmojiCodePoints(): List<List<CodePoint>> {
    val emojis = mutableListOf<List<CodePoint>>()
    val buffer = LinkedList<CodePoint>()

    // Branches are tested in order and the first match wins; a code point matching none of them is
    // dropped.
    forEach { codePoint ->
        when {
            codePoint.isSkinVariation -> buffer.offer(codePoint)
            codePoint.isZeroWidthJoiner -> buffer.offer(codePoint)
            codePoint.isVariationSelector -> buffer.offer(codePoint)
            codePoint.isTagUnicode -> {
                // Tag code points are kept only after a waving black flag or another tag; anywhere
                // else they are discarded.
                if (buffer.isNotEmpty() && (buffer.last.isWavingBlackFlag || buffer.last.isTagUnicode)) {
                    buffer.offer(codePoint)
                }
            }

            codePoint.isRegionalIndicatorSymbol -> {
                when {
                    buffer.isEmpty() -> buffer.offer(codePoint)
                    // The second indicator closes the flag at once, so a third indicator starts a
                    // new pair.
                    buffer.last.isRegionalIndicatorSymbol -> {
                        buffer.offer(codePoint)
                        emojis.add(buffer.toList())
                        buffer.clear()
                    }
                    else -> {
                        emojis.add(buffer.toList())
                        buffer.clear()
                        buffer.offer(codePoint)
                    }
                }
            }

            codePoint.isEmoji -> {
                // A new emoji flushes the current group unless that group ends with a zero-width
                // joiner, in which case the emoji joins the sequence.
                if (buffer.isNotEmpty() && !buffer.last.isZeroWidthJoiner) {
                    emojis.add(buffer.toList())
                    buffer.clear()
                }
                buffer.offer(codePoint)
            }
        }
    }

    if (buffer.isNotEmpty()) {
        emojis.add(buffer.toList())
    }

    return emojis.toList()
}

/**
 * For example 0x1F600 falls in the first range, while 0x1FA00 matches none and gives false.
 */
fun Int.isEmoji(): Boolean =
        this in 0x1F600..0x1F64F || // Emoticons
        this in 0x1F300..0x1F5FF || // Misc	Symbols and Pictographs
        this in 0x1F680..0x1F6FF || // Transport and Map
        this in 0x2600..0x26FF ||  // Misc symbols
        this in 0x2700..0x27BF ||  // Dingbats
        this in 0x1F900..0x1F9FF
