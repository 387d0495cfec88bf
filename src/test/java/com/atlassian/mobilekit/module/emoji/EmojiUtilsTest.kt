package com.atlassian.mobilekit.module.emoji

import org.junit.Assert.assertEquals
import org.junit.Test

class EmojiUtilsTest {

    private fun groups(text: String) = text.toEmojiCodePoints().map { group -> group.joinToString(" ") }

    @Test
    fun codePointsKeepTheirUtf16Span() {
        assertEquals(
            listOf(CodePoint(0x61, 0, 0), CodePoint(0x1F600, 1, 2), CodePoint(0x62, 3, 3)),
            "a\uD83D\uDE00b".toCodePoints()
        )
        assertEquals(listOf(CodePoint(0x61, 1, 1)), "\uDE00a\uD83D".toCodePoints())
    }

    @Test
    fun modifiersJoinersAndFlagsStayWithTheirEmoji() {
        // thumbs up + skin tone, then a separate grinning face
        assertEquals(listOf("1f44d 1f3fd", "1f600"), groups("\uD83D\uDC4D\uD83C\uDFFD\uD83D\uDE00"))
        // man + ZWJ + laptop is one sequence
        assertEquals(listOf("1f468 200d 1f4bb"), groups("\uD83D\uDC68\u200D\uD83D\uDCBB"))
        // two regional indicator pairs are two flags, letters in between are dropped
        assertEquals(
            listOf("1f1fa 1f1f8", "1f1eb 1f1f7"),
            groups("\uD83C\uDDFA\uD83C\uDDF8x\uD83C\uDDEB\uD83C\uDDF7")
        )
        // heart + variation selector
        assertEquals(listOf("2764 fe0f"), groups("\u2764\uFE0F"))
    }

    @Test
    fun tagCharactersFollowOnlyAWavingBlackFlag() {
        val scotland = "\uD83C\uDFF4\uDB40\uDC67\uDB40\uDC62\uDB40\uDC73\uDB40\uDC63\uDB40\uDC74\uDB40\uDC7F"
        assertEquals(listOf("1f3f4 e0067 e0062 e0073 e0063 e0074 e007f"), groups(scotland))
        assertEquals(listOf("1f600"), groups("\uD83D\uDE00\uDB40\uDC67"))
    }
}
