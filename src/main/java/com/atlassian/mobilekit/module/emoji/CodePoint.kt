/*
 * Wraps one code point with its start and end offsets and answers range checks on it.
 */
package com.atlassian.mobilekit.module.emoji

class CodePoint(private val codePoint: Int, val start: Int, val end: Int) {

    val isEmoji: Boolean
        get() = codePoint.isEmoji()

    val isSkinVariation: Boolean
        get() = codePoint in 0x1F3FB..0x1F3FF

    val isZeroWidthJoiner: Boolean
        get() = codePoint == 0x200D

    val isVariationSelector: Boolean
        get() = codePoint in 0xFE00..0xFE0F

    val isRegionalIndicatorSymbol: Boolean
        get() = codePoint in 0x1F1E6..0x1F1FF

    val isWavingBlackFlag: Boolean
        get() = codePoint == 0x1f3F4

    val isTagUnicode: Boolean
        get() = codePoint in 0xE0020..0xE007F

    /**
     * Hex without prefix or padding, for example 0x200D gives "200d".
     */
    fun toHex() = codePoint.toString(16)

    override fun toString(): String {
        return toHex()
    }

    /**
     * Offsets take part in equality, so the same code point at two positions compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is CodePoint && (codePoint == other.codePoint) && (start == other.start) && (end == other.end))
    }

    /**
     * Mixes the code point and both offsets, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = codePoint
        result = 31 * result + start
        result = 31 * result + end
        return result
    }
}
