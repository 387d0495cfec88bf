package com.atlassian.mobilekit.module.mediaservices.common.util

/**
 * Keyboard helpers of the media components, injected where a view needs them.
 */
class KeyboardUtils
