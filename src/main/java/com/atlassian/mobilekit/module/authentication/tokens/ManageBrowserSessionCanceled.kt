package com.atlassian.mobilekit.module.authentication.tokens

/** Event triggered when a user backed out of manage browser session */
object ManageBrowserSessionCanceled : AuthTokenActionSubjectId("manageBrowserSessionCanceled")
