/*
 * Constant key names for the project and API key request parameters.
 */
package com.atlassian.android.confluence.core.feature.feedback.network;

public interface BaseApiParams {
    String PROJECT = "project";
    String API_KEY = "apikey";
}
