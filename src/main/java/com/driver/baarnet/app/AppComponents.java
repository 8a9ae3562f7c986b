package com.driver.baarnet.app;

import com.driver.baarnet.services.BootCompletedIntentReceiverInjector;
import com.driver.baarnet.services.LocationServiceComponent;
import com.driver.baarnet.services.MyFirebaseMessagingServiceComponent;
import com.driver.baarnet.ui.auth.activity.LoginActivityInjector;
import com.driver.baarnet.ui.auth.activity.SignUpActivityInjector;
import com.driver.baarnet.ui.auth.activity.VerifyActivityInjector;
import com.driver.baarnet.ui.auth.fragment.LoaderTypeFragmentInjector;
import com.driver.baarnet.ui.auth.fragment.VehicleTypeFragmentInjector;
import com.driver.baarnet.ui.cargo.fragment.CargoBoardFragmentInjector;
import com.driver.baarnet.ui.cargo.fragment.CargosReservedFragmentInjector;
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
import com.driver.baarnet.viewModel.user.UserViewModelModule;

import di.AppModule;
import di.NetworkModule;

import map.MapViewModelModule;

import notificationsreceived.NotificationsReceivedViewModelModule;

import servicereport.ServiceReportViewModelModule;

import softwarehealth.SoftwareHealthViewModelModule;

import splash.SplashViewModelModule;

import wallet.WalletViewModelModule;

/**
 * The component tree follows from which builder module each component installs.
 * ApplicationComponent is the parent of ActivityRetainedComponent and ServiceComponent.
 * ActivityRetainedComponent is the parent of ActivityComponent and ViewModelComponent.
 * ActivityComponent is the parent of FragmentComponent and ViewComponent, and FragmentComponent is
 * the parent of ProviderComponent. A child sees its parent's bindings, so moving a builder module
 * changes what every component below it can inject.
 */
public final class AppComponents {

    /**
     * This is the root of the tree, so AppModule and NetworkModule bindings reach every other
     * component. AppInjector and BootCompletedIntentReceiverInjector sit here, so MyApplication
     * and that receiver are injected from application-level bindings only.
     */
    @dl.f_2
    @hj.d_2(
            modules = {AppModule.class, tj.c_2.class, mj.b_2.class, ActivityRetainedBuilderModule.class, ServiceBuilderModule.class, NetworkModule.class}
    )
    public abstract static class ApplicationComponent implements AppInjector, BootCompletedIntentReceiverInjector, mj.a_2.b_2, rj.h_2, rj.o_2.a_2, yj.a_2, zj.b_2 {
    }

    /**
     * This is a child of ActivityComponent through ViewBuilderModule. It installs no modules of
     * its own, so it injects only what its ancestors bind.
     */
    @wj.f_2
    @hj.k_2
    public abstract static class ViewComponent implements lj.e_2, zj.b_2 {

        @hj.k_2.a_2
        public interface Builder extends oj.e_2 {
        }
    }

    /**
     * This is a child of FragmentComponent through ProviderBuilderModule, and like ViewComponent
     * it adds no modules.
     */
    @wj.f_2
    @hj.k_2
    public abstract static class ProviderComponent implements lj.g_2, zj.b_2 {

        @hj.k_2.a_2
        public interface Builder extends oj.g_2 {
        }
    }

    /**
     * Activity injectors go here. FragmentBuilderModule and ViewBuilderModule make this the parent
     * of FragmentComponent and ViewComponent.
     */
    @wj.b_2
    @hj.k_2(
            modules = {tj.f_2.class, dagger.hilt.android.internal.lifecycle.g_2.class, FragmentBuilderModule.class, ViewBuilderModule.class}
    )
    public abstract static class ActivityComponent implements LoginActivityInjector, SignUpActivityInjector, VerifyActivityInjector, MainActivityInjector, NewOrderActivityInjector, OrderCancellationActivityInjector, OrderDetailsActivityInjector, OrderProcessingActivityInjector, SplashActivityInjector, lj.a_2, dagger.hilt.android.internal.lifecycle.a_2.a_3, dagger.hilt.android.internal.lifecycle.h_2, rj.g_2.a_2, rj.p_2.b_2, zj.b_2 {

