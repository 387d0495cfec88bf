/*
 * Thrown when no Firebase token is found; the message is fixed.
 */
package com.atlassian.android.confluence.core.push

class FirebaseTokenNotAvailableException :
    RuntimeException("Firebase Token not found")
