package com.atlassian.mobilekit.module.mentions

import com.atlassian.mobilekit.module.mentions.rest.MentionsResponse

import java.util.concurrent.Future

/**
 * Implementations must supply every member except recordMention, which does nothing by default.
 */
interface MentionProvider {

    /**
     * @param query search string such as a name or email
     * @param containerId id for context of object that is used for limiting search results to particular container access
     * @return a [Future] of the [MentionsResponse]
     */
    fun queryMentions(query: String, containerId: String?): Future<MentionsResponse>

    /**
     *  Function to reflect that given mention has been added to the UI. It allows provider
     *  implementations to record mentions if they want for later retrieval
     */
    fun recordMention(userId: String, value: String?) {
        //DO NOTHING
    }

    /**
     * Set containerId value on mentions provider
     * A container is anything that supports membership linked content creation and permissions:
     * **projects in jira**
     * @param containerId id for the container where the object resides.
     */
    fun setContainerId(containerId: String)

    /**
     * Set ObjectId value on mentions provider
     * An object is anything that has a globally unique identifier such as a comment, page etc
     * @param objectId id for context of object that is added to search results and used for limiting search results to objects with access
     */
    fun setObjectId(objectId: String)
}
