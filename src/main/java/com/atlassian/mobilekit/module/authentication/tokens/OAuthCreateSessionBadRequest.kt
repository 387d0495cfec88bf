package com.atlassian.mobilekit.module.authentication.tokens

/** Event triggered when creating a session fails with a bad request * */
object OAuthCreateSessionBadRequest : AuthTokenActionSubjectId("oauthCreateSessionBadRequest")
