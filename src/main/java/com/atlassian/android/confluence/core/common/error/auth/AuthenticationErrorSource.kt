/*
 * Names where an authentication failure came from: a GraphQL query or operation, a REST call, or
 * an unknown source.
 */
package com.atlassian.android.confluence.core.common.error.auth

sealed class AuthenticationErrorSource {
    sealed class GraphQLAuthenticationError : AuthenticationErrorSource() {
        object Query : GraphQLAuthenticationError()
        object Operation : GraphQLAuthenticationError()
    }

    object RestAuthenticationError : AuthenticationErrorSource()
    object UnknownAuthenticationError : AuthenticationErrorSource()
}
