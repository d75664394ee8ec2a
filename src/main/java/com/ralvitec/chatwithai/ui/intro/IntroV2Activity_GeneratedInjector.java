/*
 * Declares the one member-injection method that the activity component offers for IntroV2Activity.
 */
package com.ralvitec.chatwithai.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the activity component, that fills IntroV2Activity's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = IntroV2Activity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IntroV2Activity_GeneratedInjector {
  /**
   * Fills the given activity's injected fields in place, so it has to run before the activity
   * reads any of them.
   */
  void injectIntroV2Activity(IntroV2Activity introV2Activity);
}
