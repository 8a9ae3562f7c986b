/*
 * Declares the app's Dagger/Hilt component graph: one root @Component, seven subcomponents each
 * with a nested Builder, and seven builder modules that attach each subcomponent to its parent.
 * Each builder module uses @Binds to bind a Hilt builder interface to a subcomponent's Dagger
 * Builder. The parent component implements the matching Hilt entry point, so Hilt's component
 * managers can ask a parent for the generic builder and get the concrete child. An injector
 * interface that a component implements (such as LoginActivityComponent or WalletFragmentInjector)
 * puts its inject method on that component, which fixes the level an Android class is injected
 * from.
 */
package com.driver.baarnet.app;

import com.driver.baarnet.services.BootCompletedReceiverComponent;
import com.driver.baarnet.services.LocationServiceComponent;
import com.driver.baarnet.services.MyFirebaseMessagingServiceComponent;
import com.driver.baarnet.ui.auth.activity.LoginActivityComponent;
import com.driver.baarnet.ui.auth.activity.SignUpActivityComponent;
import com.driver.baarnet.ui.auth.activity.VerifyActivityComponent;
import com.driver.baarnet.ui.auth.fragment.AuthFragmentComponent;
import com.driver.baarnet.ui.auth.fragment.LoginFragmentComponent;
import com.driver.baarnet.ui.cargo.fragment.CargoBoardFragmentComponent;
import com.driver.baarnet.ui.cargo.fragment.CargosReservedFragmentComponent;
import com.driver.baarnet.ui.finance.fragment.FinancialReportsFragmentInjector;
import com.driver.baarnet.ui.finance.fragment.FinancialTransactionsFragmentInjector;
import com.driver.baarnet.ui.home.fragment.HomeFragmentInjector;
import com.driver.baarnet.ui.main.activity.MainActivityInjector;
import com.driver.baarnet.ui.map.fragment.MapFragmentInjector;
import com.driver.baarnet.ui.notificationsReceived.fragment.NotificationsReceivedFragmentInjector;
import com.driver.baarnet.ui.order.activity.OrderCancellationActivityInjector;
import com.driver.baarnet.ui.order.activity.OrderDetailsActivityInjector;
import com.driver.baarnet.ui.order.activity.OrderProcessingActivityInjector;
import com.driver.baarnet.ui.order.activity.NewOrderActivityInjector;
import com.driver.baarnet.ui.order.dialog.OrderDialogInjector;
import com.driver.baarnet.ui.order.fragment.AttachmentFragmentInjector;
import com.driver.baarnet.ui.order.fragment.OrderFragmentInjector;
import com.driver.baarnet.ui.order.fragment.RemittanceFragmentInjector;
import com.driver.baarnet.ui.profile.fragment.ProfileFragmentInjector;
import com.driver.baarnet.ui.serviceReport.dialog.ServiceReportDialogInjector;
import com.driver.baarnet.ui.serviceReport.fragment.ServiceReportFragmentInjector;
import com.driver.baarnet.ui.softwareHealth.dialog.SoftwareHealthDialogInjector;
import com.driver.baarnet.ui.splash.activity.SplashActivityInjector;
import com.driver.baarnet.ui.wallet.fragment.WalletFragmentInjector;
import com.driver.baarnet.viewModel.auth.AuthViewModelModule;
import com.driver.baarnet.viewModel.cargo.CargoBoardViewModelModule;
import com.driver.baarnet.viewModel.cargo.CargosReservedViewModelModule;
import com.driver.baarnet.viewModel.finance.FinancialReportsViewModelHiltModule;
import com.driver.baarnet.viewModel.finance.FinancialTransactionsViewModelHiltModule;
import com.driver.baarnet.viewModel.home.HomeViewModelHiltModule;
import com.driver.baarnet.viewModel.main.MainViewModelHiltModule;
import com.driver.baarnet.viewModel.option.OptionViewModelHiltModule;
import com.driver.baarnet.viewModel.order.AttachmentViewModelModule;
import com.driver.baarnet.viewModel.order.CurrentOrderViewModelModule;
import com.driver.baarnet.viewModel.order.NewOrderViewModelModule;
import com.driver.baarnet.viewModel.order.OrderDetailsViewModelModule;
import com.driver.baarnet.viewModel.order.OrderProcessingViewModelModule;
import com.driver.baarnet.viewModel.order.RecordVoiceViewModelModule;
import com.driver.baarnet.viewModel.order.RemittanceViewModelModule;
import com.driver.baarnet.viewModel.order.SignatureViewModelModule;
import di.AppModule;
import di.NetworkModule;

