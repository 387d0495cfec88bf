package com.atlassian.android.confluence.core.di.unauthenticated;

import android.app.Application;
import com.atlassian.android.confluence.core.common.db.di.DbModule;
import com.atlassian.android.confluence.core.di.rx.RxModule;
import dagger.internal.Preconditions;

public final class DaggerMigrateComponent extends MigrateComponent {
  private final Application application;

  private static final class Builder implements MigrateComponent.Builder {
    private Application application;
    private RxModule rxModule;
    private DbModule dbModule;

    @Override
    public Builder application(Application application) {
      // Setters reject null immediately, so a null field in build always means that setter was
      // never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder rxModule(RxModule rxModule) {
      this.rxModule = Preconditions.checkNotNull(rxModule);
      return this;
    }

    @Override
    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    @Override
    public MigrateComponent build() {
      // Application is the only required input, and build fails if it was never set.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Modules that were not supplied fall back to their default instances.
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      // ContextModule has no setter and is always created fresh here.
      return new DaggerMigrateComponent(
          new ContextModule(), rxModule, dbModule, application);
    }
  }

}
