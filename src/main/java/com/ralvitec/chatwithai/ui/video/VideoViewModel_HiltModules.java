/*
 * Registers VideoViewModel with Hilt's view model lookup through two modules that must name the
 * class by the same fully qualified string. The default view model factory of a Hilt activity or
 * fragment then builds it with its injected repository.
 */
package com.ralvitec.chatwithai.ui.video;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * BindsModule puts VideoViewModel into the view model map of ViewModelC; KeyModule adds its class name to
 * the key set that ActivityRetainedC exposes, so the Hilt factory recognises it.
 */
@OriginatingElement(
    topLevelClass = VideoViewModel.class
)
public final class VideoViewModel_HiltModules {
  private VideoViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must equal the class's full name, so moving or renaming the class means
     * changing this key and the one returned by KeyModule together.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralvitec.chatwithai.ui.video.VideoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VideoViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ralvitec.chatwithai.ui.video.VideoViewModel";
    }
  }
}
