/*
 * Adds Hilt injection to a fragment whose behavior depends on classId. When classId is 0, the
 * fragment injects itself as VideoTabFragment; any other value injects it as FolderTabFragment.
 * Apart from that, the branches of each method do the same work. On attach, it wraps the host
 * context in a component-aware ContextWrapper, records whether the getContext fix is disabled, and
 * injects once through a lazily created FragmentComponentManager. getContext and the layout
 * inflater both hand out that wrapper, so lookups and inflated views resolve through the
 * fragment's component.
 */
package com.ralvitec.chatwithai.ui.video.tabs.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralvitec.chatwithai.ui.video.tabs.folder.FolderTabFragment;
import com.ralvitec.chatwithai.ui.video.tabs.folder.FolderTabFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_VideoTabFragment extends Fragment implements GeneratedComponentManager {
    /**
     * This wrapper is built on the first attach and then reused. getContext returns it instead of
     * the raw host context.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * When this is false, getContext returns null once the host context is gone. When it is true,
     * getContext falls through and returns the cached wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Set once in the constructor. It must match the concrete subclass, because onAttach casts
     * this fragment to VideoTabFragment for 0 and to FolderTabFragment for any other value.
     */
    public final int classId;

    @Override
    public final Context getContext() {
        switch (classId) {
            case 0:
                // For example, after detach super.getContext() is null. With the fix enabled (flag
                // false), this branch returns null instead of handing out the wrapper.
                if (super.getContext() == null && !disableGetContextFix) {
                    return null;
                }
                initializeVideoComponentContext();
                return componentContext;
            default:
                if (super.getContext() == null && !disableGetContextFix) {
                    return null;
                }
                initializeComponentContext();
                return componentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (classId) {
            case 0:
                LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
                // The inflater is cloned over a component-aware wrapper, so views inflated by this
                // fragment see the fragment's component.
                return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
            default:
                LayoutInflater inflater =
                            super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (classId) {
            case 0:
                return hilt_VideoTabFragment_generatedComponent();
            default:
                // This is the same double-checked creation as in the case 0 helper. The re-check
                // under componentManagerLock keeps racing threads on a single manager.
                if (componentManager == null) {
                    synchronized (componentManagerLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (classId) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this,
                        super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this,
                        super.getDefaultViewModelProviderFactory());
        }
    }

    private final Object hilt_VideoTabFragment_generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The component is built by the manager from this fragment, so it is only requested after
        // onAttach has run super.onAttach.
        return componentManager.generatedComponent();
    }

    /**
     * Assigned in the constructor in both branches, so it exists before any generatedComponent
     * call can lock on it.
     */
    public final Object componentManagerLock;

    /**
     * Raised before the injector runs, so a second onAttach, through either overload, skips
     * injection.
     */
    public boolean injected;

    public void initializeVideoComponentContext() {
        // Only the first call builds the wrapper and reads the flag. Later calls keep both values,
        // even if super.getContext() has changed.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Hilt_VideoTabFragment(int classId) {
        super();
        this.classId = classId;
        // Both branches assign identical values, so the classId passed in does not change the
        // initial state.
        switch (classId) {
            case 1:
                componentManagerLock = new Object();
                injected = false;
                break;
            default:
                componentManagerLock = new Object();
                injected = false;
                break;
        }
    }

    @Override
    public final void onAttach(Context context) {
        switch (classId) {
            case 0:
                // super.onAttach runs first, so super.getContext() returns the host context when
                // the wrapper is created.
                super.onAttach(context);
                initializeVideoComponentContext();
                if (!injected) {
                    injected = true;
                    // The component is created through the manager on first use and cast to this
                    // class's injector type.
                    VideoTabFragment_GeneratedInjector injector = (VideoTabFragment_GeneratedInjector) generatedComponent();
                    VideoTabFragment fragment = (VideoTabFragment) this;
                    injector.injectVideoTabFragment(fragment);
                }
                break;
            default:
                super.onAttach(context);
                initializeComponentContext();
                if (!injected) {
                    injected = true;
                    FolderTabFragment_GeneratedInjector injector = (FolderTabFragment_GeneratedInjector) generatedComponent();
                    FolderTabFragment fragment = (FolderTabFragment) this;
                    injector.injectFolderTabFragment(fragment);
                }
                break;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (classId) {
            case 0:
                super.onAttach(activity);
                ContextWrapper contextWrapper = componentContext;
                // A wrapper left from an earlier attach must belong to this same activity.
                // Attaching a kept fragment to a different activity throws IllegalStateException
                // with this message.
                Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeVideoComponentContext();
                if (!injected) {
                    injected = true;
                    VideoTabFragment_GeneratedInjector injector = (VideoTabFragment_GeneratedInjector) generatedComponent();
                    VideoTabFragment fragment = (VideoTabFragment) this;
                    injector.injectVideoTabFragment(fragment);
                }
                break;
            default:
                super.onAttach(activity);
                ContextWrapper contextWrapper2 = componentContext;
                // This is the same reattachment check as the case 0 branch, applied before the
                // FolderTabFragment path initializes its context.
                Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext();
                if (!injected) {
                    injected = true;
                    // FolderTabFragment's injector is used here, so any classId other than 0 needs
                    // an instance that really is a FolderTabFragment.
                    FolderTabFragment_GeneratedInjector injector = (FolderTabFragment_GeneratedInjector) generatedComponent();
                    FolderTabFragment fragment = (FolderTabFragment) this;
                    injector.injectFolderTabFragment(fragment);
                }
                break;
        }
    }
}
