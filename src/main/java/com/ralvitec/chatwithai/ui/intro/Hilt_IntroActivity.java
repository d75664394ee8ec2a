/*
 * Injects dependencies into an IntroActivity through Hilt and ties that injection to the activity
 * lifecycle. The constructor registers a context listener that calls inject. inject gets the
 * component from a lazily built ActivityComponentManager and hands the activity to the
 * IntroActivity injector. onCreate takes a SavedStateHandleHolder from the same manager, and
 * onDestroy clears it. ViewModel creation goes through Hilt's activity factory.
 */
package com.ralvitec.chatwithai.ui.intro;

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

public abstract class Hilt_IntroActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Null until componentManager() first runs. Volatile, so a thread that sees it non-null in the
     * unlocked check also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Stays null unless onCreate ran under an application that implements
     * GeneratedComponentManager, which is why onDestroy checks it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_IntroActivity() {
        // The listener fires once the activity has a context, so fields are injected before any
        // subclass code that follows super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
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

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a later trigger skips injection. The cast
            // assumes the component implements the IntroActivity injector and that this object is
            // an IntroActivity.
            injected = true;
            ((IntroActivity_GeneratedInjector) generatedComponent()).injectIntroActivity(UnsafeCasts.<IntroActivity>unsafeCast(this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed on so getActivityFactory can build on it. Final keeps
        // subclasses from replacing this route.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Under any other application no holder is fetched and the field stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder receives this activity's default ViewModel creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and is skipped when onCreate never fetched a holder.
        if (savedStateHandleHolder != null) { savedStateHandleHolder.clear(); }
    }
}
