/*
 * Declares one shared auth action subject id built from "noneSubjectId".
 */
package com.atlassian.mobilekit.module.authentication.event

/**
 * As an object, every reference uses this same instance.
 */
object NoneSubjectId : AuthActionSubjectId("noneSubjectId")
