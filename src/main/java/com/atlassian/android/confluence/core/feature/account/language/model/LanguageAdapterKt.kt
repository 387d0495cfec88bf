/*
 * Orders items with selected ones first, each group sorted by desc.
 */
@file:JvmName("LanguageAdapterKt")

package com.atlassian.android.confluence.core.feature.account.language.model

/**
 * This works because the second sortedBy is stable, so desc order survives inside each group and
 * false (selected) sorts before true.
 */
fun Iterable<LanguageItem>.sortLanguages() = sortedBy { it.desc }.sortedBy { !it.selected }
