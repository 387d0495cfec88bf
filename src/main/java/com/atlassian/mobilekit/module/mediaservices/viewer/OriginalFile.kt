package com.atlassian.mobilekit.module.mediaservices.viewer

/**
 * Represents an item that will be resolved to its original file as provided by
 * the media API.
 */
class OriginalFile : MediaViewable
