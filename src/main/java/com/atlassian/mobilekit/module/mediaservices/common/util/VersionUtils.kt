package com.atlassian.mobilekit.module.mediaservices.common.util

/**
 * Platform version checks of the media components, injected where code needs them.
 */
class VersionUtils
