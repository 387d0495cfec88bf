/*
 * Holds one fixed int identifier per named string key, so other code can refer to each string by
 * its constant name. All members are static and there is no instance state.
 */
package com.atlassian.mobilekit.appchrome.plugins;

/**
 * Every field is a static final int with a constant initializer. Java inlines such constants into
 * the classes that read them, so a classes compiled against an old value keeps it until they are
 * recompiled.
 */
public final class R$string {
    public static final int auth_login_general_error = 2132017285;
    public static final int logout_alert_button_title = 2132017969;
    public static final int no_permission_prompt_body = 2132018099;
    public static final int no_permission_prompt_header = 2132018100;
    public static final int no_permission_prompt_negative_button = 2132018101;
    public static final int no_permission_prompt_positive_button = 2132018102;
    public static final int no_permission_prompt_unknown_account_or_site = 2132018103;
    public static final int sign_up_site_ready_existing_account_alert_message = 2132018296;
    public static final int sign_up_site_ready_existing_account_alert_title = 2132018297;
    public static final int sign_up_site_ready_not_supported_alert_message = 2132018298;
    public static final int sign_up_site_ready_not_supported_alert_title = 2132018299;
    public static final int sign_up_verify_email_existing_account_alert_message = 2132018300;
    public static final int sign_up_verify_email_existing_account_alert_title = 2132018301;
    public static final int sign_up_verify_email_not_supported_alert_message = 2132018302;
    public static final int sign_up_verify_email_not_supported_alert_title = 2132018303;
    public static final int sire_ready_notification_channel_name = 2132018304;
}
