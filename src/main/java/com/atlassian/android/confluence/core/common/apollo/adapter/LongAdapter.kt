/*
 * Maps a GraphQL custom scalar to Long: it writes a number and reads a JSON number or a numeric
 * string.
 */
package com.atlassian.android.confluence.core.common.apollo.adapter

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

internal class LongAdapter : CustomTypeAdapter<Long> {
    override fun encode(value: Long): CustomTypeValue<Number> = CustomTypeValue.GraphQLNumber(value)

    /**
     * Numbers are truncated, so 3.9 gives 3. A string must hold an integer, because "3.5" throws
     * NumberFormatException.
     */
    override fun decode(value: CustomTypeValue<*>): Long = when (value) {
        is CustomTypeValue.GraphQLNumber -> value.value.toLong()
        is CustomTypeValue.GraphQLString -> value.value.toLong()
        else -> throw IllegalArgumentException("Can't decode: $value into Long")
    }
}
