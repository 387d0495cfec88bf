/*
 * Singleton action subject id with its own fixed identifier string.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

object NoneSubjectId : LocalAuthActionSubjectId("none")
