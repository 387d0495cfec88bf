/*
 * Exposes a DefaultViewPageIntentParser under the ViewPageIntentParser type through
 * ConfluenceModule.viewPageIntentParser. Each get() takes a value from implProvider, hands it to
 * the module and returns the module's result only if it is non-null.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;

import com.atlassian.android.confluence.core.feature.viewpage.intent.DefaultViewPageIntentParser;
import com.atlassian.android.confluence.core.feature.viewpage.intent.ViewPageIntentParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfluenceModule_ViewPageIntentParserFactory implements Factory<ViewPageIntentParser> {
  private final ConfluenceModule module;

  private final Provider<DefaultViewPageIntentParser> implProvider;

  public ConfluenceModule_ViewPageIntentParserFactory(ConfluenceModule module,
      Provider<DefaultViewPageIntentParser> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ViewPageIntentParser get() {
    // Because implProvider is asked on every call, two calls return the same parser only if that
    // provider or the module supplies one shared object.
    return viewPageIntentParser(module, implProvider.get());
  }

  public static ConfluenceModule_ViewPageIntentParserFactory create(ConfluenceModule module,
      Provider<DefaultViewPageIntentParser> implProvider) {
    return new ConfluenceModule_ViewPageIntentParserFactory(module, implProvider);
  }

  public static ViewPageIntentParser viewPageIntentParser(ConfluenceModule instance,
      DefaultViewPageIntentParser impl) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.viewPageIntentParser(impl));
  }
}
