/*
 * Thrown when no Firebase instance is available; the message is fixed.
 */
package com.atlassian.android.confluence.core.push

class FirebaseInstanceNotFoundException :
    RuntimeException("Firebase instance is null")
