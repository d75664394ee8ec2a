/*
 * Supplies DurationParser instances, which need no dependencies; get() and newInstance each
 * construct a new parser.
 */
package com.ralvitec.chatwithai.data.billing.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DurationParser_Factory implements Factory<DurationParser> {
  @Override
  public DurationParser get() {
    return newInstance();
  }

  /**
   * A stateless factory needs no per-caller copy, so create() hands out the one instance held in
   * InstanceHolder.
   */
  public static DurationParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DurationParser newInstance() {
    return new DurationParser();
  }

  public static final class InstanceHolder {
    public static final DurationParser_Factory INSTANCE = new DurationParser_Factory();
  }
}
