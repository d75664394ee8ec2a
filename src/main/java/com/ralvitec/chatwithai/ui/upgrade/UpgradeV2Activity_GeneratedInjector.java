/*
 * The activity component implements injectUpgradeV2Activity; passing the paywall activity fills
 * its injected members, and OriginatingElement names UpgradeV2Activity as the class it belongs to.
 */
package com.ralvitec.chatwithai.ui.upgrade;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the activity component, that fills UpgradeV2Activity's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = UpgradeV2Activity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UpgradeV2Activity_GeneratedInjector {
  void injectUpgradeV2Activity(UpgradeV2Activity upgradeV2Activity);
}
