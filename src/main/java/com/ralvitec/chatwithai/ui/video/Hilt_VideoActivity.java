/*
 * Prepares VideoActivity for Hilt injection. The constructor adds a context-available listener
 * that calls inject(), which lazily creates the activity component via componentManager() and
 * injects the activity once. onCreate obtains the manager's SavedStateHandleHolder and, if it is
 * invalid, supplies the default view-model creation extras. onDestroy clears the holder.
 */
package com.ralvitec.chatwithai.ui.video;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.ralvitec.chatwithai.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked lazy creation in componentManager() hands other threads
     * a completely constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards against injecting twice if the context-available listener fires more than once.
     */
    public boolean injected = false;

    public Hilt_VideoActivity() {
        // Injection waits for the context, since the component is created from the attached
        // activity.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The check is repeated inside the lock so that concurrent callers end up sharing
                // a single manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is raised before the injector runs, so any call made again during injection
            // is ignored.
            injected = true;
            ((VideoActivity_GeneratedInjector) generatedComponent()).injectVideoActivity(UnsafeCasts.<VideoActivity>unsafeCast(this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default, which still creates any view model Hilt
        // does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application is not a component manager, the holder is never set, and onDestroy
        // relies on that null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped it; clearing drops this activity's
        // creation extras once it is destroyed.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
