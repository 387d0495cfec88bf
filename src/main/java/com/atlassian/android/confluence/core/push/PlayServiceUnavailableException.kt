/*
 * Signals that Play services are unavailable, using a fixed message.
 */
package com.atlassian.android.confluence.core.push

class PlayServiceUnavailableException : IllegalAccessException("PlayService is not available")
