/*
 * Supplies LocalSkuDetailsDataSource objects through Dagger's Factory interface. The data source
 * needs no dependencies, so one shared factory is enough, and each get() builds a new object
 * through newInstance().
 */
package com.ralvitec.chatwithai.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalSkuDetailsDataSource_Factory implements Factory<LocalSkuDetailsDataSource> {
  @Override
  public LocalSkuDetailsDataSource get() {
    return newInstance();
  }

  public static LocalSkuDetailsDataSource_Factory create() {
    // Always returns the same factory, held in InstanceHolder, so callers never allocate their
    // own.
    return InstanceHolder.INSTANCE;
  }

  public static LocalSkuDetailsDataSource newInstance() {
    return new LocalSkuDetailsDataSource();
  }

  public static final class InstanceHolder {
    public static final LocalSkuDetailsDataSource_Factory INSTANCE = new LocalSkuDetailsDataSource_Factory();
  }
}
