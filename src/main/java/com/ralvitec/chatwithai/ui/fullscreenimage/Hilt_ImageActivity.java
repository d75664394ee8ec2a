/*
 * Connects ScanActivity to Hilt dependency injection. The constructor registers a
 * context-available listener that runs inject(). inject() takes the activity component from a
 * lazily built ActivityComponentManager and passes this instance to
 * ScanActivity_GeneratedInjector. onCreate gets a SavedStateHandleHolder from that same manager
 * and onDestroy clears it, so the manager is shared state across the lifecycle. ViewModel creation
 * goes through Hilt's activity factory.
 */
package com.ralvitec.chatwithai.ui.fullscreenimage;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ImageActivity extends AppCompatActivity implements GeneratedComponentManager {
   /**
    * Volatile so that a thread seeing a non-null value also sees a fully built manager, which the
    * unlocked first check in componentManager() relies on.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_ImageActivity() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            inject();
         }
      });
   }

   // Lazily created with double-checked locking.
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            // Checked again inside the lock because another thread may have created the manager
            // while this one waited for the lock.
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   protected void inject() {
      // The flag is set before the injector runs, so a repeated call cannot inject the same
      // instance twice.
      if (!injected) {
         injected = true;
         ((ImageActivity_GeneratedInjector) generatedComponent()).injectImageActivity(UnsafeCasts.<ImageActivity>unsafeCast(this));
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The && short-circuits, so savedStateHandleHolder is assigned only when the application is
      // a Hilt component manager; otherwise it stays null, which is why onDestroy checks it before
      // clearing.
      if (this.getApplication() instanceof GeneratedComponentManager
            && (this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder()).isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.savedStateHandleHolder != null) {
         this.savedStateHandleHolder.clear();
      }
   }
}
