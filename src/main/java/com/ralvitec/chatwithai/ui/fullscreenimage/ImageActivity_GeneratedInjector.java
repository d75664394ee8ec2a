/*
 * The activity component extends this interface, so a base activity can cast its component to this
 * type and pass itself to injectImageActivity to set its @Inject members.
 */
package com.ralvitec.chatwithai.ui.fullscreenimage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the activity component, that fills ImageActivity's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = ImageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImageActivity_GeneratedInjector {
  void injectImageActivity(ImageActivity imageActivity);
}
