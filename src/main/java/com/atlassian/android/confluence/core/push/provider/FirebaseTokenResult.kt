package com.atlassian.android.confluence.core.push.provider

/**
 * A class representing the results of retrieving the Firebase token.
 */
sealed class FirebaseTokenResult
