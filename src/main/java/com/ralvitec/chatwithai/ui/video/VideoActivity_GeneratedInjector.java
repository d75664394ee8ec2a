/*
 * The activity component implements injectVideoActivity; calling it with a VideoActivity fills
 * that activity's injected members, and OriginatingElement names the class this declaration
 * belongs to.
 */
package com.ralvitec.chatwithai.ui.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the activity component, that fills VideoActivity's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = VideoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
