/*
 * Singleton action subject identified by the string "devicePolicy".
 */
package com.atlassian.mobilekit.module.authentication.tokens

object DevicePolicy : AuthTokenActionSubjectId("devicePolicy")
