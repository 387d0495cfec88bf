package com.atlassian.android.confluence.core.feature.feedback;

/**
 * Interface for the screenshot deletion callbacks
 */
public interface DeleteScreenshotAction {

    /**
     * Handles the action when the delete screenshot action has been selected
     */
    void deleteScreenshot();

    /**
     * Handles the action when the delete screenshot dialog has been dismissed
     */
    void onDismissDeleteScreenshot();
}
