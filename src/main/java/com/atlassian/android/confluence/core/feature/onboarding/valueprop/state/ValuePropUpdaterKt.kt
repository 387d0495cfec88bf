package com.atlassian.android.confluence.core.feature.onboarding.valueprop.state
