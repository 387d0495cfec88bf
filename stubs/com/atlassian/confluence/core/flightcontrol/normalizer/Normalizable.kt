// Stand-in for FlightControl's Normalizable (com.atlassian.confluence.core.flightcontrol), which is not served:
// the marker for an object that a CacheUpdater can write to the local cache.
package com.atlassian.confluence.core.flightcontrol.normalizer

interface Normalizable
