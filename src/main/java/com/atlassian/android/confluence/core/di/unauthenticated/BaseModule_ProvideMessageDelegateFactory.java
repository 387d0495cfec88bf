/*
 * Supplies the MessageDelegate binding by calling BaseModule.provideMessageDelegate, which takes
 * no arguments, so the module is the only state this factory holds.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.common.message.MessageDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideMessageDelegateFactory implements Factory<MessageDelegate> {
  private final BaseModule module;

  public BaseModule_ProvideMessageDelegateFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public MessageDelegate get() {
    return provideMessageDelegate(module);
  }

  public static BaseModule_ProvideMessageDelegateFactory create(BaseModule module) {
    return new BaseModule_ProvideMessageDelegateFactory(module);
  }

  public static MessageDelegate provideMessageDelegate(BaseModule instance) {
    // Runs the module method on every get(), with no caching; a null return throws
    // NullPointerException instead of being handed back.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDelegate());
  }
}
