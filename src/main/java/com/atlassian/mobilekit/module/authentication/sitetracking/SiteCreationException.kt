/*
 * Unchecked exception whose message embeds the uri and the response text.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

class SiteCreationException(val uri: String?, val response: String) :
    RuntimeException("Site creation failed for $uri: $response")
