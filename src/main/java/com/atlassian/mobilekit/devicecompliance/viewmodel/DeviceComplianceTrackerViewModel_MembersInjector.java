package com.atlassian.mobilekit.devicecompliance.viewmodel;

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo;

import dagger.MembersInjector;

/**
 * Its single setter assigns the repo without any check, so a null stays null.
 */
public final class DeviceComplianceTrackerViewModel_MembersInjector implements MembersInjector<DeviceComplianceTrackerViewModel> {
    public static void injectRepo(DeviceComplianceTrackerViewModel instance, DeviceComplianceTrackerRepo repo) {
        instance.repo = repo;
    }
}
