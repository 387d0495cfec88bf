/*
 * Builds an immutable-reference analytics event from a product, a user identifier, a type and a
 * property map. The constructor copies the caller's properties, stamps them with the current hour
 * and weekday, and wraps the result so it can be shared across threads.
 */
package com.atlassian.mobilekit.module.core.analytics.model;

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AnalyticsEvent {

    private final Product product;
    private final UserIdentifier userIdentifier;
    private final Map<String, Object> properties;
    private final Type type;

    public AnalyticsEvent(String name, Map<String, Object> properties, Product product, UserIdentifier userIdentifier, Type type) {
        // The synchronized wrapper is what getProperties hands out, so callers can add or change
        // properties later without extra locking.
        this.properties = Collections.synchronizedMap(setupProperties(properties));
        this.product = product;
        this.userIdentifier = userIdentifier;
        this.type = type;
        System.currentTimeMillis();
    }

    public Product getProduct() {
        return product;
    }

    public UserIdentifier getUserIdentifier() {
        return userIdentifier;
    }

    public Type getType() {
        return type;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    private Map<String, Object> setupProperties(final Map<String, Object> properties) {
        // The map is copied, so later changes never reach the caller's map, and a null argument
        // gives an empty map.
        final Map<String, Object> props = properties != null ? new HashMap<>(properties) : new HashMap<>();
        // hour_of_day is 0 to 23. day_of_week uses Calendar values 1 (Sunday) to 7 (Saturday),
        // read from a calendar set to the current time.
        final Calendar calendar = Calendar.getInstance(Locale.US);
        // These put calls overwrite any caller-supplied hour_of_day or day_of_week values.
        props.put("hour_of_day", calendar.get(Calendar.HOUR_OF_DAY));
        props.put("day_of_week", calendar.get(Calendar.DAY_OF_WEEK));

        return props;
    }

    public enum Type {
        SEGMENT
    }
}
