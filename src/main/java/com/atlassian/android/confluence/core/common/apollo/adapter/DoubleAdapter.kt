/*
 * Maps a GraphQL custom scalar to Double: it writes a number and reads either a JSON number or a
 * numeric string.
 */
package com.atlassian.android.confluence.core.common.apollo.adapter

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

internal class DoubleAdapter : CustomTypeAdapter<Double> {
    override fun encode(value: Double): CustomTypeValue<Number> = CustomTypeValue.GraphQLNumber(value)

    /**
     * A string such as "3.5" gives 3.5, and a non-numeric string throws NumberFormatException. Any
     * other value kind throws IllegalArgumentException.
     */
    override fun decode(value: CustomTypeValue<*>): Double = when (value) {
        is CustomTypeValue.GraphQLNumber -> value.value.toDouble()
        is CustomTypeValue.GraphQLString -> value.value.toDouble()
        else -> throw IllegalArgumentException("Can't decode: $value into Double")
    }
}
