/*
 * Supplies the String key under which PhotoViewModel is entered in Hilt's view-model key set,
 * taken from PhotoViewModel_HiltModules.KeyModule.provide(). The factory holds no state, so one
 * shared instance serves every caller.
 */
package com.ralvitec.chatwithai.ui.photo_ai;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PhotoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the key module returns
    // null, so a missing key fails at this point.
    return Preconditions.checkNotNullFromProvides(PhotoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when this holder class is first initialized, on the first create() call,
   * and that same object is returned afterwards.
   */
  public static final class InstanceHolder {
    public static final PhotoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
