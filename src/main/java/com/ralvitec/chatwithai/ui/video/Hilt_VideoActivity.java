package com.ralvitec.chatwithai.ui.video;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity$2;
import androidx.lifecycle.ViewModelProvider$Factory;

import coil.util._Collections;

import com.ralvitec.chatwithai.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import okhttp3.internal.connection.RouteDatabase;

public abstract class Hilt_VideoActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_VideoActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new AppCompatActivity$2(this, 22));
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the volatile field lets the unlocked check see a fully built
        // manager, and the lock keeps it to one manager per activity.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
        return _Collections.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public RouteDatabase savedStateHandleHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application implements GeneratedComponentManager;
        // otherwise it stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.failedRoutes = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped it; clearing failedRoutes drops this activity's
        // creation extras once it is destroyed.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.failedRoutes = null;
        }
    }
}
