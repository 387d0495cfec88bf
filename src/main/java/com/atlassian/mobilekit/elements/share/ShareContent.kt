package com.atlassian.mobilekit.elements.share

import com.atlassian.mobilekit.ari.Ari

/**
 * Class to store the information about the content which is being shared
 *
 * @param ari Atlassian Resource Identifier of the content which is being shared
 * @param type of the content
 * @param url of the content
 * @param title of the content
 */
data class ShareContent(
    val ari: Ari,
    val type: String,
    val url: String,
    val title: String
)
