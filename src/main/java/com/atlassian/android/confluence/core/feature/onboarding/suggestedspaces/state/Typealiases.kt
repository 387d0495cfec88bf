package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state
