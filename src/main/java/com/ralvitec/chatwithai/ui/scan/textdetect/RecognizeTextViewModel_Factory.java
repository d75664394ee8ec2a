/*
 * Creates RecognizeTextViewModel objects, which take no constructor arguments, so the factory has
 * no fields and create() always returns one shared factory.
 */
package com.ralvitec.chatwithai.ui.scan.textdetect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecognizeTextViewModel_Factory implements Factory<RecognizeTextViewModel> {
  @Override
  public RecognizeTextViewModel get() {
    // A new view model is built on each call; nothing is reused between calls.
    return newInstance();
  }

  public static RecognizeTextViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecognizeTextViewModel newInstance() {
    return new RecognizeTextViewModel();
  }

  /**
   * The JVM initializes this holder once, on first access, so INSTANCE is built lazily and only
   * one factory exists.
   */
  public static final class InstanceHolder {
    public static final RecognizeTextViewModel_Factory INSTANCE = new RecognizeTextViewModel_Factory();
  }
}
