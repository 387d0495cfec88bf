/*
 * Singleton action subject id carrying a single fixed identifier string.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

object DeviceBackButtonSubjectId : LocalAuthActionSubjectId("deviceBackButton")
