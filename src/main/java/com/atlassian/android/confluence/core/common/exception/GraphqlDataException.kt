/*
 * Unchecked exception carrying a message and Apollo GraphQL errors; the error list is transient
 * and defaults to empty.
 */
package com.atlassian.android.confluence.core.common.exception

class GraphqlDataException(
    message: String,
    @Transient
    val errors: List<com.apollographql.apollo.api.Error> = emptyList()
) : RuntimeException(message)
