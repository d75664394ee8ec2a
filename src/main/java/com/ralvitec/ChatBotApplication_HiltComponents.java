/*
 * Declares the dependency-injection component tree for the Hilt application as nested Dagger
 * components, with SingletonC at the root. Each builder module names one subcomponent and binds
 * its Builder to Hilt's generic builder type, so the component that installs the module becomes
 * that child's parent. SingletonC has the ActivityRetainedC and ServiceC children,
 * ActivityRetainedC has ActivityC and ViewModelC, ActivityC has FragmentC and ViewC, and FragmentC
 * has ViewWithFragmentC. View-model keys collected in ActivityRetainedC and view-model bindings in
 * ViewModelC are joined by the activity and fragment default factories through the entry-point
 * interfaces each component implements.
 */
package com.ralvitec;

import com.ralvitec.chatwithai.data.di.DataModule;
import com.ralvitec.chatwithai.data.di.DataSourceModule;
import com.ralvitec.chatwithai.ui.BaseViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.HomeActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.HomeViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.chat.ChatActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.chat.ChatViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.fullscreenimage.ImageActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.history.HistoryActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.history.HistoryViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.home.HomeFragment_GeneratedInjector;
import com.ralvitec.chatwithai.ui.intro.IntroActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.intro.IntroV2Activity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.intro.IntroViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.language.LanguageActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.photo_ai.PhotoAIActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.photo_ai.PhotoViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.scan.ScanActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.scan.textdetect.RecognizeTextActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.scan.textdetect.RecognizeTextViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.setting.SettingActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.setting.SettingViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.splash.SplashActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.splash.SplashViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.upgrade.UpgradeActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.upgrade.UpgradeV2Activity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.upgrade.UpgradeViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.video.VideoActivity_GeneratedInjector;
import com.ralvitec.chatwithai.ui.video.VideoViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.video.tabs.folder.FolderTabFragment_GeneratedInjector;
import com.ralvitec.chatwithai.ui.video.tabs.folder.FolderTabViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.video.tabs.history.HistoryTabFragment_GeneratedInjector;
import com.ralvitec.chatwithai.ui.video.tabs.history.HistoryTabViewModel_HiltModules;
import com.ralvitec.chatwithai.ui.video.tabs.video.VideoTabFragment_GeneratedInjector;
import com.ralvitec.chatwithai.ui.video.tabs.video.VideoTabViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import java.util.Set;

import javax.inject.Singleton;

/**
 * Holder for the component and module types only; the private constructor below keeps it from
 * being instantiated.
 */
public final class ChatBotApplication_HiltComponents {
  private ChatBotApplication_HiltComponents() {}

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Aliases the concrete ServiceC builder to ServiceComponentBuilder, the type SingletonC hands
     * out through ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC its child.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC exposes this generic builder through the activity-retained builder entry point it
     * implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created under a retained component and
   * can see its view-model key set.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC shares the retained parent
   * with activities instead of hanging under one activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * ActivityC returns this generic builder from getViewModelComponentBuilder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views created through it get ViewC with activity bindings visible.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC; ActivityC exposes the builder via
   * FragmentComponentManager.FragmentComponentBuilderEntryPoint.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, giving views inside fragments a component that also sees the
   * fragment's bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DataModule.class,
          DataSourceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ChatBotApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC with no modules of its own; it offers only service-scoped bindings plus
   * everything inherited from the root.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through ServiceCBuilderModule, which binds it to ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of SingletonC. Each KeyModule adds one view model's key to the key set that ActivityC
   * reads in getViewModelKeys. A view model needs both its KeyModule here and its BindsModule in
   * ViewModelC, or the factory will not find it. The lifecycle module supplies the retained
   * lifecycle object exposed through the lifecycle entry point.
   */
  @Subcomponent(
      modules = {
          BaseViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          FolderTabViewModel_HiltModules.KeyModule.class,
          HistoryTabViewModel_HiltModules.KeyModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IntroViewModel_HiltModules.KeyModule.class,
          PhotoViewModel_HiltModules.KeyModule.class,
          RecognizeTextViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          UpgradeViewModel_HiltModules.KeyModule.class,
          VideoTabViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained by SingletonC through ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and the injector for the activities listed below; an activity whose
   * injector interface is not listed here has no inject method on this component.
   * HiltWrapper_DefaultViewModelFactories_ActivityModule contributes to the default view-model
   * factory that DefaultViewModelFactories.ActivityEntryPoint exposes.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements HomeActivity_GeneratedInjector,
      ChatActivity_GeneratedInjector,
      ImageActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector,
      IntroActivity_GeneratedInjector,
      IntroV2Activity_GeneratedInjector,
      LanguageActivity_GeneratedInjector,
      PhotoAIActivity_GeneratedInjector,
      ScanActivity_GeneratedInjector,
      RecognizeTextActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      UpgradeActivity_GeneratedInjector,
      UpgradeV2Activity_GeneratedInjector,
      VideoActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through ActivityCBuilderModule from the parent ActivityRetainedC.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }

    // Returns the set built from the KeyModules installed in the parent ActivityRetainedC; the
    // @HiltViewModelMap.KeySet qualifier selects that set among other String sets. The default
    // factory checks a requested view model against it.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Set<String> getViewModelKeys();

    // Lets the factory build a ViewModelC to supply the view model it creates.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();
  }

  @Subcomponent(
      modules = {
          BaseViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          FolderTabViewModel_HiltModules.BindsModule.class,
          HistoryTabViewModel_HiltModules.BindsModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IntroViewModel_HiltModules.BindsModule.class,
          PhotoViewModel_HiltModules.BindsModule.class,
          RecognizeTextViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          UpgradeViewModel_HiltModules.BindsModule.class,
          VideoTabViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules; views built from it see activity, retained and singleton
   * bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityC and the injector for the four fragments listed;
   * DefaultViewModelFactories.FragmentEntryPoint supplies the fragment's default view-model
   * factory.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector,
      FolderTabFragment_GeneratedInjector,
      HistoryTabFragment_GeneratedInjector,
      VideoTabFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached through FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