/**
 * The component tree follows from which builder module each component installs.
 * ApplicationComponent is the parent of ActivityRetainedComponent and ServiceComponent.
 * ActivityRetainedComponent is the parent of ActivityComponent and ViewModelComponent.
 * ActivityComponent is the parent of FragmentComponent and ViewComponent, and FragmentComponent is
 * the parent of ViewWithFragmentComponent. A child sees its parent's bindings, so moving a builder module
 * changes what every component below it can inject.
 */
public final class AppComponents {

    /**
     * This is the root of the tree, so AppModule and NetworkModule bindings reach every other
     * component. AppInjector and BootCompletedReceiverComponent sit here, so MyApplication
     * and that receiver are injected from application-level bindings only.
     */
    @javax.inject.Singleton
    @dagger.Component(
            modules = {AppModule.class, dagger.hilt.android.internal.modules.ApplicationContextModule.class, dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ActivityRetainedBuilderModule.class, ServiceBuilderModule.class, NetworkModule.class}
    )
    public abstract static class ApplicationComponent implements AppInjector, BootCompletedReceiverComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
    }

    @dagger.hilt.android.scopes.ViewScoped
    @dagger.Subcomponent
    public abstract static class ViewComponent implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {

        /**
         * Inherits its seed and build() methods from the Hilt builder interface; Dagger generates
         * the implementation, and ViewBuilderModule exposes it under the Hilt type.
         */
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
        }
    }

    @dagger.hilt.android.scopes.ViewScoped
    @dagger.Subcomponent
    public abstract static class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {

        /**
         * ProviderBuilderModule binds this builder to ViewWithFragmentComponentBuilder, the type
         * that FragmentComponent's ViewWithFragmentComponentBuilderEntryPoint hands out.
         */
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * HiltWrapper_ActivityModule supplies activity-level bindings, and the
     * DefaultViewModelFactories and HiltViewModelFactory entry points let an activity's default
     * ViewModel factory be built from this component. FragmentBuilderModule, ViewBuilderModule and
     * the two builder entry points installed here are what let fragments and views inside an
     * activity create their own components.
     */
    @dagger.hilt.android.scopes.ActivityScoped
    @dagger.Subcomponent(
            modules = {dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentBuilderModule.class, ViewBuilderModule.class}
    )
    public abstract static class ActivityComponent implements LoginActivityComponent, SignUpActivityComponent, VerifyActivityComponent, MainActivityInjector, NewOrderActivityInjector, OrderCancellationActivityInjector, OrderDetailsActivityInjector, OrderProcessingActivityInjector, SplashActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

        // Hilt's activity component manager gets this builder through ActivityRetainedComponent's
        // ActivityComponentBuilderEntryPoint and seeds it with the activity before calling
        // build().
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        }
    }

    @dagger.hilt.android.scopes.FragmentScoped
    @dagger.Subcomponent(
            modules = {ProviderBuilderModule.class}
    )
    public abstract static class FragmentComponent implements AuthFragmentComponent, LoginFragmentComponent, CargoBoardFragmentComponent, CargosReservedFragmentComponent, FinancialReportsFragmentInjector, FinancialTransactionsFragmentInjector, HomeFragmentInjector, MapFragmentInjector, NotificationsReceivedFragmentInjector, OrderDialogInjector, AttachmentFragmentInjector, RemittanceFragmentInjector, OrderFragmentInjector, ProfileFragmentInjector, ServiceReportDialogInjector, ServiceReportFragmentInjector, SoftwareHealthDialogInjector, WalletFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

        // FragmentBuilderModule, installed in ActivityComponent, binds this builder, so a
        // fragment's component is always built from its activity's component.
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        }
    }

    @dagger.hilt.android.scopes.ServiceScoped
    @dagger.Subcomponent
    public abstract static class ServiceComponent implements LocationServiceComponent, MyFirebaseMessagingServiceComponent, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {

        /**
         * Hilt's service component manager seeds this builder with the service instance, reaching
         * it through ApplicationComponent's ServiceComponentBuilderEntryPoint.
         */
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        }
    }

    /**
     * Each view model contributes two nested modules from the same outer module: the key-named one
     * is installed here and its binding-named sibling in ViewModelComponent. Adding or removing a
     * view model therefore means editing both module lists. The lifecycle and SavedStateHandle
     * wrapper modules also live at this retained level, which outlives a single activity instance
     * across configuration changes.
     */
    @dagger.hilt.android.scopes.ActivityRetainedScoped
    @dagger.Subcomponent(
            modules = {AttachmentViewModelModule.AttachmentViewModelKeyModule.class, AuthViewModelModule.AuthViewModelKeyProvider.class, CargoBoardViewModelModule.CargoBoardKeyProvider.class, CargosReservedViewModelModule.CargosReservedKeyProvider.class, CurrentOrderViewModelModule.CurrentOrderViewModelKeyModule.class, FinancialReportsViewModelHiltModule.FinancialReportsViewModelKey.class, FinancialTransactionsViewModelHiltModule.FinancialTransactionsViewModelKey.class, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class, HomeViewModelHiltModule.HomeViewModelKey.class, MainViewModelHiltModule.MainViewModelKey.class, ActivityBuilderModule.class, ViewModelBuilderModule.class, NewOrderViewModelModule.NewOrderViewModelKeyModule.class, OptionViewModelHiltModule.OptionViewModelKey.class, OrderDetailsViewModelModule.OrderDetailsViewModelKeyModule.class, OrderProcessingViewModelModule.OrderProcessingViewModelKeyModule.class, RecordVoiceViewModelModule.RecordVoiceViewModelKeyModule.class, RemittanceViewModelModule.RemittanceViewModelKeyModule.class, SignatureViewModelModule.SignatureViewModelKeyModule.class}
    )
    public abstract static class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {

        // Created through ActivityRetainedBuilderModule on the root; the lifecycle entry point
        // implemented above lets Hilt reach this component's retained lifecycle.
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        }
    }

    @dagger.hilt.android.scopes.ViewModelScoped
    @dagger.Subcomponent(
            modules = {AttachmentViewModelModule.AttachmentViewModelBindsModule.class, AuthViewModelModule.AuthViewModelBindingModule.class, CargoBoardViewModelModule.CargoBoardBindingModule.class, CargosReservedViewModelModule.CargosReservedBindingModule.class, CurrentOrderViewModelModule.CurrentOrderViewModelBindsModule.class, FinancialReportsViewModelHiltModule.FinancialReportsViewModelBindings.class, FinancialTransactionsViewModelHiltModule.FinancialTransactionsViewModelBindings.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class, HomeViewModelHiltModule.HomeViewModelBindings.class, MainViewModelHiltModule.MainViewModelBindings.class, NewOrderViewModelModule.NewOrderViewModelBindsModule.class, OptionViewModelHiltModule.OptionViewModelBindings.class, OrderDetailsViewModelModule.OrderDetailsViewModelBindsModule.class, OrderProcessingViewModelModule.OrderProcessingViewModelBindsModule.class, RecordVoiceViewModelModule.RecordVoiceViewModelBindsModule.class, RemittanceViewModelModule.RemittanceViewModelBindsModule.class, SignatureViewModelModule.SignatureViewModelBindsModule.class}
    )
    public abstract static class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {

        // The Dagger-generated builder is exposed as ViewModelComponentBuilder by
        // ViewModelBuilderModule, which ActivityRetainedComponent installs.
        @dagger.Subcomponent.Builder
        public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        }
    }

    @dagger.Module(
            subcomponents = {ActivityComponent.class}
    )
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ActivityBuilderModule {
        // @Binds needs no body: whenever the Hilt ActivityComponentBuilder type is requested,
        // Dagger hands back the generated ActivityComponent.Builder itself.
        @dagger.Binds
        dagger.hilt.android.internal.builders.ActivityComponentBuilder createBuilder(ActivityComponent.Builder builder);
    }

    /**
     * ActivityComponent installs this module, so every ViewComponent is a child of an activity's
     * component.
     */
    @dagger.Module(
            subcomponents = {ViewComponent.class}
    )
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewBuilderModule {
        // Aliases ViewComponent.Builder to Hilt's ViewComponentBuilder without a provider method.
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewComponentBuilder createBuilder(ViewComponent.Builder builder);
    }

    /**
     * FragmentComponent installs this module, so it declares ViewWithFragmentComponent as a
     * fragment's child.
     */
    @dagger.Module(
            subcomponents = {ViewWithFragmentComponent.class}
    )
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ProviderBuilderModule {
        // Requesting ViewWithFragmentComponentBuilder inside a fragment's component returns this
        // generated builder.
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder createBuilder(ViewWithFragmentComponent.Builder builder);
    }

    /**
     * ActivityComponent installs this module, which makes FragmentComponent its child.
     */
    @dagger.Module(
            subcomponents = {FragmentComponent.class}
    )
    @dagger.hilt.migration.DisableInstallInCheck
    public interface FragmentBuilderModule {
        // Aliases FragmentComponent.Builder to Hilt's FragmentComponentBuilder, the type the
        // fragment entry point on ActivityComponent returns.
        @dagger.Binds
        dagger.hilt.android.internal.builders.FragmentComponentBuilder createBuilder(FragmentComponent.Builder builder);
    }

    /**
     * The root ApplicationComponent installs this module, placing ActivityRetainedComponent
     * directly under it.
     */
    @dagger.Module(
            subcomponents = {ActivityRetainedComponent.class}
    )
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ActivityRetainedBuilderModule {
        // The root's ActivityRetainedComponentBuilderEntryPoint resolves through this binding to
        // the Dagger-generated builder.
        @dagger.Binds
        dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder createBuilder(ActivityRetainedComponent.Builder builder);
    }

    /**
     * The root also installs this module, beside ActivityRetainedBuilderModule, so services branch
     * from the root separately from activities and cannot see activity-level bindings.
     */
    @dagger.Module(
            subcomponents = {ServiceComponent.class}
    )
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ServiceBuilderModule {
        // Aliases ServiceComponent.Builder to Hilt's ServiceComponentBuilder.
        @dagger.Binds
        dagger.hilt.android.internal.builders.ServiceComponentBuilder createBuilder(ServiceComponent.Builder builder);
    }

    /**
     * ActivityRetainedComponent installs this module, so a view model's component sees
     * retained-level bindings but nothing from its sibling ActivityComponent.
     */
    @dagger.Module(
            subcomponents = {ViewModelComponent.class}
    )
    @dagger.hilt.migration.DisableInstallInCheck
    public interface ViewModelBuilderModule {
        // Requesting ViewModelComponentBuilder inside ActivityRetainedComponent yields this
        // generated builder.
        @dagger.Binds
        dagger.hilt.android.internal.builders.ViewModelComponentBuilder createBuilder(ViewModelComponent.Builder builder);
    }
}
