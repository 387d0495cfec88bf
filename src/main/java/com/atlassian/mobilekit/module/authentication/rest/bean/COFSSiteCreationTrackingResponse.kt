/*
 * Progress report for site creation: a string-to-string status map, completion and success flags,
 * request details and the site's cloud ID.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class COFSSiteCreationTrackingResponse(
    val bestStatuses: Map<String, String>,
    val completed: Boolean,
    val requestId: Int,
    val requestType: String,
    val successful: Boolean,
    val cloudId: String
)
