/*
 * Reply to a site creation request: the new site's cloud ID and its progress URI.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class COFSSiteCreationResponse(
    val cloudId: String,
    val progressUri: String
)
