/*
 * Singleton AuthActionSubjectId built from the fixed string siteBadRequest.
 */
package com.atlassian.mobilekit.module.authentication.event

object SiteBadRequest : AuthActionSubjectId("siteBadRequest")
