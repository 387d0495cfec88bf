/*
 * Defines the fixed set of languages the app offers. Each entry pairs a title and a description
 * string resource with the Locale it stands for, and ALL_SUPPORTED_LANGUAGES gathers every entry
 * into one ordered set. SupportedLanguage is a data class, so entries compare by all three fields,
 * and finding an entry by equality needs an exact Locale match.
 */
package com.atlassian.android.confluence.core.feature.account.language.model

import com.atlassian.android.confluence.core.feature.account.R

import java.util.Locale

/** The script subtag for simplified Chinese. */
const val CHINESE_SIMPLIFIED_SCRIPT = "Hans"

/** The script subtag for traditional Chinese. */
const val CHINESE_TRADITIONAL_SCRIPT = "Hant"

/**
 * A locale built from a language code alone has an empty country, so Locale("ru") does not equal
 * ru_RU or any other regional Russian locale; only an identical language, country and variant
 * compare equal.
 */
val RUSSIAN_LOCALE = Locale("ru")
val SWEDEN_LOCALE = Locale("sv")
val POLISH_LOCALE = Locale("pl")
val SPANISH_LOCALE = Locale("es")
val DUTCH_LOCALE = Locale("nl")
/**
 * Portuguese and Norwegian carry a country, so they equal only pt_BR and nb_NO, not plain pt or
 * nb.
 */
val PORTUGUESE_LOCALE = Locale("pt", "BR")
val CZECH_LOCALE = Locale("cs")
val FINNISH_LOCALE = Locale("fi")
val HUNGARIAN_LOCALE = Locale("hu")
val DANISH_LOCALE = Locale("da")
val NORWEGIAN_LOCALE = Locale("nb", "NO")

/**
 * Locale.US makes this entry en_US, distinct from the en_GB entry below. It uses the default
 * subtitle and description resources, and APP_DEFAULT_SUPPORTED_LANGUAGE refers to this same
 * instance.
 */
val ENGLISH_US_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_default_subtitle,
        R.string.language_default_description,
        Locale.US
    )

/**
 * Locale.SIMPLIFIED_CHINESE is zh with country CN and no script subtag, so it does not equal a
 * locale carrying CHINESE_SIMPLIFIED_SCRIPT.
 */
val SIMPLIFIED_CHINESE_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_chinese_subtitle,
        R.string.language_chinese_description,
        Locale.SIMPLIFIED_CHINESE
    )

val ENGLISH_UK_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_english_uk_subtitle,
        R.string.language_english_uk_description,
        Locale.UK
    )

val GERMAN_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_german_subtitle,
        R.string.language_german_description,
        Locale.GERMAN
    )

val JAPANESE_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_japanese_subtitle,
        R.string.language_japanese_description,
        Locale.JAPANESE
    )

val RUSSIAN_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_russian_subtitle,
        R.string.language_russian_description,
        RUSSIAN_LOCALE
    )

val SWEDEN_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_sweden_subtitle,
        R.string.language_sweden_description,
        SWEDEN_LOCALE
    )

val POLISH_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_polish_subtitle,
        R.string.language_polish_description,
        POLISH_LOCALE
    )

val FRENCH_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_french_subtitle,
        R.string.language_french_description,
        Locale.FRENCH
    )

val SPANISH_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_spanish_subtitle,
        R.string.language_spanish_description,
        SPANISH_LOCALE
    )

val DUTCH_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_dutch_subtitle,
        R.string.language_dutch_description,
        DUTCH_LOCALE
    )

val PORTUGUESE_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_portuguese_subtitle,
        R.string.language_portuguese_description,
        PORTUGUESE_LOCALE
    )

val CZECH_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_czech_subtitle,
        R.string.language_czech_description,
        CZECH_LOCALE
    )

val FINNISH_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_finnish_subtitle,
        R.string.language_finnish_description,
        FINNISH_LOCALE
    )

val KOREAN_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_korean_subtitle,
        R.string.language_korean_description,
        Locale.KOREAN
    )

val ITALIAN_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_italian_subtitle,
        R.string.language_italian_description,
        Locale.ITALIAN
    )

val HUNGARIAN_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_hungarian_subtitle,
        R.string.language_hungarian_description,
        HUNGARIAN_LOCALE
    )

val DANISH_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_danish_subtitle,
        R.string.language_danish_description,
        DANISH_LOCALE
    )

val NORWEGIAN_SUPPORTED_LANGUAGE =
    LanguageState.SupportedLanguage(
        R.string.language_norwegian_subtitle,
        R.string.language_norwegian_description,
        NORWEGIAN_LOCALE
    )

/**
 * An alias, not a copy: it is the same object as ENGLISH_US_SUPPORTED_LANGUAGE, so pointing it
 * elsewhere changes both the default and the first member of ALL_SUPPORTED_LANGUAGES.
 */
val APP_DEFAULT_SUPPORTED_LANGUAGE = ENGLISH_US_SUPPORTED_LANGUAGE

/**
 * setOf keeps insertion order, so iteration yields these 19 entries as listed, with the default
 * first. Duplicates collapse by data-class equality: listing ENGLISH_US_SUPPORTED_LANGUAGE here
 * again would leave the count at 19. A new entry declared above must also be added here, or it is
 * absent from this set.
 */
val ALL_SUPPORTED_LANGUAGES =
    setOf(
        APP_DEFAULT_SUPPORTED_LANGUAGE,
        SIMPLIFIED_CHINESE_SUPPORTED_LANGUAGE,
        ENGLISH_UK_SUPPORTED_LANGUAGE,
        GERMAN_SUPPORTED_LANGUAGE,
        JAPANESE_SUPPORTED_LANGUAGE,
        RUSSIAN_SUPPORTED_LANGUAGE,
        SWEDEN_SUPPORTED_LANGUAGE,
        POLISH_SUPPORTED_LANGUAGE,
        FRENCH_SUPPORTED_LANGUAGE,
        SPANISH_SUPPORTED_LANGUAGE,
        DUTCH_SUPPORTED_LANGUAGE,
        PORTUGUESE_SUPPORTED_LANGUAGE,
        CZECH_SUPPORTED_LANGUAGE,
        FINNISH_SUPPORTED_LANGUAGE,
        KOREAN_SUPPORTED_LANGUAGE,
        ITALIAN_SUPPORTED_LANGUAGE,
        HUNGARIAN_SUPPORTED_LANGUAGE,
        DANISH_SUPPORTED_LANGUAGE,
        NORWEGIAN_SUPPORTED_LANGUAGE
    )
