/*
 * Subject id "oauthContinueWithApiCalled", carried by the matching operational API event.
 */
package com.atlassian.mobilekit.module.authentication.tokens

object OAuthContinueWithApiCalled : AuthTokenActionSubjectId("oauthContinueWithApiCalled")
