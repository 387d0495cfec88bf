package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.ScalarType

/**
 * An enum of the custom scalars used in the schema.
 */
enum class CustomType
 : ScalarType
 {
  /**
   * An ID
   */
  ID {
    override fun typeName(): String = "ID"

    // IDs are carried as Kotlin strings.
    override fun className(): String = "kotlin.String"
  },
  /**
   * Long type
   */
  LONG {
    override fun typeName(): String = "Long"

    override fun className(): String = "kotlin.Long"
  },
  /**
   * Number type
   */
  NUMBER {
    override fun typeName(): String = "Number"

    // Number maps to Double, so whole-number values are held as floating point.
    override fun className(): String = "kotlin.Double"
  },
}
