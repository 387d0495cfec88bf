package com.atlassian.mobilekit.module.authentication.tokens

/** Event triggered when a mobile process has no connectivity * */
object OAuthCreateSessionNoConnectivity : AuthTokenActionSubjectId("oauthCreateSessionNoConnectivity")
