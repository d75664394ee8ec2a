/*
 * Supplies BaseViewModel instances to Dagger through one shared factory object; both get and
 * newInstance call the no-argument constructor, so each call yields a new view model.
 */
package com.ralvitec.chatwithai.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  @Override
  public BaseViewModel get() {
    return newInstance();
  }

  public static BaseViewModel_Factory create() {
    // The holder class is initialised on first use, so every caller gets the same stateless
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static BaseViewModel newInstance() {
    return new BaseViewModel();
  }

  public static final class InstanceHolder {
    public static final BaseViewModel_Factory INSTANCE = new BaseViewModel_Factory();
  }
}
