/*
 * Stand-in for the Adjust SDK's configuration (not served): the members that the app sets.
 */
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    private final Context context;
    private final String appToken;
    private final String environment;
    /**
     * Never read here; the SDK uses these for cost data and background sending.
     */
    private boolean costDataInAttribution;
    private boolean sendingInBackground;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void enableCostDataInAttribution() {
        costDataInAttribution = true;
    }

    public void enableSendingInBackground() {
        sendingInBackground = true;
    }

    public String getEnvironment() {
        return environment;
    }
}
