/*
 * Builds a DevicePolicyScheduler from the module's provide method, using five dependencies under
 * Dagger's Factory contract. The constructor stores the module and five providers. get resolves
 * them and passes the values to the static helper, which calls the module and throws through
 * Preconditions.checkNotNullFromProvides on a null result. Clock and DevicePolicyDataApi can come
 * from the sibling factories above.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository;
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler;
import com.atlassian.mobilekit.devicepolicydata.Clock;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideDevicePolicyScheduler$devicepolicy_core_releaseFactory implements Factory<DevicePolicyScheduler> {
    /**
     * The fields are not in parameter order. Every signature here takes module, context,
     * repository, dispatcher, data API, clock, and callers must match that sequence.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final DevicePolicyCoreDaggerModule module;
    private final Provider<DevicePolicyCoreRepository> repositoryProvider;

    /**
     * Only stores the references. No provider is asked for a value until get runs, so building the
     * factory has no side effects on the dependencies.
     */
    public DevicePolicyCoreDaggerModule_ProvideDevicePolicyScheduler$devicepolicy_core_releaseFactory(final DevicePolicyCoreDaggerModule module, final Provider<Context> contextProvider, final Provider<DevicePolicyCoreRepository> repositoryProvider, final Provider<DispatcherProvider> dispatcherProvider, final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider, final Provider<Clock> clockProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.devicePolicyDataApiProvider = devicePolicyDataApiProvider;
        this.clockProvider = clockProvider;
    }

    @Override // javax.inject.Provider
    public DevicePolicyScheduler get() {
        return provideDevicePolicyScheduler$devicepolicy_core_release(this.module, this.contextProvider.get(), this.repositoryProvider.get(), this.dispatcherProvider.get(), this.devicePolicyDataApiProvider.get(), this.clockProvider.get());
    }

    public static DevicePolicyCoreDaggerModule_ProvideDevicePolicyScheduler$devicepolicy_core_releaseFactory create(final DevicePolicyCoreDaggerModule module, final Provider<Context> contextProvider, final Provider<DevicePolicyCoreRepository> repositoryProvider, final Provider<DispatcherProvider> dispatcherProvider, final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider, final Provider<Clock> clockProvider) {
        return new DevicePolicyCoreDaggerModule_ProvideDevicePolicyScheduler$devicepolicy_core_releaseFactory(module, contextProvider, repositoryProvider, dispatcherProvider, devicePolicyDataApiProvider, clockProvider);
    }

    /**
     * Lets a caller holding all five values build a scheduler directly. The values go to the
     * module as given, and only the module's return value is checked for null.
     */
    public static DevicePolicyScheduler provideDevicePolicyScheduler$devicepolicy_core_release(final DevicePolicyCoreDaggerModule instance, final Context context, final DevicePolicyCoreRepository repository, final DispatcherProvider dispatcherProvider, final DevicePolicyDataApi devicePolicyDataApi, final Clock clock) {
        return (DevicePolicyScheduler) Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyScheduler$devicepolicy_core_release(context, repository, dispatcherProvider, devicePolicyDataApi, clock));
    }
}
