/*
 * Base for event subject ids; subjectId is the value sent.
 */
package com.atlassian.mobilekit.module.authentication.localauth.analytics

sealed class LocalAuthActionSubjectId(val subjectId: String)
