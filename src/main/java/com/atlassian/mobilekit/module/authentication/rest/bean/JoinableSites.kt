/*
 * Wraps the list of joinable sites as a single body, which may hold none.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class JoinableSites(
    val joinableSites: List<JoinableSite>
)
