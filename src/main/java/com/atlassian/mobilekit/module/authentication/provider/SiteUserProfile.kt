/*
 * Immutable value holding a site user's cloud name, email and names, with country, state and time
 * zone optional and null by default.
 */
package com.atlassian.mobilekit.module.authentication.provider

data class SiteUserProfile(val cloudName: String,
                           val email: String,
                           val firstName: String,
                           val lastName: String,
                           val country: String? = null,
                           val state: String? = null,
                           val timeZone: String? = null)
