package com.atlassian.mobilekit.devicecompliance.viewmodel;

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo;

import dagger.MembersInjector;

/**
 * Only the repo is set here. No other state of the view model is touched.
 */
public final class DeviceComplianceVerificationViewModel_MembersInjector implements MembersInjector<DeviceComplianceVerificationViewModel> {
    public static void injectRepo(DeviceComplianceVerificationViewModel instance, DeviceComplianceVerificationRepo repo) {
        instance.repo = repo;
    }
}
