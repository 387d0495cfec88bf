package com.atlassian.android.confluence.core.common.helper;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ContextWrapper meant for passing objects via the context.
 * <p>
 * {@link #get(String)} delegates to any parent context that is also an argument wrapper. In this way, arguments
 * provided at the highest level context can be used in child fragments.
 */
public class ArgumentContextWrapper extends ContextWrapper {

    /**
     * The simple class name doubles as the service name, so from() can reach the nearest wrapper
     * through getSystemService on any context whose base chain contains one.
     */
    private static final String ARGUMENT_SERVICE_NAME = ArgumentContextWrapper.class.getSimpleName();

    private final Map<String, Object> arguments = new HashMap<>();
    private LayoutInflater inflater;

    public ArgumentContextWrapper(Context base) {
        super(base);
        StateUtils.checkNotNull(base, "base is null");
    }

    public static ArgumentContextWrapper from(Context context) {
        // Yields null when nothing in the context chain answers to the argument service name.
        return (ArgumentContextWrapper) context.getSystemService(ARGUMENT_SERVICE_NAME);
    }

    public void put(String key, Object value) {
        arguments.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        // containsKey rather than a null check, so a key stored with a null value ends the lookup
        // here instead of falling through to a parent wrapper.
        if (arguments.containsKey(key)) {
            return (T) arguments.get(key);
        } else {
            ArgumentContextWrapper wrapper = ArgumentContextWrapper.from(getBaseContext());
            return wrapper != null ? wrapper.get(key) : null;
        }
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            // make sure that any parent inflaters are wrapped as well
            if (inflater == null) {
                // Cloned once and cached, so every view inflated through it gets this wrapper as
                // its context and can reach the arguments.
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return inflater;
        } else if (ARGUMENT_SERVICE_NAME.equals(name)) {
            return this;
        } else {
            return super.getSystemService(name);
        }
    }
}
