/*
 * Declares the one member-injection method that the activity component offers for SettingActivity.
 */
package com.ralvitec.chatwithai.ui.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the activity component, that fills SettingActivity's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = SettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected fields in place, so it has to run before the activity
   * reads any of them.
   */
  void injectSettingActivity(SettingActivity settingActivity);
}
