/*
 * Declares an IllegalStateException subtype with no message or cause, which callers can throw and
 * catch by type.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

class ActiveDraftNotFoundException : IllegalStateException()
