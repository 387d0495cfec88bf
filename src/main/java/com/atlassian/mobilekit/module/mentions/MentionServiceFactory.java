/*
 * Declares a factory that builds a MentionProvider from a Context.
 */
package com.atlassian.mobilekit.module.mentions;

import android.content.Context;

public interface MentionServiceFactory {
    MentionProvider createProvider(Context context);
}
