package com.atlassian.android.confluence.core.feature.feedback.model

import androidx.annotation.Keep

/**
 * A configuration object required to configure the Feedback library
 *
 * @property host the host url of the API endpoint
 * @property apiKey The api key used by the API
 * @property projectKey The JSD project key to which feedback is sent
 * @property components An optional list of JSD components that the feedback will be tagged with.
 */
@Keep
data class FeedbackConfig(
    val host: String,
    val apiKey: String,
    val projectKey: String,
    val components: List<String>?
) {
    /**
     * Convenience constructor for components as an array
     */
    constructor(
        host: String,
        apiKey: String,
        projectKey: String,
        components: Array<String>?
    ) : this(
        host = host,
        apiKey = apiKey,
        projectKey = projectKey,
        components = components?.asList()
    )
}
