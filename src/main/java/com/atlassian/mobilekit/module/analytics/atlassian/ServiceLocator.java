/*
 * Supplies the analytics module's shared services: a timer, the Segment environment and client, a
 * context, a background helper and an executor for offloaded work. segment() and
 * segmentEnvironment() carry no @NonNull, and the implementation can return null from both.
 */
package com.atlassian.mobilekit.module.analytics.atlassian;

import android.content.Context;

import androidx.annotation.NonNull;

import com.atlassian.mobilekit.module.analytics.atlassian.segment.ISegment;
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination;
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackGroundHelper;
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer;

import java.util.concurrent.Executor;

public interface ServiceLocator {

    @NonNull
    EventTimer eventTimer();

    SegmentDestination.SegmentEnvironment segmentEnvironment();

    @NonNull
    Context context();

    @NonNull
    BackGroundHelper backgroundHelper();

    ISegment segment();

    @NonNull
    Executor executorToOffloadRequests();
}
