package com.atlassian.android.confluence.viewpagecomments.comments.ui

/**
 * Errorable view of [MetadataObservable] that will emit exceptions.
 */
interface ErrorableMetadataObservable : MetadataObservable
