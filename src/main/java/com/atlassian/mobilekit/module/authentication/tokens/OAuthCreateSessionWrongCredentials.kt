package com.atlassian.mobilekit.module.authentication.tokens

/** Event triggered when creating a session fails with wrong credentials * */
object OAuthCreateSessionWrongCredentials : AuthTokenActionSubjectId("oauthCreateSessionWrongCredentials")