        @hj.k_2.a_2
        public interface Builder extends oj.a_2 {
        }
    }

    /**
     * Fragment and dialog injectors go here. They also see activity-level bindings, because this
     * is a child of ActivityComponent.
     */
    @wj.c_2
    @hj.k_2(
            modules = {ProviderBuilderModule.class}
    )
    public abstract static class FragmentComponent implements LoaderTypeFragmentInjector, VehicleTypeFragmentInjector, CargoBoardFragmentInjector, CargosReservedFragmentInjector, FinancialReportsFragmentInjector, FinancialTransactionsFragmentInjector, HomeFragmentInjector, MapFragmentInjector, NotificationsReceivedFragmentInjector, OrderDialogInjector, AttachmentFragmentInjector, RemittanceFragmentInjector, OrderFragmentInjector, ProfileFragmentInjector, ServiceReportDialogInjector, ServiceReportFragmentInjector, SoftwareHealthDialogInjector, WalletFragmentInjector, lj.c_2, dagger.hilt.android.internal.lifecycle.a_2.c_2, rj.p_2.c_2, zj.b_2 {

        @hj.k_2.a_2
        public interface Builder extends oj.c_2 {
        }
    }

    /**
     * This is a child of ApplicationComponent, not of any activity component, so services cannot
     * inject activity- or fragment-level bindings.
     */
    @wj.d_2
    @hj.k_2
    public abstract static class ServiceComponent implements LocationServiceComponent, MyFirebaseMessagingServiceComponent, lj.d_2, zj.b_2 {

        @hj.k_2.a_2
        public interface Builder extends oj.d_2 {
        }
    }

    /**
     * This holds the view-model key modules. The matching binds module of each view model is
     * installed in ViewModelComponent, so a new view model needs one entry in each list.
     */
    @wj.a_2
    @hj.k_2(
            modules = {AttachmentViewModelModule.AttachmentViewModelKeyModule.class, AuthViewModelModule.AuthViewModelKeyProvider.class, CargoBoardViewModelModule.CargoBoardKeyProvider.class, CargosReservedViewModelModule.CargosReservedKeyProvider.class, CurrentOrderViewModelModule.CurrentOrderViewModelKeyModule.class, FinancialReportsViewModelHiltModule.FinancialReportsViewModelKey.class, FinancialTransactionsViewModelHiltModule.FinancialTransactionsViewModelKey.class, rj.j_2.class, rj.k_2.class, HomeViewModelHiltModule.HomeViewModelKey.class, MainViewModelHiltModule.MainViewModelKey.class, MapViewModelModule.MapViewModelKeyModule.class, ActivityBuilderModule.class, ViewModelBuilderModule.class, NewOrderViewModelModule.NewOrderViewModelKeyModule.class, NotificationsReceivedViewModelModule.NotificationsReceivedViewModelKeyModule.class, OptionViewModelHiltModule.OptionViewModelKey.class, OrderDetailsViewModelModule.OrderDetailsViewModelKeyModule.class, OrderProcessingViewModelModule.OrderProcessingViewModelKeyModule.class, RecordVoiceViewModelModule.RecordVoiceViewModelKeyModule.class, RemittanceViewModelModule.RemittanceViewModelKeyModule.class, ServiceReportViewModelModule.ServiceReportViewModelKeyModule.class, SignatureViewModelModule.SignatureViewModelKeyModule.class, SoftwareHealthViewModelModule.SoftwareHealthViewModelKeyModule.class, SplashViewModelModule.SplashViewModelKeyModule.class, UserViewModelModule.UserViewModelKeyModule.class, WalletViewModelModule.WalletViewModelKeyModule.class}
    )
    public abstract static class ActivityRetainedComponent implements lj.b_2, rj.a_2.a_3, rj.i_2, zj.b_2 {

        @hj.k_2.a_2
        public interface Builder extends oj.b_2 {
        }
    }

