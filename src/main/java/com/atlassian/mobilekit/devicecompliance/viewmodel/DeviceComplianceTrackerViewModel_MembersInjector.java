/*
 * Gives a DeviceComplianceTrackerViewModel its only repo dependency after construction, under
 * Dagger's MembersInjector contract. The stored Provider is asked for a repo on each injectMembers
 * call, and the result is written straight into the view model's repo field. The public static
 * injectRepo can also do that assignment on its own.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel;

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceComplianceTrackerViewModel_MembersInjector implements MembersInjector<DeviceComplianceTrackerViewModel> {
    private final Provider<DeviceComplianceTrackerRepo> repoProvider;

    public DeviceComplianceTrackerViewModel_MembersInjector(Provider<DeviceComplianceTrackerRepo> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static MembersInjector<DeviceComplianceTrackerViewModel> create(Provider<DeviceComplianceTrackerRepo> repoProvider) {
        return new DeviceComplianceTrackerViewModel_MembersInjector(repoProvider);
    }

    @Override
    public void injectMembers(DeviceComplianceTrackerViewModel instance) {
        injectRepo(instance, repoProvider.get());
    }

    /**
     * Works only because the view model's repo field is visible from this package. The value is
     * stored without a null check.
     */
    public static void injectRepo(DeviceComplianceTrackerViewModel instance, DeviceComplianceTrackerRepo repo) {
        instance.repo = repo;
    }
}
