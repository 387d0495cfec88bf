/*
 * Merges five typed attribute lists into a single map.
 */
@file:JvmName("TapAttributesProviderKt")

package com.atlassian.android.confluence.core.common.internal.featureflag.provider

import com.atlassian.android.confluence.core.common.internal.featureflags.TapAttributesQuery

internal fun mapAttributes(attributes: TapAttributesQuery.TapAttributes): Map<String, Any> {
    val stringValues = attributes.stringValues.map { it.key to it.value }
    val booleanValues = attributes.booleanValues.map { it.key to it.value }
    val numberValues = attributes.numberValues.map { it.key to it.value }
    val numberValuesList = attributes.numberValuesList.map { it.key to it.value }
    val stringValuesList = attributes.stringValuesList.map { it.key to it.value }
    // toMap keeps the last value for each key, so list order settles duplicates: a key in both
    // stringValues and stringValuesList ends up with the stringValuesList value. If all five lists
    // are empty, the result is an empty map.
    return listOf(stringValues, booleanValues, numberValues, numberValuesList, stringValuesList)
        .flatten()
        .toMap()
}
