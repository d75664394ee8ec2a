/*
 * Returns the string key that enters HistoryTabViewModel into Hilt's view-model key set, which the
 * qualifier metadata names. Both get() and the static provide() read it from
 * HistoryTabViewModel_HiltModules.KeyModule.provide() and reject null.
 */
package com.ralvitec.chatwithai.ui.video.tabs.history;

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
public final class HistoryTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistoryTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one holder-held factory on every call, and since the factory has no fields, all
    // callers can share it.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistoryTabViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final HistoryTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
