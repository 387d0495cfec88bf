/*
 * Singleton AuthActionSubjectId built from the fixed string cnasUnknown.
 */
package com.atlassian.mobilekit.module.authentication.event

object CnasUnknown : AuthActionSubjectId("cnasUnknown")
