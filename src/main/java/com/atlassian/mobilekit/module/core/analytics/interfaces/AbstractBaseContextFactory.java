/*
 * Base for analytics context builders, whose subclasses send their event through log().
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces;

public abstract class AbstractBaseContextFactory {

    public abstract void log();
}
