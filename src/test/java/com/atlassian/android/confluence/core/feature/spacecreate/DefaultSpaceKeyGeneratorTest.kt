/*
 * Tests how a space name becomes a suggested key. The key holds upper-case letters only, and words
 * such as "The" can be dropped. In the cases shown, one word gives a prefix or the whole word, and
 * several words give an acronym or the words joined. maxKeyLength caps the result.
 */
package com.atlassian.android.confluence.core.feature.spacecreate

import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultSpaceKeyGeneratorTest {

    private val generator = DefaultSpaceKeyGenerator()

    @Test
    fun oneWordGivesItsFirstSyllableOrTheWholeWordWhicheverIsCloser() {
        assertEquals("CON", generator.generateFrom("Confluence"))
        // "The" is dropped, which leaves the single word "Docs", kept whole.
        assertEquals("DOCS", generator.generateFrom("The Docs"))
        // Surrounding spaces and punctuation are removed and the accent is stripped, so "Café"
        // becomes CAFE.
        assertEquals("CAFE", generator.generateFrom("  Café! "))
        // maxKeyLength 3 caps the key even though desiredKeyLength asks for 10.
        assertEquals("STR", generator.generateFrom("Strength", desiredKeyLength = 10, maxKeyLength = 3))
    }

    @Test
    fun severalWordsGiveAnAcronymUnlessJoiningIsCloser() {
        assertEquals("MTS", generator.generateFrom("My Team Space"))
        // The hyphen does not split words, so the acronym has two letters.
        assertEquals("MT", generator.generateFrom("My team-space"))
        // Here the words are joined whole instead of being reduced to initials.
        assertEquals("QAHUB", generator.generateFrom("QA Hub"))
        // Here "The" is kept and joined with "A".
        assertEquals("THEA", generator.generateFrom("The A"))
    }

    @Test
    fun nothingUsableGivesAnEmptyKey() {
        assertEquals("", generator.generateFrom("!!! ???"))
        // A name made only of small words gives an empty key, like a name with no letters.
        assertEquals("", generator.generateFrom("The Of And"))
    }
}
