/*
 * Raised when a GraphQL response has null data or reports errors.
 */
package com.atlassian.android.confluence.core.external.graphql

class GraphqlDataException(message: String) : RuntimeException(message)
