/*
 * Resource ID of the one string this module reads, fx3_editor_ok.
 */
package com.atlassian.mobilekit.module.featureflags;

public final class R$string {
   public static final int fx3_editor_ok = 2132017737;
}
