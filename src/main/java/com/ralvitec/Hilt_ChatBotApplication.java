/*
 * Sits between ChatBotApplication and AdsApplication. The component manager builds the singleton
 * component on first request from the supplier below, with the application as its context module.
 * onCreate injects the application's fields before AdsApplication registers its lifecycle
 * callbacks.
 */
package com.ralvitec;

import androidx.annotation.CallSuper;

import com.fenvano.AdsApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for ChatBotApplication. It builds the singleton component on first use and injects
 * the application's fields in onCreate, before the subclass's own onCreate body runs.
 */
public abstract class Hilt_ChatBotApplication extends AdsApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The component manager calls this supplier once and keeps the component it returns; later
      // generatedComponent calls reuse that component.
      return DaggerChatBotApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ChatBotApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so fields are set before AdsApplication's onCreate and
    // before the subclass code that follows its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // injected ensures a second call to hiltInternalInject, for example from a subclass, does not
    // inject the fields again.
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // ChatBotApplication extends Hilt_ChatBotApplication
      ((ChatBotApplication_GeneratedInjector) generatedComponent()).injectChatBotApplication(UnsafeCasts.<ChatBotApplication>unsafeCast(this));
    }
  }
}
