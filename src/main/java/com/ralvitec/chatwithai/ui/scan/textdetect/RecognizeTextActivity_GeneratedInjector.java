/*
 * Declares the one member-injection method that the activity component offers for
 * RecognizeTextActivity.
 */
package com.ralvitec.chatwithai.ui.scan.textdetect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the activity component, that fills RecognizeTextActivity's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = RecognizeTextActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RecognizeTextActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected fields in place, before the activity reads any of them.
   */
  void injectRecognizeTextActivity(RecognizeTextActivity recognizeTextActivity);
}
