/*
 * Singleton AuthActionSubjectId built from the fixed string cancelAtlassianAccountLogin.
 */
package com.atlassian.mobilekit.module.authentication.event

object CancelAtlassianAccountLogin : AuthActionSubjectId("cancelAtlassianAccountLogin")
