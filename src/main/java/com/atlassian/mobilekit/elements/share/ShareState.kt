/*
 * Immutable snapshot of every share-screen flag, title, hint and empty-result choice, applied as a
 * whole by ShareView.updateState.
 */
package com.atlassian.mobilekit.elements.share

data class ShareState(
    val loading: Boolean,
    val suggestionsLoading: Boolean,
    val adminMessageShown: Boolean,
    val submitEnabled: Boolean,
    val messageFieldShown: Boolean,
    val nativeShareVisible: Boolean,
    val title: String,
    val userTextFieldHint: UserTextFieldHint,
    val noResultsMessage: NoResultsMessage
)
