/*
 * Holds the list of product names sent when asking for joinable sites.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class JoinableSitesRequest(val products: List<String>)
