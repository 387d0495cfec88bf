package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import android.os.Parcelable

/**
 * Implement this to attach context to an emoji picker request so that the caller can identify the
 * [EmojiPickerResult] it belongs to.
 */
interface EmojiPickerRequestContext : Parcelable
