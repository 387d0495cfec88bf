/*
 * Keeps the failure from fetching the Firebase token as its cause.
 */
package com.atlassian.android.confluence.core.push

class FirebaseTokenFetchFailedException(throwable: Throwable) :
    RuntimeException("Failed to fetch Firebase Token", throwable)
