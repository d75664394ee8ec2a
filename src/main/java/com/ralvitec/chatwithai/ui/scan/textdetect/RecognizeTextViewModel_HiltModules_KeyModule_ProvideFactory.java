/*
 * Provides the String key that places RecognizeTextViewModel in Hilt's view-model key set, read
 * from RecognizeTextViewModel_HiltModules.KeyModule.provide(). With no per-instance state, callers
 * share the single factory that create() returns.
 */
package com.ralvitec.chatwithai.ui.scan.textdetect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecognizeTextViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecognizeTextViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from the module is rejected here: checkNotNullFromProvides throws
    // NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(RecognizeTextViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holding INSTANCE in a nested class delays creating it until create() first reads it, and class
   * initialization ensures it is made once.
   */
  public static final class InstanceHolder {
    public static final RecognizeTextViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecognizeTextViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
