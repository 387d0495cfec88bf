/*
 * Exposes a mention provider to classes that implement this delegate.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.mobilekit.module.mentions.MentionProvider

interface MentionProviderDelegate {

    val mentionProvider: MentionProvider
}
