/*
 * Tracker for a known user that returns a new UserTracker from each mutator instead of reassigning
 * its own fields. addDestinations builds a merged destination set, replacing swaps the product
 * through the event factory, and product reads that product back from the factory.
 */
package com.atlassian.mobilekit.module.analytics.core;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.core.analytics.interfaces.Destination;
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserTracking;
import com.atlassian.mobilekit.module.core.analytics.model.Product;

import java.util.HashSet;
import java.util.Set;

public class UserTracker extends AnalyticsTracker implements UserTracking {

    public UserTracker(AnalyticsEventFactory analyticsEventFactory, Set<Destination> destinations) {
        super(analyticsEventFactory, destinations);
    }

    @Override
    public UserTracking addDestinations(Set<Destination> destinations) {
        Sawyer.safe.d("UserTracker", "more destinations added to AnonymousTracking object ");
        // The union goes into a fresh HashSet, so this tracker's own set is never written to.
        // Destinations already present collapse according to their equals and hashCode.
        Set<Destination> destinationsClone = new HashSet<>();

        // A null current set is allowed and simply contributes nothing, so the result holds only
        // the added destinations.
        if (this.destinations != null) {
            destinationsClone.addAll(this.destinations);
        }

        // A null argument makes HashSet.addAll throw NullPointerException, and no new tracker is
        // created.
        destinationsClone.addAll(destinations);
        return new UserTracker(analyticsEventFactory, destinationsClone);
    }

    @Override
    public UserTracking replacing(Product product) {
        // Only the factory changes here, and the new tracker keeps the same destinations Set
        // instance as this one.
        return new UserTracker(analyticsEventFactory.replacing(product), destinations);
    }

    @Override
    public Product product() {
        return analyticsEventFactory.getProduct();
    }

}
