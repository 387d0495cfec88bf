package com.atlassian.mobilekit.module.authentication.tokens

/** Event triggered when a mobile process request timed out * */
object OAuthCreateSessionTimeout : AuthTokenActionSubjectId("oauthCreateSessionTimeout")