    /**
     * This holds the binds modules paired with the key modules in ActivityRetainedComponent.
     * Listing one half of a pair without the other leaves that view model incomplete.
     */
    @wj.e_2
    @hj.k_2(
            modules = {AttachmentViewModelModule.AttachmentViewModelBindsModule.class, AuthViewModelModule.AuthViewModelBindingModule.class, CargoBoardViewModelModule.CargoBoardBindingModule.class, CargosReservedViewModelModule.CargosReservedBindingModule.class, CurrentOrderViewModelModule.CurrentOrderViewModelBindsModule.class, FinancialReportsViewModelHiltModule.FinancialReportsViewModelBindings.class, FinancialTransactionsViewModelHiltModule.FinancialTransactionsViewModelBindings.class, dagger.hilt.android.internal.lifecycle.i_2.class, HomeViewModelHiltModule.HomeViewModelBindings.class, MainViewModelHiltModule.MainViewModelBindings.class, MapViewModelModule.MapViewModelBindsModule.class, NewOrderViewModelModule.NewOrderViewModelBindsModule.class, NotificationsReceivedViewModelModule.NotificationsReceivedViewModelBindsModule.class, OptionViewModelHiltModule.OptionViewModelBindings.class, OrderDetailsViewModelModule.OrderDetailsViewModelBindsModule.class, OrderProcessingViewModelModule.OrderProcessingViewModelBindsModule.class, RecordVoiceViewModelModule.RecordVoiceViewModelBindsModule.class, RemittanceViewModelModule.RemittanceViewModelBindsModule.class, ServiceReportViewModelModule.ServiceReportViewModelBindsModule.class, SignatureViewModelModule.SignatureViewModelBindsModule.class, SoftwareHealthViewModelModule.SoftwareHealthViewModelBindsModule.class, SplashViewModelModule.SplashViewModelBindsModule.class, UserViewModelModule.UserViewModelBindsModule.class, WalletViewModelModule.WalletViewModelBindsModule.class}
    )
    public abstract static class ViewModelComponent implements lj.f_2, dagger.hilt.android.internal.lifecycle.d_2.d_3, zj.b_2 {

        @hj.k_2.a_2
        public interface Builder extends oj.f_2 {
        }
    }

    /**
     * Each builder module below names one subcomponent and exposes its Builder as the oj type that
     * Builder extends, so the Builder must keep extending that type. The component that installs
     * the module becomes the subcomponent's parent.
     */
    @hj.h_2(
            subcomponents = {ActivityComponent.class}
    )
    @ik.b_2
    public interface ActivityBuilderModule {
        @hj.a_2
        oj.a_2 createBuilder(ActivityComponent.Builder builder);
    }

    @hj.h_2(
            subcomponents = {ViewComponent.class}
    )
    @ik.b_2
    public interface ViewBuilderModule {
        @hj.a_2
        oj.e_2 createBuilder(ViewComponent.Builder builder);
    }

    @hj.h_2(
            subcomponents = {ProviderComponent.class}
    )
    @ik.b_2
    public interface ProviderBuilderModule {
        @hj.a_2
        oj.g_2 createBuilder(ProviderComponent.Builder builder);
    }

    @hj.h_2(
            subcomponents = {FragmentComponent.class}
    )
    @ik.b_2
    public interface FragmentBuilderModule {
        @hj.a_2
        oj.c_2 createBuilder(FragmentComponent.Builder builder);
    }

    @hj.h_2(
            subcomponents = {ActivityRetainedComponent.class}
    )
    @ik.b_2
    public interface ActivityRetainedBuilderModule {
        @hj.a_2
        oj.b_2 createBuilder(ActivityRetainedComponent.Builder builder);
    }

    @hj.h_2(
            subcomponents = {ServiceComponent.class}
    )
    @ik.b_2
    public interface ServiceBuilderModule {
        @hj.a_2
        oj.d_2 createBuilder(ServiceComponent.Builder builder);
    }

    @hj.h_2(
            subcomponents = {ViewModelComponent.class}
    )
    @ik.b_2
    public interface ViewModelBuilderModule {
        @hj.a_2
        oj.f_2 createBuilder(ViewModelComponent.Builder builder);
    }
}
