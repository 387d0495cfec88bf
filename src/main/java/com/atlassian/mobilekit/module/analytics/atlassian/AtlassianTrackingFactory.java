/*
 * Builds anonymous analytics trackers for the application. Both public entry points share one
 * service locator, created lazily from the first Application passed in and reused for the life of
 * the process. Each call still builds a new tracker around that locator. A single
 * DestinationsHolder is both the only event destination and the only EMAU tracker. The finished
 * tracker is then passed to MobilekitAnalytics to report the library version before it is
 * returned.
 */
package com.atlassian.mobilekit.module.analytics.atlassian;

import android.app.Application;

import com.atlassian.mobilekit.module.analytics.atlassian.gas.AtlassianAnonymousTracker;
import com.atlassian.mobilekit.module.analytics.atlassian.gas.MobilekitAnalytics;
import com.atlassian.mobilekit.module.analytics.core.AnalyticsEventFactory;
import com.atlassian.mobilekit.module.analytics.core.AnonymousTracker;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;
import com.atlassian.mobilekit.module.core.analytics.model.Product;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.Dispatchers;

public class AtlassianTrackingFactory {

    /**
     * Volatile so a thread that skips the lock still sees a fully published locator; later calls
     * ignore their application argument once this is set.
     */
    private static volatile ServiceLocator serviceLocator = null;

    /**
     * Do not use outside of testing.
     *
     * @param application         the current application.
     * @param emauMetadataFactory provide data for EMAU tracking.
     * @return An AtlassianAnonymousTracking instance.
     */
    public static AtlassianAnonymousTracking getDebugAnonymousTracker(
            Application application,
            Product metadataValue,
            Map<String, Object> emauMetadataFactory) {

        // Identical to the production path except that the debug flag given to the
        // DestinationsHolder is true.
        return makeAnonymousTracker(application, metadataValue, emauMetadataFactory, true);
    }

    /**
     * Create a new instance of {@link AtlassianAnonymousTracker}
     *
     * @param emauMetadataFactory provide data for EMAU tracking.
     * @return An AtlassianAnonymousTracking instance.
     */
    public static AtlassianAnonymousTracking getAtlassianAnonymousTracker(
            Application application,
            Product metadataValue,
            Map<String, Object> emauMetadataFactory) {
        return makeAnonymousTracker(application, metadataValue, emauMetadataFactory, false);
    }

    private static AtlassianAnonymousTracking makeAnonymousTracker(Application application, Product metadataValue, Map<String, Object> emauMetadataFactory, boolean isDebug) {
        // Class-level lock so concurrent first calls create only one ServiceLocatorImpl.
        synchronized (AtlassianTrackingFactory.class) {
            if (serviceLocator == null) {
                serviceLocator = new ServiceLocatorImpl(application);
            }
        }

        // Runs outside the lock, because the field is never changed once it has been set.
        return constructTracker(metadataValue, emauMetadataFactory, serviceLocator, isDebug);
    }

    /**
     * Package-private and takes the locator as a parameter, so a caller can supply its own locator
     * instead of the shared static one.
     */
    static AtlassianAnonymousTracking constructTracker(Product metadataValue, Map<String, Object> emauMetadataFactory, ServiceLocator serviceLocator, boolean isDebug) {
        // The same holder object is placed in both the destination set and the EMAU list, so
        // anonymous events and EMAU tracking go to one place.
        DestinationsHolder destinationsHolder = new DestinationsHolder(serviceLocator, isDebug);

        Set<Destination> destinations = new HashSet<>();
        destinations.add(destinationsHolder);

        List<EMAUEventTracking> emauEventTracking = new ArrayList<EMAUEventTracking>();
        emauEventTracking.add(destinationsHolder);


        AnalyticsEventFactory tracker = new AnalyticsEventFactory(metadataValue,
                emauMetadataFactory,
                null);

        //The anonymous tracker tracks anonymous data only
        AnonymousTracker anonymousTracker = new AnonymousTracker(tracker, destinations);

        // Combines the anonymous tracker with the EMAU tracking list into the public
        // AtlassianAnonymousTracking type.
        AtlassianAnonymousTracker atlassianAnonymousTracker = new AtlassianAnonymousTracker(anonymousTracker, emauEventTracking);

        // Runs once for every tracker built, using the default coroutine dispatcher.
        MobilekitAnalytics.INSTANCE.trackMobilekitVersion(
                atlassianAnonymousTracker,
                Dispatchers.getDefault(),
                1000L);

        return atlassianAnonymousTracker;
    }
}
