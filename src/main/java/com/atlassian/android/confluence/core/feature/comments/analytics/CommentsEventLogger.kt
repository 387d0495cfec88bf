/*
 * Combines the four comment logger interfaces, so one object serves every comment analytics call.
 */
package com.atlassian.android.confluence.core.feature.comments.analytics

interface CommentsEventLogger : CommentsOperationalEventLogger, CommentTrackEventLogger,
    CommentsScreenEventLogger, CommentUiEventLogger
