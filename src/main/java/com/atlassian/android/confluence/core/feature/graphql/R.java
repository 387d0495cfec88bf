package com.atlassian.android.confluence.core.feature.graphql;

public final class R {
  private R() {
  }
}
