/*
 * Base activity that lazily creates a per-activity Hilt component manager and routes the default
 * view-model factory through _Collections.getActivityFactory. The constructor registers a
 * context-available listener before any context exists. onCreate fetches the holder from the
 * component manager, and onDestroy clears the value onCreate may have stored in it.
 */
package com.ralvitec.chatwithai.ui.chat_v2;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity$2;
import androidx.lifecycle.ViewModelProvider$Factory;

import coil.util._Collections;

import com.ralvitec.chatwithai.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import okhttp3.internal.connection.RouteDatabase;

public abstract class Hilt_ChatV2Activity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public RouteDatabase savedStateHandleHolder;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ChatV2Activity() {
        addOnContextAvailableListener(new AppCompatActivity$2(this, 9));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field allows a lock-free read once set, and the
        // second null check under componentManagerLock keeps two threads from creating two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed into _Collections.getActivityFactory, whose result is
        // returned in its place.
        return _Collections.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only obtained when the application itself implements
        // GeneratedComponentManager; otherwise savedStateHandleHolder stays null and onDestroy
        // does nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            RouteDatabase savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Only an invalid holder gets the activity's default creation extras stored in
            // failedRoutes.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.failedRoutes = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        RouteDatabase routeDatabase = this.savedStateHandleHolder;
        if (routeDatabase != null) {
            routeDatabase.failedRoutes = null;
        }
    }
}
