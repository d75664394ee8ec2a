/*
 * Declares the one member-injection method that the activity component offers for
 * LanguageActivity.
 */
package com.ralvitec.chatwithai.ui.language;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point, installed in the activity component, that fills LanguageActivity's injected
 * members.
 */
@OriginatingElement(
    topLevelClass = LanguageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LanguageActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected fields in place, so it has to run before the activity uses
   * any of them.
   */
  void injectLanguageActivity(LanguageActivity languageActivity);
}
