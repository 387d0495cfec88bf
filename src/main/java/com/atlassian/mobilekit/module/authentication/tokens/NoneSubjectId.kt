/*
 * Placeholder subject id "none", used by both screen-view events, which have no subject.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object NoneSubjectId : AuthTokenActionSubjectId("none")
