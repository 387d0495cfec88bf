package com.atlassian.mobilekit.module.mentions;

import androidx.annotation.Keep;

/**
 * One highlighted part of a mention's text, as listed by Highlights.
 */
@Keep
@Deprecated
public class Highlight {
}
