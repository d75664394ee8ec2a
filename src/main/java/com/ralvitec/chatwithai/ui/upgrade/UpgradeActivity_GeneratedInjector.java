/*
 * The activity component implements injectUpgradeActivity; calling it with an UpgradeActivity
 * fills that activity's injected fields, and OriginatingElement names the class this declaration
 * is tied to.
 */
package com.ralvitec.chatwithai.ui.upgrade;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the activity component, that fills UpgradeActivity's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = UpgradeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UpgradeActivity_GeneratedInjector {
  void injectUpgradeActivity(UpgradeActivity upgradeActivity);
}
