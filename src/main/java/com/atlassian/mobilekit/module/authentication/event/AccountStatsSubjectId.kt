/*
 * Singleton AuthActionSubjectId built from the fixed string accountStatsSubjectId.
 */
package com.atlassian.mobilekit.module.authentication.event

object AccountStatsSubjectId : AuthActionSubjectId("accountStatsSubjectId")
