/*
 * Abstracts how a ProfileFetcher is created for callers that need one.
 */
package com.atlassian.mobilekit.module.profiles.model

interface ProfileFetcherFactory {
    fun createProfileFetcher(): ProfileFetcher
}
