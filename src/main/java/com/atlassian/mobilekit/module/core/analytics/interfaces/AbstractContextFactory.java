/*
 * Builder for analytics contexts that sets attributes, subject id, tags and containers, then sends
 * the event with the inherited log().
 */
package com.atlassian.mobilekit.module.core.analytics.interfaces;

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData;

import java.util.List;
import java.util.Map;

public abstract class AbstractContextFactory extends AbstractBaseContextFactory {

    /**
     * Each setter returns an AbstractContextFactory, so calls can be chained before the final
     * log().
     */
    public abstract AbstractContextFactory setAttributes(Map<String, Object> attributes);
    public abstract AbstractContextFactory setSubjectId(String subjectId);
    public abstract AbstractContextFactory setTags(List<String> tags);
    public abstract AbstractContextFactory setContainers(Map<String, AnalyticsContainerData> containers);
}
