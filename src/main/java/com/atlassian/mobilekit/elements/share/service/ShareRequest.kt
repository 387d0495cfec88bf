/*
 * Flat share input: item link, ari, type and title, plus recipients, message and origin id.
 */
package com.atlassian.mobilekit.elements.share.service

import com.atlassian.mobilekit.elements.share.Recipient

data class ShareRequest(
    val link: String,
    val ari: String,
    val type: String,
    val title: String,
    val recipients: List<Recipient>,
    val message: String,
    val originId: String
)
