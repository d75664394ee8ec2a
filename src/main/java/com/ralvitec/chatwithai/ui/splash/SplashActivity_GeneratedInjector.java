/*
 * The activity component implements injectSplashActivity; passing the activity fills its injected
 * members, and OriginatingElement records which source class this declaration belongs to.
 */
package com.ralvitec.chatwithai.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the activity component, that fills SplashActivity's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
