package com.atlassian.mobilekit.restkit;

import java.util.Map;

/**
 * Gives the headers to add to a request.
 */
public interface HeadersProvider {

    Map<String, String> getHeaders();
}
