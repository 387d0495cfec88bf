/*
 * Builds analytics events that carry a product, a user identifier and a set of default properties,
 * merging each call's properties over those defaults. The derivation methods return a new factory
 * instead of changing this one, so an instance can be shared while variants are made from it.
 */
package com.atlassian.mobilekit.module.analytics.core;

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier;
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsEvent;
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier;
import com.atlassian.mobilekit.module.core.analytics.model.Product;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEventFactory {
    private final Product product;
    private final Map<String, Object> eventProperties;
    private final UserIdentifier userIdentifier;

    public AnalyticsEventFactory(Product product, Map<String, Object> eventProperties, UserIdentifier userIdentifier) {
        this.product = product;
        // The caller's map is copied, so later edits to it don't reach built events; a null map
        // stays null.
        this.eventProperties = eventProperties != null ? new HashMap<>(eventProperties) : null;
        this.userIdentifier = userIdentifier;
    }

    /**
     * Same as the overload below, with only the argument order swapped.
     */
    AnalyticsEvent getAnalyticsEvent(String eventName, AnalyticsEvent.Type eventType, Map<String, Object> properties) {
        return getAnalyticsEvent(eventName, properties, eventType);
    }

    /**
     * Per-call values win on shared keys: defaults {source=a} plus call {source=b, x=1} give
     * {source=b, x=1}. A fresh map is built each time, so the defaults are never altered; the
     * result is null only when both maps are null.
     */
    AnalyticsEvent getAnalyticsEvent(String eventName, Map<String, Object> properties, AnalyticsEvent.Type eventType) {
        Map<String, Object> mergedEventProperties = null;
        if (this.eventProperties != null) {
            mergedEventProperties = new HashMap<>(eventProperties);
            if (properties != null) {
                mergedEventProperties.putAll(properties);
            }
        } else if (properties != null) {
            mergedEventProperties = new HashMap<>(properties);
        }
        return new AnalyticsEvent(eventName, mergedEventProperties, product, userIdentifier, eventType);
    }

    AnalyticsEventFactory withUserId(UserIdentifier userIdentifier) {
        return new AnalyticsEventFactory(product, eventProperties, userIdentifier);
    }

    AnalyticsEventFactory replacing(Product product) {
        return new AnalyticsEventFactory(product, eventProperties, userIdentifier);
    }

    AnalyticsEventFactory withUserIdTenantAndCloudId(UserIdentifier userIdentifier, String cloudId,
                                                     GASv3TenantIdentifier serviceDeskTenant) {

        // The product must be non-null here, or this call throws NullPointerException.
        Product newProduct = product.updateProductWithTenant(cloudId, serviceDeskTenant);
        return new AnalyticsEventFactory(newProduct, eventProperties, userIdentifier);
    }

    public Product getProduct() {
        return product;
    }
}
