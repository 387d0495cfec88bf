package com.atlassian.mobilekit.infrastructure.logging;

import java.util.Map;

/**
 * A {@link LogTree} that also keeps breadcrumbs, the trail of events recorded before a log.
 */
public abstract class SafeLogTree extends LogTree {

    public abstract void recordBreadcrumb(String message, Map<String, String> data);
}
