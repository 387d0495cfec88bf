@file:JvmName("SiteEndpointConfigKt")

package com.atlassian.android.confluence.core.common.internal.site

/**
 * Path to the GraphQL HTTP endpoint in Stargate.
 */
const val STARGATE_GRAPHQL_URL_PATH = "graphql"

/**
 * Keep the trailing slash
 */
const val STARGATE_REST_URL_PATH = "rest/"
