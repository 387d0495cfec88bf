/*
 * Derives a suggested space key from a free-text name. The name is transliterated, stripped to
 * letters, digits and whitespace, uppercased and split into words. A single word yields either
 * itself or its leading syllable. Several words yield either their concatenation or their
 * initials, whichever length lies closer to the desired length within the maximum. The result is
 * cut to the maximum length.
 */
package com.atlassian.android.confluence.core.feature.spacecreate

import java.util.Locale
import kotlin.math.abs
import kotlin.text.Regex

/**
 * This class attempts to generate a reasonable default space key based on the supplied space name.<br/>
 */
class DefaultSpaceKeyGenerator : SpaceKeyGenerator {

    /**
     * Matches every character other than whitespace and ASCII letters or digits; filterMap deletes
     * these after transliteration.
     */
    private val charBlacklistRegex = Regex("[^\\sa-zA-Z0-9]")
    private val splitRegex = Regex("\\s+")
    /**
     * Compared against already-uppercased words, and dropped only when the words together exceed
     * the desired length.
     */
    private val ignoredWords = setOf("THE", "A", "AN", "AS", "AND", "OF", "OR")
    private val vowelsAndY = setOf('A', 'E', 'I', 'O', 'U', 'Y')
    /**
     * Applied per character before the blacklist regex, so mapped accented letters survive while
     * unmapped non-ASCII letters are removed.
     */
    private val characterMap: Map<Char, Char> = mapOf(
        'Ä' to 'A',
        'Å' to 'A',
        'Æ' to 'A',
        'Ç' to 'C',
        'É' to 'E',
        'Ñ' to 'N',
        'Ö' to 'O',
        'Ü' to 'U',
        'à' to 'a',
        'á' to 'a',
        'â' to 'a',
        'ä' to 'a',
        'å' to 'a',
        'æ' to 'a',
        'ç' to 'c',
        'è' to 'e',
        'é' to 'e',
        'ê' to 'e',
        'ë' to 'e',
        'ì' to 'i',
        'í' to 'i',
        'î' to 'i',
        'ï' to 'i',
        'ñ' to 'n',
        'ò' to 'o',
        'ó' to 'o',
        'ô' to 'o',
        'ö' to 'o',
        'ù' to 'u',
        'ú' to 'u',
        'û' to 'u',
        'ü' to 'u',
        'ÿ' to 'Y'
    )

    /**
     * @return A sanitized key, based on key length and name, or an empty string if no key can be generated
     */
    override fun generateFrom(name: String, desiredKeyLength: Int, maxKeyLength: Int): String {
        val sanitizedName = filterMap(name)

        if (sanitizedName.isEmpty()) {
            // No allowable characters remain after filtering
            return ""
        }

        val words = splitIntoWords(sanitizedName, desiredKeyLength)

        // Words can be empty when every word was an ignored one, e.g. THE A with desired length 1.
        // The final take also caps acronyms of many words, which skip the maximum check.
        return if (words.isEmpty())
            ""
        else
            (when (words.size) {
                1 -> {
                    val word = words.first()
                    // Example: CONFLUENCE with desired 3 and max 10 gives syllable CON; distance 7
                    // versus 0 picks CON, and ties also pick the syllable.
                    val firstSyllable = getFirstSyllable(word)
                    if (
                        word.length > maxKeyLength ||
                        abs(word.length - desiredKeyLength) >= abs(firstSyllable.length - desiredKeyLength)
                    ) firstSyllable
                    else word
                }
                else -> {
                    val joinedWord = getTotalLength(words)
                    val acronym = createAcronym(words)
                    // Ties favour the acronym: MY SPACE with desired 3 has joined length 7
                    // (distance 4) against MS (distance 1), so MS is returned.
                    if (
                        joinedWord <= maxKeyLength &&
                        abs(joinedWord - desiredKeyLength) < abs(acronym.length - desiredKeyLength)
                    ) words.joinToString(separator = "")
                    else acronym
                }
            }).take(maxKeyLength)
    }

    private fun filterMap(name: String): String {
        val working = name.trim().toCharArray()
        working.indices.forEach {
            working[it] = characterMap[working[it]]?.let { altChar -> altChar } ?: working[it]
        }
        return String(working)
            .replace(charBlacklistRegex, "")
            .uppercase(Locale.ROOT)
    }

    private fun splitIntoWords(name: String, desiredKeyLength: Int): List<String> {
        val nameSplit = name.split(splitRegex).filter { it.isNotEmpty() }

        // A desired length of zero or less never removes filler words.
        return if (desiredKeyLength > 0 && getTotalLength(nameSplit) > desiredKeyLength) {
            removeIgnoredWords(nameSplit)
        } else {
            nameSplit
        }
    }

    private fun removeIgnoredWords(nameSplit: List<String>): List<String> {
        val result = mutableListOf<String>()

        nameSplit.forEach { word ->
            if (!ignoredWords.contains(word)) {
                result.add(word)
            }
        }
        return result.toList()
    }

    private fun isVowelOrY(char: Char): Boolean {
        return vowelsAndY.contains(char)
    }

    private fun getTotalLength(nameSplit: List<String>) = nameSplit.map { it.length }.sum()

    private fun createAcronym(nameSplit: List<String>) = nameSplit.map { it[0] }.joinToString(separator = "")

    /**
     * Returns the segment of input up to and including the first character that is not a vowel or Y
     * and follows a vowel or Y (if exists)
     */
    private fun getFirstSyllable(word: String): String {
        var foundFirstVowelOrY = false
        word.indices.forEach {
            if (isVowelOrY(word[it])) {
                foundFirstVowelOrY = true
            } else {
                if (foundFirstVowelOrY)
                    // Cuts after the first consonant that follows a vowel or Y, so STRENGTH gives
                    // STREN. A word with no such consonant is returned whole.
                    return word.substring(0, it + 1)
            }
        }
        return word
    }
}
