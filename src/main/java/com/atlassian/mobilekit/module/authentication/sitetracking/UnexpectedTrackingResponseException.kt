/*
 * Unchecked exception whose message embeds the uri and the unexpected response.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

class UnexpectedTrackingResponseException(val uri: String?, val response: String) :
    RuntimeException("Unexpected tracking response for $uri: $response")
