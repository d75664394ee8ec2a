/*
 * Provides the key string under which Hilt's view-model key set records FolderTabViewModel. The
 * string is fetched from FolderTabViewModel_HiltModules.KeyModule.provide() and checked for null,
 * and create() hands out one shared factory instead of allocating one per call.
 */
package com.ralvitec.chatwithai.ui.video.tabs.folder;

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
public final class FolderTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FolderTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FolderTabViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initialises this holder only when INSTANCE is first read, so the factory is created
  // lazily and exactly once.
  public static final class InstanceHolder {
    public static final FolderTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FolderTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
