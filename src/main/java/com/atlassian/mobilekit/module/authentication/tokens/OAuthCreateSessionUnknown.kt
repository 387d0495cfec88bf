package com.atlassian.mobilekit.module.authentication.tokens

/** Event triggered when a mobile process has an unknown exception * */
object OAuthCreateSessionUnknown : AuthTokenActionSubjectId("oauthCreateSessionUnknown")
