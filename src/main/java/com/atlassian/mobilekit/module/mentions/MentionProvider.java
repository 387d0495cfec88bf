package com.atlassian.mobilekit.module.mentions;

import com.atlassian.mobilekit.module.mentions.rest.MentionsResponse;

import java.util.concurrent.Future;

/**
 * Source of mention suggestions, delivered through a Future. Selections are ignored unless an
 * implementation overrides recordMention, whose default does nothing.
 */
public interface MentionProvider {
    /**
     * Returns the mentions matching a query.
     *
     * @param query What to search for in mentions
     * @param recommendationSessionId Identifies the current session of recommendation requests
     * @return The mention response
     */
    Future<MentionsResponse> queryMentions(String query, String recommendationSessionId);

    /**
     * Tells the provider that the user has selected a mention in the current session.
     */
    default void recordMention(String accountId, String recommendationSessionId) {
        //No-Op
    }
}
