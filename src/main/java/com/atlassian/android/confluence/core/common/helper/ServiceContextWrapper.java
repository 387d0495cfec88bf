package com.atlassian.android.confluence.core.common.helper;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ContextWrapper that exposes custom services. No parent custom wrapper is supported. Layout inflaters are cloned
 * into this context so that any custom service is available to inflated views.
 * <p>
 * Custom services can be added with the method {@link #put(String, Object)}.
 */
public class ServiceContextWrapper extends ContextWrapper {

    private final Map<String, Object> services = new HashMap<>();

    private LayoutInflater inflater;

    public ServiceContextWrapper(Context base) {
        super(base);
        StateUtils.checkNotNull(base, "base is null");
    }

    public void put(String name, Object service) {
        services.put(name, service);
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            // make sure that any parent inflaters are wrapped as well
            if (inflater == null) {
                // Cloned once and cached, so views inflated through it see this wrapper and can
                // look up the custom services.
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return inflater;
        } else if (services.containsKey(name)) {
            return services.get(name);
        } else {
            return super.getSystemService(name);
        }
    }
}
