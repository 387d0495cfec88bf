/*
 * Supplies a DeviceComplianceVerificationViewModel with its single repo dependency after the
 * object exists, following Dagger's MembersInjector contract. Each injectMembers call asks the
 * stored Provider for a DeviceComplianceVerificationRepo and assigns it directly to the view
 * model's repo field. The public static injectRepo performs the same assignment without an
 * injector.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel;

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceComplianceVerificationViewModel_MembersInjector implements MembersInjector<DeviceComplianceVerificationViewModel> {
    private final Provider<DeviceComplianceVerificationRepo> repoProvider;

    public DeviceComplianceVerificationViewModel_MembersInjector(Provider<DeviceComplianceVerificationRepo> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static MembersInjector<DeviceComplianceVerificationViewModel> create(Provider<DeviceComplianceVerificationRepo> repoProvider) {
        return new DeviceComplianceVerificationViewModel_MembersInjector(repoProvider);
    }

    @Override
    public void injectMembers(DeviceComplianceVerificationViewModel instance) {
        injectRepo(instance, repoProvider.get());
    }

    /**
     * Assigns the non-private field directly and does no null check, so a null repo is stored
     * unchanged.
     */
    public static void injectRepo(DeviceComplianceVerificationViewModel instance, DeviceComplianceVerificationRepo repo) {
        instance.repo = repo;
    }
}
