/*
 * Yields the string key that lists VideoTabViewModel in Hilt's view-model key set, obtained from
 * VideoTabViewModel_HiltModules.KeyModule.provide() and null-checked. Callers reach it through the
 * one shared instance from create() or through the static provide().
 */
package com.ralvitec.chatwithai.ui.video.tabs.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class VideoTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the key module raises a NullPointerException here instead of reaching the key
    // set.
    return Preconditions.checkNotNullFromProvides(VideoTabViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final VideoTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
