/*
 * Fans analytics events and EMAU start and stop calls out to a lazily built destination list. The
 * list holds the Segment destination when the factory returns one and is empty otherwise. The
 * constructor queues the list's construction on the offload executor, and each tracking call is
 * queued on that same executor, so none of this work runs on the caller's thread. With
 * ServiceLocatorImpl's single-thread executor, these calls run after the load and in the order
 * they were submitted. getInternalState still loads the list on demand if it is unset.
 */
package com.atlassian.mobilekit.module.analytics.atlassian;

import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier;
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent;
import com.atlassian.mobilekit.module.core.analytics.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DestinationsHolder implements Destination, EMAUEventTracking {

    private final ServiceLocator serviceLocator;

    private final boolean isDebug;

    /**
     * Volatile so that a state published by loadDestinations is visible to readers that check it
     * without the lock. It is written once and never reset.
     */
    private volatile InternalState internalState = null;


    private static final class InternalState {
        final List<Destination> destinations;
        final List<EMAUEventTracking> emauEventTrackings;

        InternalState(List<Destination> destinations, List<EMAUEventTracking> emauEventTrackings) {
            this.destinations = destinations;
            this.emauEventTrackings = emauEventTrackings;
        }
    }

    DestinationsHolder(ServiceLocator serviceLocator, boolean isDebug) {
        this.isDebug = isDebug;
        this.serviceLocator = serviceLocator;
        serviceLocator.executorToOffloadRequests().execute(this::loadDestinations);
    }


    /**
     * Synchronized and checked for null again, so two racing callers build the lists only once.
     */
    private synchronized void loadDestinations() {
        if (internalState == null) {
            final List<Destination> destinations = new ArrayList<>();
            final List<EMAUEventTracking> emauEventTrackings = new ArrayList<>();

            SegmentDestination segmentDestination = DestinationFactory.getSegmentDestination(serviceLocator, isDebug);

            if (segmentDestination != null) {
                emauEventTrackings.add(segmentDestination);
                destinations.add(segmentDestination);
            }

            internalState = new InternalState(destinations, emauEventTrackings);
        }
    }


    /**
     * Reads the volatile field without locking; only a null value falls through to the
     * synchronized load.
     */
    private InternalState getInternalState() {
        if (internalState == null) {
            loadDestinations();
        }
        return internalState;
    }


    @Override
    public void startTrackingEMAU(UserIdentifier userIdentifier, Product product,
                                  Map<String, ?> additionalParameters) {
        serviceLocator.executorToOffloadRequests().execute(() -> {
            for (EMAUEventTracking emal : getInternalState().emauEventTrackings) {
                emal.startTrackingEMAU(userIdentifier, product, additionalParameters);
            }
        });
    }

    @Override
    public void stopTrackingEMAU() {
        serviceLocator.executorToOffloadRequests().execute(() -> {
            for (EMAUEventTracking emal : getInternalState().emauEventTrackings) {
                emal.stopTrackingEMAU();
            }
        });
    }

    @Override
    public void track(AnalyticsEvent event) {
        serviceLocator.executorToOffloadRequests().execute(() -> {
            for (Destination destination : getInternalState().destinations) {
                destination.track(event);
            }
        });
    }

}
