package com.ralvitec.chatwithai.ui.language;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity$2;
import androidx.lifecycle.ViewModelProvider$Factory;

import coil.util._Collections;

import com.ralvitec.chatwithai.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import okhttp3.internal.connection.RouteDatabase;

/**
 * Holds at most one ActivityComponentManager, created on first use and reused for the activity's
 * life.
 */
public abstract class Hilt_LanguageActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in componentManager() only sees a fully built instance.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public RouteDatabase savedStateHandleHolder;

    public Hilt_LanguageActivity() {
        // The listener fires during super.onCreate, before the branch in onCreate runs.
        addOnContextAvailableListener(new AppCompatActivity$2(this, 14));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) { // Double locking to avoid syncing when already created
            synchronized (componentManagerLock) { // Synchronizing to avoid creation of 2 instances
                if (componentManager == null) { componentManager = new ActivityComponentManager(this); }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
        return _Collections.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An Application without GeneratedComponentManager skips this, leaving the holder null.
        if (getApplication() instanceof GeneratedComponentManager) {
            RouteDatabase savedStateHandle = componentManager().getSavedStateHandleHolder();
            savedStateHandleHolder = savedStateHandle;
            // Extras are written only when the holder reports invalid.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.failedRoutes = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null if onCreate skipped its branch; clearing drops this activity's extras.
        if (savedStateHandleHolder != null) { savedStateHandleHolder.failedRoutes = null; }
    }
}
