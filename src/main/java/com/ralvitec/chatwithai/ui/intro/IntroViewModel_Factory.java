/*
 * Supplies IntroViewModel instances to Dagger via one shared factory; the view model needs no
 * dependencies, so get and newInstance both call its no-argument constructor.
 */
package com.ralvitec.chatwithai.ui.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  @Override
  public IntroViewModel get() {
    return newInstance();
  }

  public static IntroViewModel_Factory create() {
    // Returns the one stateless instance, created lazily with the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static IntroViewModel newInstance() {
    return new IntroViewModel();
  }

  public static final class InstanceHolder {
    public static final IntroViewModel_Factory INSTANCE = new IntroViewModel_Factory();
  }
}
