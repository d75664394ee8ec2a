/*
 * Declares the one member-injection method that the activity component offers for ScanActivity.
 */
package com.ralvitec.chatwithai.ui.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the activity component, that fills ScanActivity's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = ScanActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ScanActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected fields in place, so it has to run before the activity uses
   * them.
   */
  void injectScanActivity(ScanActivity scanActivity);
}
