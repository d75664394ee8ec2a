/*
 * Declares the one member-injection method that the activity component offers for PhotoAIActivity.
 */
package com.ralvitec.chatwithai.ui.photo_ai;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the activity component, that fills PhotoAIActivity's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = PhotoAIActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PhotoAIActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected fields in place, before the activity reads any of them.
   */
  void injectPhotoAIActivity(PhotoAIActivity photoAIActivity);
}
