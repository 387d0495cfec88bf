/*
 * Names the operation kinds, each carrying its lowercase string form in value.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.model

enum class OperationName(val value: String) {
    READ("read"),
    UPDATE("update"),
    DELETE("delete"),
    EXPORT("export"),
    ADMINISTER("administer"),
    CREATE("create")
}
