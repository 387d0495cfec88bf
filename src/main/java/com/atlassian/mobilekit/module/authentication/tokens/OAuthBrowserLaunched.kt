package com.atlassian.mobilekit.module.authentication.tokens

/** Event triggered when a mobile process launches a browser * */
object OAuthBrowserLaunched : AuthTokenActionSubjectId("oauthBrowserLaunched")
