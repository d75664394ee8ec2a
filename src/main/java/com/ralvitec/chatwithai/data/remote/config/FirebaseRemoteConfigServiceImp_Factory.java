/*
 * Supplies FirebaseRemoteConfigServiceImp objects through Dagger's Factory interface. The service
 * takes no constructor arguments, so there is one shared factory, and every get() call builds a
 * fresh service.
 */
package com.ralvitec.chatwithai.data.remote.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseRemoteConfigServiceImp_Factory implements Factory<FirebaseRemoteConfigServiceImp> {
  @Override
  public FirebaseRemoteConfigServiceImp get() {
    // Nothing is cached here: two get() calls give two distinct service objects.
    return newInstance();
  }

  public static FirebaseRemoteConfigServiceImp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfigServiceImp newInstance() {
    return new FirebaseRemoteConfigServiceImp();
  }

  public static final class InstanceHolder {
    public static final FirebaseRemoteConfigServiceImp_Factory INSTANCE = new FirebaseRemoteConfigServiceImp_Factory();
  }
}
