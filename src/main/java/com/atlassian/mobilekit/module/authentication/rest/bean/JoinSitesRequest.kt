/*
 * Request body naming the site to join by its cloud ID.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class JoinSitesRequest(
    val cloudId: String
)
