package com.atlassian.mobilekit.elements.typeahead.nextgen

/**
 * A contractual analytics tracker which consumer needs to fulfill when using Typehead.
 *
 * All the events are fired from internal process of Typehead and does NOT need to be called manually.
 */
abstract class TypeaheadAnalyticsTracker<T> {

    /**
     * Sets the session id used by the analytics tracker
     */
    abstract var sessionId: String?

    internal fun emitItemClickEvent(
        session: Session,
        position: Int,
        selectionSource: SelectionSource,
        item: T
    ) {
        // Only an active session reports a selection. Ending it means a later click or cancel in
        // the same session emits nothing, so each session gets at most one selection or
        // cancellation.
        if (session.isActive()) {
            onItemSelected(session.sessionId, position, session.sessionDuration(), session.lastQuery, selectionSource, item)
            session.end()
        }
    }

    /**
     * There is no active check here, so this can fire on every refresh, even after the session
     * ended.
     */
    internal fun emitRenderedEvent(session: Session, items: List<T>) {
        onRenderedResults(session.sessionId, session.lastQuery, session.renderedDuration(), items)
    }

    internal fun emitCancelEvent(session: Session) {
        if (session.isActive()) {
            onCancelled(session.sessionId, session.sessionDuration(), session.lastQuery)
            session.end()
        }
    }

    abstract fun onItemSelected(
        sessionId: String,
        position: Int,
        duration: Long,
        query: String,
        selectionSource: SelectionSource,
        item: T
    )

    abstract fun onRenderedResults(sessionId: String, query: String, duration: Long, items: List<T>)

    abstract fun onCancelled(sessionId: String, duration: Long, query: String)
}
