/*
 * Defines the fixed set of languages the app offers, each pairing a title and description string
 * resource with a java.util.Locale. ENGLISH_US_SUPPORTED_LANGUAGE is also exposed as the app
 * default, and ALL_SUPPORTED_LANGUAGES gathers them all for lookup and listing.
 */
@file:JvmName("SupportedLanguagesKt")

package com.atlassian.android.confluence.core.feature.account.language.model

import com.atlassian.android.confluence.core.feature.account.R
import java.util.Locale

const val CHINESE_SIMPLIFIED_SCRIPT = "Hans"
const val CHINESE_TRADITIONAL_SCRIPT = "Hant"
/**
 * java.util.Locale has no Russian constant, so it is built from the language code alone, with no
 * country.
 */
val RUSSIAN_LOCALE = Locale("ru")

val ENGLISH_US_SUPPORTED_LANGUAGE = LanguageState.SupportedLanguage(
    title = R.string.language_default_subtitle,
    description = R.string.language_default_description,
    locale = Locale.US
)

val SIMPLIFIED_CHINESE_SUPPORTED_LANGUAGE = LanguageState.SupportedLanguage(
    title = R.string.language_chinese_subtitle,
    description = R.string.language_chinese_description,
    locale = Locale.SIMPLIFIED_CHINESE
)

val ENGLISH_UK_SUPPORTED_LANGUAGE = LanguageState.SupportedLanguage(
    title = R.string.language_english_uk_subtitle,
    description = R.string.language_english_uk_description,
    locale = Locale.UK
)

val GERMAN_SUPPORTED_LANGUAGE = LanguageState.SupportedLanguage(
    title = R.string.language_german_subtitle,
    description = R.string.language_german_description,
    locale = Locale.GERMAN
)

val JAPANESE_SUPPORTED_LANGUAGE = LanguageState.SupportedLanguage(
    title = R.string.language_japanese_subtitle,
    description = R.string.language_japanese_description,
    locale = Locale.JAPANESE
)

val RUSSIAN_SUPPORTED_LANGUAGE = LanguageState.SupportedLanguage(
    title = R.string.language_russian_subtitle,
    description = R.string.language_russian_description,
    locale = RUSSIAN_LOCALE
)

/**
 * This is the same object as the US English entry, not a copy, so the set below holds that
 * language only once.
 */
val APP_DEFAULT_SUPPORTED_LANGUAGE = ENGLISH_US_SUPPORTED_LANGUAGE

/**
 * setOf keeps insertion order, so iteration starts with the app default, then follows the order
 * written here.
 */
val ALL_SUPPORTED_LANGUAGES: Set<LanguageState.SupportedLanguage> = setOf(
    APP_DEFAULT_SUPPORTED_LANGUAGE,
    SIMPLIFIED_CHINESE_SUPPORTED_LANGUAGE,
    ENGLISH_UK_SUPPORTED_LANGUAGE,
    GERMAN_SUPPORTED_LANGUAGE,
    JAPANESE_SUPPORTED_LANGUAGE,
    RUSSIAN_SUPPORTED_LANGUAGE
)
