package com.ralvitec.chatwithai.ui.scan;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity$2;
import androidx.lifecycle.ViewModelProvider$Factory;

import coil.util._Collections;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import okhttp3.internal.connection.RouteDatabase;

/**
 * Base class for ScanActivity. The component manager is built on first use, and the holder stays
 * null unless onCreate assigns it.
 */
public abstract class Hilt_ScanActivity extends AppCompatActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public RouteDatabase savedStateHandleHolder;

   public Hilt_ScanActivity() {
      this.addOnContextAvailableListener(new AppCompatActivity$2(this, 16));
   }

   // Lazily created with double-checked locking.
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            // The second check under the lock stops two racing threads from each building a
            // manager. The volatile field lets readers outside the lock see the finished object.
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
      return _Collections.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The holder is only fetched when the application is itself a GeneratedComponentManager.
      // Otherwise it stays null.
      if (this.getApplication() instanceof GeneratedComponentManager
            && (this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder()).isInvalid()) {
         this.savedStateHandleHolder.failedRoutes = this.getDefaultViewModelCreationExtras();
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      RouteDatabase holder = this.savedStateHandleHolder;
      if (holder != null) {
         // Runs after super.onDestroy and drops the extras reference. The null check covers
         // activities whose onCreate skipped the holder.
         holder.failedRoutes = null;
      }
   }
}
