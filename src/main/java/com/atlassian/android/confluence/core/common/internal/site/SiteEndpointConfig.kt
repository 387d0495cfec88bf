package com.atlassian.android.confluence.core.common.internal.site

object SiteEndpointConfig {
    const val graphQLPath = STARGATE_GRAPHQL_URL_PATH
    const val restPath = STARGATE_REST_URL_PATH
}

/**
 * Path to the GraphQL HTTP endpoint in Stargate.
 */
const val STARGATE_GRAPHQL_URL_PATH = "graphql"
/**
 * Keep the trailing slash
 *
 * The trailing slash makes the REST url end in "/", unlike the GraphQL url.
 */
const val STARGATE_REST_URL_PATH = "rest/"
