package com.atlassian.mobilekit.infrastructure.logging;

import java.util.Map;

/**
 * A logger whose messages may be sent off the device: besides the log calls it records breadcrumbs in each planted
 * {@link SafeLogTree}.
 */
public abstract class SafeLogger extends BaseLogger {

    public void recordBreadcrumb(String message, Map<String, String> data) {
        for (LogTree tree : trees()) {
            if (tree instanceof SafeLogTree) {
                ((SafeLogTree) tree).recordBreadcrumb(message, data);
            }
        }
    }
}
