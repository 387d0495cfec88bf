/*
 * Unchecked GraphQL error exception whose message and cause both default to null.
 */
package com.atlassian.android.confluence.core.external.graphql

class GraphqlErrorException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
