package com.atlassian.mobilekit.module.authentication.tokens

/** Event triggered when the manage browser session api is called */
object ManageBrowserSessionApiCalled : AuthTokenActionSubjectId("manageBrowserSessionApiCalled")
