/*
 * Adapts the Typeahead<Mention> interface by forwarding each override to one MentionHub that this
 * class builds from its constructor arguments and keeps privately. onAttach hands the hub only the
 * listener's editor view, checkForMatches and onBackKey return the hub's Boolean unchanged, and
 * onDetach passes straight through. selfMention and mentionEnabledListener return this, so they
 * can be chained after construction.
 */
package com.atlassian.mobilekit.module.mentions

import android.content.Context
import android.view.View
import com.atlassian.mobilekit.elements.typeahead.Typeahead
import com.atlassian.mobilekit.elements.typeahead.TypeaheadListener
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent

class MentionTypeahead(
    context: Context,
    anchorView: View,
    mentionProvider: MentionProvider,
    analyticsProvider: AnalyticsContextProvider?
) : Typeahead<Mention> {

    /**
     * Built once per typeahead, so the hub holds all mention state across attach and detach.
     */
    private val mentionHub = MentionHub(context, anchorView, mentionProvider, analyticsProvider)

    override fun onAttach(listener: TypeaheadListener) {
        mentionHub.onAttach(listener.editorView)
    }

    override fun checkForMatches(changedEvent: SelectionChangedEvent): Boolean {
        return mentionHub.checkForMatches(changedEvent)
    }

    override fun onDetach() {
        mentionHub.onDetach()
    }

    fun selfMention(predicate: (String) -> Boolean): MentionTypeahead {
        // The predicate is wrapped in a lambda before the hub stores it.
        mentionHub.setSelfMention { predicate(it) }
        return this
    }

    fun mentionEnabledListener(listener: MentionEnabledListener): MentionTypeahead {
        // Adapts the interface listener to the hub's two-argument lambda, passing both flags in
        // the same order.
        mentionHub.setMentionEnabledListener { isEnabled, isActiveMention ->
            listener.onMentionEnabledChanged(isEnabled, isActiveMention)
        }
        return this
    }

    fun onBackKey(): Boolean {
        return mentionHub.onBackKey()
    }

    fun setUserContext(userContext: UserContext) {
        mentionHub.setUserContext(userContext)
    }

    interface MentionEnabledListener {

        /**
         * Callback fired when @mention is enabled or disabled.
         *
         * @param isEnabled - current mention state active or inactive
         * @param isActiveMention - true if the mention was disabled because a mention was just inserted
         */
        fun onMentionEnabledChanged(isEnabled: Boolean, isActiveMention: Boolean)
    }
}
