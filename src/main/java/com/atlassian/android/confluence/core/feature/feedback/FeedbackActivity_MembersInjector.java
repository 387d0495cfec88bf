/*
 * Writes an experience tracker into a feedback activity's field, taking the value from the stored
 * provider each time injectMembers runs.
 */
package com.atlassian.android.confluence.core.feature.feedback;

import com.atlassian.android.confluence.core.experience.ExperienceTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
    private final Provider<ExperienceTracker> experienceTrackerProvider;

    public FeedbackActivity_MembersInjector(Provider<ExperienceTracker> experienceTrackerProvider) {
        this.experienceTrackerProvider = experienceTrackerProvider;
    }

    public static MembersInjector<FeedbackActivity> create(
            Provider<ExperienceTracker> experienceTrackerProvider) {
        return new FeedbackActivity_MembersInjector(experienceTrackerProvider);
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        // Asks the provider for a value on every call. Whether that is a new or a shared tracker
        // depends on how the provider is bound.
        injectExperienceTracker(instance, experienceTrackerProvider.get());
    }

    public static void injectExperienceTracker(FeedbackActivity instance,
            ExperienceTracker experienceTracker) {
        // This is a direct field write, so the field must be visible from this package. A null
        // tracker is stored as is.
        instance.experienceTracker = experienceTracker;
    }
}
