/*
 * Lazily builds and holds the services behind ServiceLocator. The constructor only picks a network
 * adapter, based on useStargate. The first accessor call builds one InternalState holding the
 * application context, a scheduled-executor timer and a background helper. It also holds a
 * SegmentHub client, but only when the configured environment string matches an environment and
 * the adapter returns a URL. The offload executor is a single thread created with the object and
 * does not depend on that state.
 */
package com.atlassian.mobilekit.module.analytics.atlassian;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.analytics.atlassian.segment.ISegment;
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination;
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentHub;
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackGroundHelper;
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackGroundHelperImpl;
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer;
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.ScheduledServiceTimer;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

class ServiceLocatorImpl implements ServiceLocator {

    private final Application application;

    /**
     * One worker thread, so offloaded tasks run one at a time in submission order.
     */
    final Executor offloadRequestsExecutor = Executors.newSingleThreadExecutor();

    /**
     * Volatile and loaded with a double check, so the state is built once and unsynchronized
     * readers see it fully constructed.
     */
    private volatile InternalState internalState_;

    private final SegmentNetworkAdapter networkAdapter;

    @SuppressWarnings("MemberName")
    private final class InternalState {

        final EventTimer eventTimer;

        final BackGroundHelper backGroundHelper;

        final Context context;

        /**
         * Set only when setupSegment succeeds; otherwise it stays null, and segmentEnvironment()
         * returns that null.
         */
        SegmentDestination.SegmentEnvironment segmentEnvironment;

        ISegment segment;

        InternalState(Application application) {
            this.context = application.getApplicationContext();
            this.eventTimer = setupEMAUTimer();
            this.backGroundHelper = new BackGroundHelperImpl();
            // Runs after eventTimer and backGroundHelper are set. setupSegment reads the outer
            // networkAdapter, which the constructor assigns before any accessor can load this
            // state.
            this.segment = setupSegment(application);
        }

        private ISegment setupSegment(Application application) {
            // The resource string must equal a constant's name lowercased with Locale.ROOT: for a
            // constant named X, only "x" matches, never "X".
            SegmentDestination.SegmentEnvironment environment = containsSegmentDestionation(application.getString(R.string.segment_environment));
            Sawyer.unsafe.d("ServiceLocator", "Environment is ->" + environment);
            if (environment == null) {
                return null;
            }
            String url = networkAdapter.getValidUrl(environment);
            Sawyer.unsafe.d("ServiceLocator", "URL is ->" + url);
            // A null or empty URL leaves both segment and segmentEnvironment null, so segment()
            // returns null.
            if (url == null || url.isEmpty()) {
                return null;
            }
            segmentEnvironment = environment;
            return new SegmentHub(application.getApplicationContext(), url, networkAdapter);
        }

        private EventTimer setupEMAUTimer() {
            // Each InternalState gets its own single-thread scheduled executor; because the state
            // is built once, there is one timer thread per locator.
            ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            return new ScheduledServiceTimer(scheduledExecutorService);
        }

        private SegmentDestination.SegmentEnvironment containsSegmentDestionation(String env) {
            for (SegmentDestination.SegmentEnvironment destination : SegmentDestination.SegmentEnvironment.values()) {
                // Locale.ROOT keeps the lowercasing independent of the device locale. The equals
                // check is case sensitive, and a null env matches no constant.
                if (destination.name().toLowerCase(Locale.ROOT).equals(env)) {
                    return destination;
                }
            }
            return null;
        }
    }

    ServiceLocatorImpl(Application application) {
        this.application = application;
        boolean stargate = SegmentNetworkAdapterKt.useStargate(application);
        networkAdapter = SegmentNetworkAdapter.Companion.getAdapter(stargate);
    }


    private synchronized void loadInternalState() {
        if (internalState_ == null) {
            internalState_ = new InternalState(application);
        }
    }

    private InternalState getInternalState() {
        if (internalState_ == null) {
            loadInternalState();
        }
        return internalState_;
    }

    @NonNull
    @Override
    public EventTimer eventTimer() {
        return getInternalState().eventTimer;
    }

    @Override
    public SegmentDestination.SegmentEnvironment segmentEnvironment() {
        return getInternalState().segmentEnvironment;
    }

    @NonNull
    @Override
    public Context context() {
        return getInternalState().context;
    }

    @NonNull
    @Override
    public BackGroundHelper backgroundHelper() {
        return getInternalState().backGroundHelper;
    }

    @Override
    public ISegment segment() {
        return getInternalState().segment;
    }

    @NonNull
    @Override
    public Executor executorToOffloadRequests() {
        return this.offloadRequestsExecutor;
    }


}
