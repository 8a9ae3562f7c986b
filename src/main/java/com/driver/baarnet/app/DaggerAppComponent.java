package com.driver.baarnet.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.driver.baarnet.data.remote.api.AppApiService;
import com.driver.baarnet.data.remote.api.AuthApiService;
import com.driver.baarnet.data.remote.api.LocationApiService;
import com.driver.baarnet.data.remote.api.MapApiService;
import com.driver.baarnet.data.remote.api.NotificationApiService;
import com.driver.baarnet.data.remote.api.OptionApiService;
import com.driver.baarnet.data.remote.api.OrderApiService;
import com.driver.baarnet.data.remote.api.TransactionApiService;
import com.driver.baarnet.data.remote.api.UserApiService;
import com.driver.baarnet.data.repository.AppRepository;
import com.driver.baarnet.data.repository.AuthRepository;
import com.driver.baarnet.data.repository.LocationRepository;
import com.driver.baarnet.data.repository.MapRepository;
import com.driver.baarnet.data.repository.NotificationRepository;
import com.driver.baarnet.data.repository.OptionRepository;
import com.driver.baarnet.data.repository.OrderRepository;
import com.driver.baarnet.data.repository.TransactionRepository;
import com.driver.baarnet.data.repository.UserRepository;
import com.driver.baarnet.data.repository.dataStore.DataStoreRepository;
import com.driver.baarnet.services.BootCompletedIntentReceiver;
import com.driver.baarnet.services.BootCompletedReceiverMembersInjector;
import com.driver.baarnet.services.LocationService;
import com.driver.baarnet.services.LocationServiceMembersInjector;
import com.driver.baarnet.services.MyFirebaseMessagingService;
import com.driver.baarnet.services.MyFirebaseMessagingServiceMembersInjector;
import com.driver.baarnet.services.NotificationEventBus;
import com.driver.baarnet.ui.auth.activity.LoginActivity;
import com.driver.baarnet.ui.auth.activity.SignUpActivity;
import com.driver.baarnet.ui.auth.activity.VerifyActivity;
import com.driver.baarnet.ui.auth.fragment.AuthFragment;
import com.driver.baarnet.ui.auth.fragment.AuthSheetFragment;
import com.driver.baarnet.ui.cargo.fragment.CargoBoardFragment;
import com.driver.baarnet.ui.cargo.fragment.CargosReservedFragment;
import com.driver.baarnet.ui.finance.fragment.FinancialReportsFragment;
import com.driver.baarnet.ui.finance.fragment.FinancialTransactionsFragment;
import com.driver.baarnet.ui.home.fragment.HomeFragment;
import com.driver.baarnet.ui.main.activity.MainActivity;
import com.driver.baarnet.ui.map.fragment.MapFragment;
import com.driver.baarnet.ui.notificationsReceived.fragment.NotificationsReceivedFragment;
import com.driver.baarnet.ui.order.activity.NewOrderActivity;
import com.driver.baarnet.ui.order.activity.OrderCancellationActivity;
import com.driver.baarnet.ui.order.activity.OrderDetailsActivity;
import com.driver.baarnet.ui.order.activity.OrderProcessingActivity;
import com.driver.baarnet.ui.order.dialog.RecordVoiceDialogFragment;
import com.driver.baarnet.ui.order.fragment.AttachmentFragment;
import com.driver.baarnet.ui.order.fragment.AttachmentFragmentMembersInjector;
import com.driver.baarnet.ui.order.fragment.OrderSummaryFragment;
import com.driver.baarnet.ui.order.fragment.RemittanceFragmentMembersInjector;
import com.driver.baarnet.ui.order.fragment.SignatureFragment;
import com.driver.baarnet.ui.profile.fragment.ProfileFragment;
import com.driver.baarnet.ui.profile.fragment.ProfileFragmentMembersInjector;
import com.driver.baarnet.ui.serviceReport.dialog.OrderFilterDialogFragment;
import com.driver.baarnet.ui.serviceReport.fragment.ServiceReportFragment;
import com.driver.baarnet.ui.softwareHealth.dialog.SoftwareHealthDialogFragment;
import com.driver.baarnet.ui.softwareHealth.dialog.SoftwareHealthDialogMembersInjector;
import com.driver.baarnet.ui.splash.activity.SplashActivity;
import com.driver.baarnet.ui.wallet.fragment.WalletFragment;
import com.driver.baarnet.util.FileHelper;
import com.driver.baarnet.viewModel.auth.AuthViewModel;
import com.driver.baarnet.viewModel.cargo.CargoBoardViewModel;
import com.driver.baarnet.viewModel.cargo.CargosReservedViewModel;
import com.driver.baarnet.viewModel.finance.FinancialReportsViewModel;
import com.driver.baarnet.viewModel.finance.FinancialTransactionsViewModel;
import com.driver.baarnet.viewModel.home.HomeViewModel;
import com.driver.baarnet.viewModel.main.MainViewModel;
import com.driver.baarnet.viewModel.map.MapViewModel;
import com.driver.baarnet.viewModel.notification.NotificationsReceivedViewModel;
import com.driver.baarnet.viewModel.option.OptionViewModel;
import com.driver.baarnet.viewModel.order.AttachmentViewModel;
import com.driver.baarnet.viewModel.order.CurrentOrderViewModel;
import com.driver.baarnet.viewModel.order.NewOrderViewModel;
import com.driver.baarnet.viewModel.order.OrderDetailsViewModel;
import com.driver.baarnet.viewModel.order.OrderProcessingViewModel;
import com.driver.baarnet.viewModel.order.RecordVoiceViewModel;
import com.driver.baarnet.viewModel.order.RemittanceViewModel;
import com.driver.baarnet.viewModel.order.SignatureViewModel;
import com.driver.baarnet.viewModel.serviceReport.ServiceReportViewModel;
import com.driver.baarnet.viewModel.softwareHealth.SoftwareHealthViewModel;
import com.driver.baarnet.viewModel.splash.SplashViewModel;
import com.driver.baarnet.viewModel.user.UserViewModel;
import com.driver.baarnet.viewModel.wallet.WalletViewModel;
import com.driver.baarnet.viewModel.auth.AuthViewModelKeySet;
import com.driver.baarnet.viewModel.cargo.CargoBoardKeySet;
import com.driver.baarnet.viewModel.cargo.CargosReservedKeySet;
import com.driver.baarnet.viewModel.finance.FinancialReportsViewModelKeySet;
import com.driver.baarnet.viewModel.finance.FinancialTransactionsViewModelKeySet;
import com.driver.baarnet.viewModel.home.HomeViewModelKeySet;
import com.driver.baarnet.viewModel.main.MainViewModelKeySet;
import com.driver.baarnet.viewModel.option.OptionViewModelKeySet;
import com.driver.baarnet.viewModel.order.AttachmentViewModelKeySetProvider;
import com.driver.baarnet.viewModel.order.CurrentOrderViewModelKeySetProvider;
import com.driver.baarnet.viewModel.order.NewOrderViewModelKeySetProvider;
import com.driver.baarnet.viewModel.order.OrderDetailsViewModelKeySetProvider;
import com.driver.baarnet.viewModel.order.OrderProcessingViewModelKeySetProvider;
import com.driver.baarnet.viewModel.order.RecordVoiceViewModelKeySetProvider;
import com.driver.baarnet.viewModel.order.RemittanceViewModelKeySetProvider;
import com.driver.baarnet.viewModel.order.SignatureViewModelKeySetProvider;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import di.AppModule;
import di.NetworkModule;
import app.image.ImageLoader;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Generated class for dependency injection.
 */
@DaggerGenerated
public final class DaggerAppComponent {
    /**
     * Creates a new builder instance for the application component.
     *
     * @return New AppComponentBuilder instance.
     */
    public static AppComponentBuilder builder() {
        // Each call returns a fresh builder with no module set, so build() on it throws until
        // applicationContextModule(...) has been given a non-null module.
        return new AppComponentBuilder();
    }

    /**
     * Builder for the application component.
     */
    public static final class AppComponentBuilder {
        /**
         * Stays null until the setter runs. build() checks it and passes it unchanged into the
         * singleton component, which keeps it for its whole life.
         */
        public ApplicationContextModule applicationContextModule;

        public AppComponentBuilder() {
        }

        /**
         * Sets the application context module.
         *
         * @param applicationContextModule The application context module.
         * @return This builder instance.
         */
        public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // checkNotNull throws NullPointerException for a null module, so a null is rejected
            // here rather than at build(). Calling the setter twice keeps only the last module.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Builds and returns a new ApplicationComponent instance.
         *
         * @return A new ApplicationComponent instance.
         */
        public AppComponents.ApplicationComponent build() {
            // Throws IllegalStateException if the module was never set, before any component or
            // provider object exists, so a half-built graph is never returned.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // Every build() makes a separate singleton component with its own provider fields. Two
            // builds would not share their OkHttpClient, Retrofit or DataStoreRepository, so the
            // application should hold on to one component.
            return new SingletonComponentImpl(applicationContextModule);
        }
    }

    /**
     * Implementation of the application component.
     */
    public static final class SingletonComponentImpl extends AppComponents.ApplicationComponent {
        /**
         * The fields from here to locationApiService are assigned in this class only by
         * initialize. Each holds a DoubleCheck around a SingletonSwitchingProvider with its own
         * id, so each object is built at most once per component, on its first get(), and every
         * later get() returns that same object.
         */
        public Provider<OkHttpClient> okHttpClient;

        /**
         * Cases 0 and 6 to 13 all read this field, so every API service interface is created from
         * one Retrofit instance, which in turn wraps the one shared client.
         */
        public Provider<Retrofit> retrofit;

        /**
         * Read by provideUserRepository, which passes it into every UserRepository it builds,
         * including the ones inside AuthRepository and in the Home and User ViewModels.
         */
        public Provider<UserApiService> userApiService;

        /**
         * The single DataStoreRepository for this component. The boot receiver, both services, the
         * order, notification and user repositories and many ViewModels read it through this field
         * instead of building their own.
         */
        public Provider<DataStoreRepository> dataStore;

        /**
         * Read by the three fragment inject methods that set an image loader, so those fragments
         * share one loader.
         */
        public Provider<ImageLoader> imageLoader;

        public Provider<NotificationEventBus> notificationEventBus;

        /**
         * Backs every OrderRepository built by both the service component and the ViewModel
         * component.
         */
        public Provider<OrderApiService> orderApiService;

        /**
         * Read only by provideAuthRepository in the ViewModel component.
         */
        public Provider<AuthApiService> authApiService;

        /**
         * Read by both provideNotificationRepository methods, the service component's and the
         * ViewModel component's.
         */
        public Provider<NotificationApiService> notificationApiService;

        /**
         * Read only by provideTransactionRepository, which the financial-transactions and wallet
         * ViewModels use.
         */
        public Provider<TransactionApiService> transactionApiService;

        /**
         * Read only by provideMapRepository, for MapViewModel.
         */
        public Provider<MapApiService> mapApiService;

        /**
         * Read only by provideOptionRepository, for OptionViewModel.
         */
        public Provider<OptionApiService> optionApiService;

        /**
         * Read only by provideAppRepository, for SplashViewModel.
         */
        public Provider<AppApiService> appApiService;

        /**
         * Read only by the service component's provideLocationRepository, so only LocationService
         * reaches this API.
         */
        public Provider<LocationApiService> locationApiService;

        /**
         * Same reference as this. It is handed to every switching provider and child builder,
         * which resolve this component's fields only when they are asked for a value.
         */
        public final SingletonComponentImpl self = this;

        /**
         * Every Context this class hands out comes from this module through
         * ApplicationContextModule_ProvideContextFactory.provideContext, so all of them are the
         * application context.
         */
        public final ApplicationContextModule applicationContextModule;

        /**
         * Initializes the ApplicationComponent with the given ApplicationContextModule.
         *
         * @param applicationContextModule The ApplicationContextModule to use.
         */
        public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
            // Stores the module and then fills the provider fields. No dependency object is built
            // during construction, because the switching providers run their cases only on first
            // get().
            this.applicationContextModule = applicationContextModule;

            // The module must be stored before initialize runs, because case 3 of
            // SingletonSwitchingProvider reads singletonComponent.applicationContextModule, and so
            // do fileHelper and case 15 of the ViewModel switch.
            initialize(applicationContextModule);
        }

        /**
         * Returns a ServiceComponentBuilder.
         *
         * @return A ServiceComponentBuilder instance.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // A new builder on each call. The caller must pass the Service before build(), and the
            // resulting service component reads its dependencies from this singleton's providers.
            return new ServiceComponentBuilderImpl(self);
        }

        /**
         * Injects members into the BootCompletedIntentReceiver instance.
         *
         * @param arg0 The BootCompletedIntentReceiver instance.
         */
        @Override
        public void injectBootCompletedIntentReceiver(BootCompletedIntentReceiver arg0) {
            // Delegates to the returning variant and drops its result. The receiver gets the
            // shared DataStoreRepository, which is created here if nothing has asked for it yet.
            injectBootCompletedIntentReceiver2(arg0);
        }

        /**
         * Injects members into the MyApplication instance.
         *
         * @param arg0 The MyApplication instance.
         */
        @Override
        public void inject(MyApplication arg0) {
            // Sets the application's UserRepository. If they were not built yet, this is where
            // dataStore and userApiService are created, and through userApiService also Retrofit
            // and OkHttpClient.
            injectMyApplication(arg0);
        }

        /**
         * Returns the feature flags.
         *
         * @return The feature flags.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns an empty immutable set on every call, so this component contributes no value
            // to that flag set.
            return ImmutableSet.of();
        }

        /**
         * Returns the ActivityRetainedComponentBuilder.
         *
         * @return The ActivityRetainedComponentBuilder.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // New builder per call. It needs a SavedStateHandleHolder before build(), and each
            // retained component it builds gets its own lifecycle provider while sharing this
            // singleton.
            return new ActivityRetainedComponentBuilderImpl(self);
        }

        /**
         * Create the AppUtil
         *
         * @return The AppUtil
         */
        public final FileHelper fileHelper() {
            // Not cached here: every call goes back to AppModule.provideFileHelper with the
            // application Context, so ViewModel cases 0, 13, 16 and 18 each make their own call on
            // every get().
            return AppModule.INSTANCE.provideFileHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * Initialize the SingletonComponentImpl.
         *
         * @param applicationContextModule The application context module.
         */
        public final void initialize(final ApplicationContextModule applicationContextModule) {
            // The order of these assignments does not constrain the dependencies, because a
            // provider reads other fields only when its get() first runs, after initialize has
            // assigned them all. For example, userApiService.get() runs case 0, which calls
            // retrofit.get() for case 1, which calls okHttpClient.get() for case 2. A later
            // orderApiService.get() runs case 6 and receives the cached Retrofit without running
            // case 1 again.
            this.okHttpClient = DoubleCheck.provider(new SingletonSwitchingProvider<OkHttpClient>(self, 2));
            // Id 1 must stay paired with case 1, which builds Retrofit on top of okHttpClient. A
            // mismatched id would hand the wrong object type to this field's readers.
            this.retrofit = DoubleCheck.provider(new SingletonSwitchingProvider<Retrofit>(self, 1));
            this.userApiService = DoubleCheck.provider(new SingletonSwitchingProvider<UserApiService>(self, 0));
            // Id 3 builds the DataStoreRepository from the application Context alone, so reading
            // the store never creates OkHttpClient or Retrofit.
            this.dataStore = DoubleCheck.provider(new SingletonSwitchingProvider<DataStoreRepository>(self, 3));
            // Case 4 builds the ImageLoader from the same okHttpClient provider that Retrofit reads,
            // so both go through that one wrapped provider.
            this.imageLoader = DoubleCheck.provider(new SingletonSwitchingProvider<ImageLoader>(self, 4));
            // Case 5 constructs the NotificationEventBus directly, with no module and no dependency
            // on other fields.
            this.notificationEventBus = DoubleCheck.provider(new SingletonSwitchingProvider<NotificationEventBus>(self, 5));
            // Ids 6 to 13 each pair one API interface with its NetworkModule method over the
            // shared Retrofit. Adding a service needs a new field, a new id here and a case with
            // that same id in SingletonSwitchingProvider.get().
            this.orderApiService = DoubleCheck.provider(new SingletonSwitchingProvider<OrderApiService>(self, 6));
            this.authApiService = DoubleCheck.provider(new SingletonSwitchingProvider<AuthApiService>(self, 7));
            this.notificationApiService = DoubleCheck.provider(new SingletonSwitchingProvider<NotificationApiService>(self, 8));
            this.transactionApiService = DoubleCheck.provider(new SingletonSwitchingProvider<TransactionApiService>(self, 9));
            this.mapApiService = DoubleCheck.provider(new SingletonSwitchingProvider<MapApiService>(self, 10));
            this.optionApiService = DoubleCheck.provider(new SingletonSwitchingProvider<OptionApiService>(self, 11));
            this.appApiService = DoubleCheck.provider(new SingletonSwitchingProvider<AppApiService>(self, 12));
            this.locationApiService = DoubleCheck.provider(new SingletonSwitchingProvider<LocationApiService>(self, 13));
        }

        /**
         * Injects members into the BootCompletedIntentReceiver instance.
         *
         * @param instance The BootCompletedIntentReceiver instance.
         * @return The injected BootCompletedIntentReceiver instance.
         */
        @CanIgnoreReturnValue
        public final BootCompletedIntentReceiver injectBootCompletedIntentReceiver2(
                BootCompletedIntentReceiver instance) {
            // dataStore.get() builds the store on its first use anywhere in the graph. Every later
            // call, including this one on a second receiver, returns the same instance.
            BootCompletedReceiverMembersInjector.injectDataStoreRepository(instance, dataStore.get());
            return instance;
        }

        /**
         * Injects members into the MyApplication instance.
         *
         * @param instance The MyApplication instance.
         * @return The injected MyApplication instance.
         */
        @CanIgnoreReturnValue
        public final MyApplication injectMyApplication(MyApplication instance) {
            // provideUserRepository builds a new UserRepository on each call, so the application's
            // repository is a different object from those handed to ViewModels and to
            // AuthRepository, although all of them wrap the same API service and store.
            UserRepositoryInjector.injectUserRepository(instance, provideUserRepository());
            return instance;
        }

        /**
         * Provides the UserRepository instance.
         *
         * @return The UserRepository instance.
         */
        public final UserRepository provideUserRepository() {
            // A fresh UserRepository around the two shared singletons on every call. Callers are
            // injectMyApplication, provideAuthRepository and ViewModel cases 7 and 21.
            return new UserRepository(userApiService.get(), dataStore.get());
        }

        /**
         * A switching provider for the SingletonComponentImpl.
         *
         * @param <T> The type of the provided object.
         */
        public static final class SingletonSwitchingProvider<T> implements Provider<T> {
            /**
             * The component whose fields get() reads. Reads happen at get() time, so the provider
             * sees fields assigned after it was constructed.
             */
            public final SingletonComponentImpl singletonComponent;

            /**
             * Chooses the case in get(). It is fixed at construction and must lie in 0 to 13, or
             * get() throws AssertionError.
             */
            public final int providerId;

            /**
             * Initializes the SingletonSwitchingProvider with the given SingletonComponentImpl and providerId.
             *
             * @param singletonComponent The SingletonComponentImpl to use.
             * @param providerId The providerId to use.
             */
            public SingletonSwitchingProvider(SingletonComponentImpl singletonComponent, int providerId) {
                this.singletonComponent = singletonComponent;
                this.providerId = providerId;
            }

            /**
             * Gets the provided object.
             *
             * @return The provided object.
             */
            @Override
            public T get() {
                // Each case builds a new object. It is the DoubleCheck around each provider in
                // initialize that turns this into one shared instance. The cast to T is unchecked,
                // so an id paired with the wrong field type fails only where the value is used.
                switch (providerId) {
                    case 0:
                        // Case 0 reaches OkHttpClient through Retrofit, so the first user API
                        // request for this service builds the whole network stack.
                        return (T) NetworkModule.INSTANCE.provideUserApi(singletonComponent.retrofit.get());
                    case 1:
                        return (T) NetworkModule.INSTANCE.provideRetrofit(singletonComponent.okHttpClient.get());
                    case 2:
                        // Case 2 reads nothing from the component, so the client depends only on
                        // what NetworkModule sets up.
                        return (T) NetworkModule.INSTANCE.provideOkHttpClient();
                    case 3:
                        // The only singleton case that needs the application Context.
                        return (T) AppModule.INSTANCE.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
                    case 4:
                        return (T) AppModule.INSTANCE.provideImageLoader(singletonComponent.okHttpClient.get());
                    case 5:
                        return (T) new NotificationEventBus();
                    case 6:
                        return (T) NetworkModule.INSTANCE.provideOrderApi(singletonComponent.retrofit.get());
                    case 7:
                        return (T) NetworkModule.INSTANCE.provideAuthApi(singletonComponent.retrofit.get());
                    case 8:
                        return (T) NetworkModule.INSTANCE.provideNotificationApi(singletonComponent.retrofit.get());
                    case 9:
                        return (T) NetworkModule.INSTANCE.provideTransactionApi(singletonComponent.retrofit.get());
                    case 10:
                        return (T) NetworkModule.INSTANCE.provideMapApi(singletonComponent.retrofit.get());
                    case 11:
                        return (T) NetworkModule.INSTANCE.provideOptionApi(singletonComponent.retrofit.get());
                    case 12:
                        return (T) NetworkModule.INSTANCE.provideAppApi(singletonComponent.retrofit.get());
                    case 13:
                        return (T) NetworkModule.INSTANCE.provideLocationApi(singletonComponent.retrofit.get());
                    default:
                        // Reached only for an id outside 0 to 13. The AssertionError carries the
                        // bad id as its message.
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * Implementation of the ServiceComponent.
     */
    public static final class ServiceComponentImpl extends AppComponents.ServiceComponent {
        public final ServiceComponentImpl self = this;

        /**
         * Parent singleton. Every object set on the two services comes from it, either directly or
         * through the repository methods below.
         */
        public final SingletonComponentImpl singletonComponent;

        /**
         * Initializes the ServiceComponentImpl with the given SingletonComponentImpl and Service.
         *
         * @param singletonComponent The SingletonComponentImpl to use.
         * @param service The Service to use.
         */
        public ServiceComponentImpl(SingletonComponentImpl singletonComponent, Service service) {
            this.singletonComponent = singletonComponent;
        }

        /**
         * Injects members into the MyFirebaseMessagingService instance.
         *
         * @param instance The MyFirebaseMessagingService instance.
         */
        @Override
        public void injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
            // Delegates to the returning variant and ignores the instance it returns.
            injectFirebaseMessagingMembers(instance);
        }

        /**
         * Injects members into the LocationService instance.
         *
         * @param instance The LocationService instance.
         */
        @Override
        public void injectLocationService(LocationService instance) {
            // Same pattern as the messaging service: the returning variant does the work and its
            // result is dropped.
            injectLocationServiceMembers(instance);
        }

        /**
         * Injects members into the LocationService instance.
         *
         * @param instance The LocationService instance.
         * @return The injected LocationService instance.
         */
        @CanIgnoreReturnValue
        public final LocationService injectLocationServiceMembers(LocationService instance) {
            // Each call builds a new LocationRepository and a new OrderRepository, so two
            // LocationService injections never share repositories. The DataStoreRepository set
            // last is the shared singleton.
            LocationServiceMembersInjector.injectLocationRepository(instance, provideLocationRepository());
            LocationServiceMembersInjector.injectOrderRepository(instance, provideOrderRepository());
            LocationServiceMembersInjector.injectDataStoreRepository(instance, singletonComponent.dataStore.get());
            return instance;
        }

        /**
         * Injects members into the MyFirebaseMessagingService instance.
         *
         * @param instance The MyFirebaseMessagingService instance.
         * @return The injected MyFirebaseMessagingService instance.
         */
        @CanIgnoreReturnValue
        public final MyFirebaseMessagingService injectFirebaseMessagingMembers(
                MyFirebaseMessagingService instance) {
            // Builds a new NotificationRepository and OrderRepository for this service. Both wrap
            // the shared dataStore, which the third call also sets on the service directly.
            MyFirebaseMessagingServiceMembersInjector.injectNotificationRepository(instance, provideNotificationRepository());
            MyFirebaseMessagingServiceMembersInjector.injectOrderRepository(instance, provideOrderRepository());
            MyFirebaseMessagingServiceMembersInjector.injectDataStoreRepository(instance, singletonComponent.dataStore.get());
            // The bus comes from the singleton's notificationEventBus provider. SoftwareHealthDialogFragment
            // is injected from the same field, so both receive their bus through one
            // DoubleCheck-wrapped provider.
            MyFirebaseMessagingServiceMembersInjector.injectNotificationEventBus(instance, singletonComponent.notificationEventBus.get());
            return instance;
        }

        /**
         * Provides the LocationRepository instance.
         *
         * @return The LocationRepository instance.
         */
        public final LocationRepository provideLocationRepository() {
            // New per call, wrapping the shared location API service.
            return new LocationRepository(singletonComponent.locationApiService.get());
        }

        /**
         * Provides the NotificationRepository instance.
         *
         * @return The NotificationRepository instance.
         */
        public final NotificationRepository provideNotificationRepository() {
            // Constructed the same way as the ViewModel component's private
            // provideNotificationRepository. A change to NotificationRepository's constructor must
            // be made in both places.
            return new NotificationRepository(singletonComponent.notificationApiService.get(), singletonComponent.dataStore.get());
        }

        /**
         * Provides the OrderRepository instance.
         *
         * @return The OrderRepository instance.
         */
        public final OrderRepository provideOrderRepository() {
            // Mirrors the ViewModel component's provideOrderRepository. Both repositories built
            // for one service get the same two singletons but are separate objects.
            return new OrderRepository(singletonComponent.orderApiService.get(), singletonComponent.dataStore.get());
        }
    }

    /**
     * Implementation of the ActivityRetainedComponent.
     */
    public static final class ActivityRetainedComponentImpl extends AppComponents.ActivityRetainedComponent {
        /**
         * Assigned once in initialize to a DoubleCheck, so getActivityRetainedLifecycle returns
         * one lifecycle object per retained component, however often it is called.
         */
        public Provider<ActivityRetainedLifecycle> activityRetainedLifecycle;

        public final ActivityRetainedComponentImpl self = this;

        /**
         * Parent singleton. It is passed on to every activity component and ViewModel builder
         * created under this retained component.
         */
        public final SingletonComponentImpl singletonComponent;

        /**
         * Initializes the ActivityRetainedComponentImpl with the given SingletonComponentImpl and
         * SavedStateHandleHolder.
         *
         * @param singletonComponent The SingletonComponentImpl to use.
         * @param savedStateHandleHolder The SavedStateHandleHolder to use.
         */
        public ActivityRetainedComponentImpl(
                SingletonComponentImpl singletonComponent,
                SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonComponent = singletonComponent;

            // Must follow the assignment above, because initialize copies singletonComponent into
            // the new provider at construction, and copying it earlier would store null.
            initialize(savedStateHandleHolder);
        }

        /**
         * Returns the ActivityRetainedLifecycle.
         *
         * @return The ActivityRetainedLifecycle.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call builds the lifecycle through the Hilt lifecycle factory, and later
            // calls reuse that same object.
            return activityRetainedLifecycle.get();
        }

        /**
         * Returns the ActivityComponentBuilder.
         *
         * @return The ActivityComponentBuilder.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity component receives both this retained component and the singleton.
            // ViewModel builders made under the activity are therefore tied to this retained
            // scope.
            return new ActivityComponentBuilderImpl(singletonComponent, self);
        }

        /**
         * Initialize the ActivityRetainedComponentImpl.
         *
         * @param savedStateHandleHolder The SavedStateHandleHolder.
         */
        public final void initialize(final SavedStateHandleHolder savedStateHandleHolder) {
            // Id 0 is the only id ActivityRetainedSwitchingProvider accepts.
            this.activityRetainedLifecycle = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<ActivityRetainedLifecycle>(singletonComponent, self, 0));
        }

        /**
         * A switching provider for the ActivityRetainedComponentImpl.
         *
         * @param <T> The type of the provided object.
         */
        public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
            public final SingletonComponentImpl singletonComponent;

            public final ActivityRetainedComponentImpl activityRetainedComponent;

            public final int providerId;

            /**
             * Initializes the ActivityRetainedSwitchingProvider with the given SingletonComponentImpl,
             * ActivityRetainedComponentImpl, and providerId.
             *
             * @param singletonComponent The SingletonComponentImpl to use.
             * @param activityRetainedComponent The ActivityRetainedComponentImpl to use.
             * @param providerId The providerId to use.
             */
            public ActivityRetainedSwitchingProvider(
                    SingletonComponentImpl singletonComponent,
                    ActivityRetainedComponentImpl activityRetainedComponent, int providerId) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.providerId = providerId;
            }

            /**
             * Gets the provided object.
             *
             * @return The provided object.
             */
            @Override
            public T get() {
                // Only id 0 is supported. Any other id throws AssertionError carrying the id.
                if (providerId == 0) {
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                } else {
                    throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * Implementation of the ViewModelComponent.
     */
    public static final class ViewModelComponentImpl extends AppComponents.ViewModelComponent {
        /**
         * Plain SwitchingProvider fields, not wrapped in DoubleCheck, assigned in initialize with
         * ids 0 to 22 in alphabetical order of the ViewModel class names, from AttachmentViewModel
         * to WalletViewModel.
         */
        public Provider<AttachmentViewModel> attachmentViewModel;

        public Provider<AuthViewModel> authViewModel;

        public Provider<CargoBoardViewModel> cargoBoardViewModel;

        public Provider<CargosReservedViewModel> cargosReservedViewModel;

        public Provider<CurrentOrderViewModel> currentOrderViewModel;

        public Provider<FinancialReportsViewModel> financialReportsViewModel;

        public Provider<FinancialTransactionsViewModel> financialTransactionsViewModel;

        public Provider<HomeViewModel> homeViewModel;

        public Provider<MainViewModel> mainViewModel;

        public Provider<MapViewModel> mapViewModel;

        public Provider<NewOrderViewModel> newOrderViewModel;

        public Provider<NotificationsReceivedViewModel> notificationsReceivedViewModel;

        public Provider<OptionViewModel> optionViewModel;

        public Provider<OrderDetailsViewModel> orderDetailsViewModel;

        public Provider<OrderProcessingViewModel> orderProcessingViewModel;

        public Provider<RecordVoiceViewModel> recordVoiceViewModel;

        public Provider<RemittanceViewModel> remittanceViewModel;

        public Provider<ServiceReportViewModel> serviceReportViewModel;

        public Provider<SignatureViewModel> signatureViewModel;

        public Provider<SoftwareHealthViewModel> softwareHealthViewModel;

        public Provider<SplashViewModel> splashViewModel;

        public Provider<UserViewModel> userViewModel;

        public Provider<WalletViewModel> walletViewModel;

        public final ViewModelComponentImpl self = this;

        /**
         * Source of every shared singleton that the ViewModels and repositories here receive.
         */
        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Initializes the ViewModelComponentImpl with the given SingletonComponentImpl,
         * ActivityRetainedComponentImpl, SavedStateHandle, and ViewModelLifecycle.
         *
         * @param singletonComponent The SingletonComponentImpl to use.
         * @param activityRetainedComponent The ActivityRetainedComponentImpl to use.
         * @param savedStateHandle The SavedStateHandle to use.
         * @param viewModelLifecycle The ViewModelLifecycle to use.
         */
        public ViewModelComponentImpl(
                SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;

            // Must come after the two assignments above, because initialize copies
            // singletonComponent and activityRetainedComponent into each SwitchingProvider. Run
            // earlier, it would leave them null, and the first get() would fail.
            initialize(savedStateHandle, viewModelLifecycle);
        }

        /**
         * Provides a new NotificationRepository instance.
         *
         * @return The NotificationRepository instance.
         */
        private NotificationRepository provideNotificationRepository() {
            // Private copy used by ViewModel cases 1, 11 and 19. It builds a new repository on
            // each call around the shared notification API service and dataStore.
            return new NotificationRepository(singletonComponent.notificationApiService.get(),
                    singletonComponent.dataStore.get());
        }

        /**
         * Provides a new OrderRepository instance.
         *
         * @return The OrderRepository instance.
         */
        private OrderRepository provideOrderRepository() {
            // Used by cases 0, 2, 3, 4, 5, 7, 10, 13, 14, 16, 17 and 18, so each get() of one of
            // those ViewModels builds its own OrderRepository.
            return new OrderRepository(singletonComponent.orderApiService.get(),
                    singletonComponent.dataStore.get());
        }

        /**
         * Returns the ViewModel providers keyed by ViewModel class name.
         *
         * @return The ViewModel providers.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Builds a new map on every call. Keys are fully qualified ViewModel class names, and
            // values are the provider fields set in initialize. builderWithExpectedSize(23) only
            // sizes the builder, and build() throws IllegalArgumentException if a key is put
            // twice. Example: the MapViewModel key gives the id-9 provider, whose get() returns
            // new MapViewModel(new MapRepository(mapApiService.get())).
            return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(23)
                    .put("com.driver.baarnet.viewModel.order.AttachmentViewModel", (Provider) attachmentViewModel)
                    .put("com.driver.baarnet.viewModel.auth.AuthViewModel", (Provider) authViewModel)
                    .put("com.driver.baarnet.viewModel.cargo.CargoBoardViewModel", (Provider) cargoBoardViewModel)
                    .put("com.driver.baarnet.viewModel.cargo.CargosReservedViewModel", (Provider) cargosReservedViewModel)
                    .put("com.driver.baarnet.viewModel.order.CurrentOrderViewModel", (Provider) currentOrderViewModel)
                    .put("com.driver.baarnet.viewModel.finance.FinancialReportsViewModel", (Provider) financialReportsViewModel)
                    .put("com.driver.baarnet.viewModel.finance.FinancialTransactionsViewModel", (Provider) financialTransactionsViewModel)
                    .put("com.driver.baarnet.viewModel.home.HomeViewModel", (Provider) homeViewModel)
                    .put("com.driver.baarnet.viewModel.main.MainViewModel", (Provider) mainViewModel)
                    .put("com.driver.baarnet.viewModel.map.MapViewModel", (Provider) mapViewModel)
                    .put("com.driver.baarnet.viewModel.order.NewOrderViewModel", (Provider) newOrderViewModel)
                    .put("com.driver.baarnet.viewModel.notification.NotificationsReceivedViewModel", (Provider) notificationsReceivedViewModel)
                    .put("com.driver.baarnet.viewModel.option.OptionViewModel", (Provider) optionViewModel)
                    .put("com.driver.baarnet.viewModel.order.OrderDetailsViewModel", (Provider) orderDetailsViewModel)
                    .put("com.driver.baarnet.viewModel.order.OrderProcessingViewModel", (Provider) orderProcessingViewModel)
                    .put("com.driver.baarnet.viewModel.order.RecordVoiceViewModel", (Provider) recordVoiceViewModel)
                    .put("com.driver.baarnet.viewModel.order.RemittanceViewModel", (Provider) remittanceViewModel)
                    .put("com.driver.baarnet.viewModel.serviceReport.ServiceReportViewModel", (Provider) serviceReportViewModel)
                    .put("com.driver.baarnet.viewModel.order.SignatureViewModel", (Provider) signatureViewModel)
                    .put("com.driver.baarnet.viewModel.softwareHealth.SoftwareHealthViewModel", (Provider) softwareHealthViewModel)
                    .put("com.driver.baarnet.viewModel.splash.SplashViewModel", (Provider) splashViewModel)
                    .put("com.driver.baarnet.viewModel.user.UserViewModel", (Provider) userViewModel)
                    .put("com.driver.baarnet.viewModel.wallet.WalletViewModel", (Provider) walletViewModel).build();
        }

        /**
         * Returns the assisted ViewModel factories; none are used.
         *
         * @return An empty map.
         */
        @Override
        public Map<String, Object> getHiltViewModelAssistedMap() {
            // Empty on every call, so no key has an assisted factory.
            return ImmutableMap.of();
        }

        /**
         * Provides a new AppRepository instance.
         *
         * @return The AppRepository instance.
         */
        public final AppRepository provideAppRepository() {
            // Used only by case 20, SplashViewModel.
            return new AppRepository(singletonComponent.appApiService.get());
        }

        /**
         * Provides a new AuthRepository instance.
         *
         * @return The AuthRepository instance.
         */
        public final AuthRepository provideAuthRepository() {
            // Builds a separate UserRepository through the singleton, so the AuthRepository's user
            // repository is not the one set on the application.
            return new AuthRepository(singletonComponent.authApiService.get(), singletonComponent.provideUserRepository());
        }

        /**
         * Initialize the ViewModelComponentImpl.
         *
         * @param savedStateHandle The SavedStateHandle.
         * @param viewModelLifecycle The ViewModelLifecycle.
         */
        public final void initialize(final SavedStateHandle savedStateHandle,
                                     final ViewModelLifecycle viewModelLifecycle) {
            // Each id must match the case that constructs this field's type. The constructor runs
            // initialize, so all 23 fields are set before getHiltViewModelMap can read them.
            this.attachmentViewModel = new SwitchingProvider<AttachmentViewModel>(singletonComponent, activityRetainedComponent, self, 0);
            this.authViewModel = new SwitchingProvider<AuthViewModel>(singletonComponent, activityRetainedComponent, self, 1);
            this.cargoBoardViewModel = new SwitchingProvider<CargoBoardViewModel>(singletonComponent, activityRetainedComponent, self, 2);
            this.cargosReservedViewModel = new SwitchingProvider<CargosReservedViewModel>(singletonComponent, activityRetainedComponent, self, 3);
            this.currentOrderViewModel = new SwitchingProvider<CurrentOrderViewModel>(singletonComponent, activityRetainedComponent, self, 4);
            this.financialReportsViewModel = new SwitchingProvider<FinancialReportsViewModel>(singletonComponent, activityRetainedComponent, self, 5);
            this.financialTransactionsViewModel = new SwitchingProvider<FinancialTransactionsViewModel>(singletonComponent, activityRetainedComponent, self, 6);
            this.homeViewModel = new SwitchingProvider<HomeViewModel>(singletonComponent, activityRetainedComponent, self, 7);
            this.mainViewModel = new SwitchingProvider<MainViewModel>(singletonComponent, activityRetainedComponent, self, 8);
            this.mapViewModel = new SwitchingProvider<MapViewModel>(singletonComponent, activityRetainedComponent, self, 9);
            this.newOrderViewModel = new SwitchingProvider<NewOrderViewModel>(singletonComponent, activityRetainedComponent, self, 10);
            this.notificationsReceivedViewModel = new SwitchingProvider<NotificationsReceivedViewModel>(singletonComponent, activityRetainedComponent, self, 11);
            this.optionViewModel = new SwitchingProvider<OptionViewModel>(singletonComponent, activityRetainedComponent, self, 12);
            this.orderDetailsViewModel = new SwitchingProvider<OrderDetailsViewModel>(singletonComponent, activityRetainedComponent, self, 13);
            this.orderProcessingViewModel = new SwitchingProvider<OrderProcessingViewModel>(singletonComponent, activityRetainedComponent, self, 14);
            this.recordVoiceViewModel = new SwitchingProvider<RecordVoiceViewModel>(singletonComponent, activityRetainedComponent, self, 15);
            this.remittanceViewModel = new SwitchingProvider<RemittanceViewModel>(singletonComponent, activityRetainedComponent, self, 16);
            this.serviceReportViewModel = new SwitchingProvider<ServiceReportViewModel>(singletonComponent, activityRetainedComponent, self, 17);
            this.signatureViewModel = new SwitchingProvider<SignatureViewModel>(singletonComponent, activityRetainedComponent, self, 18);
            this.softwareHealthViewModel = new SwitchingProvider<SoftwareHealthViewModel>(singletonComponent, activityRetainedComponent, self, 19);
            this.splashViewModel = new SwitchingProvider<SplashViewModel>(singletonComponent, activityRetainedComponent, self, 20);
            this.userViewModel = new SwitchingProvider<UserViewModel>(singletonComponent, activityRetainedComponent, self, 21);
            this.walletViewModel = new SwitchingProvider<WalletViewModel>(singletonComponent, activityRetainedComponent, self, 22);
        }

        /**
         * Provides a new MapRepository instance.
         *
         * @return The MapRepository instance.
         */
        public final MapRepository provideMapRepository() {
            // Used only by case 9, MapViewModel.
            return new MapRepository(singletonComponent.mapApiService.get());
        }

        /**
         * Provides a new OptionRepository instance.
         *
         * @return The OptionRepository instance.
         */
        public final OptionRepository provideOptionRepository() {
            // Used only by case 12, OptionViewModel.
            return new OptionRepository(singletonComponent.optionApiService.get());
        }

        /**
         * Provides a new TransactionRepository instance.
         *
         * @return The TransactionRepository instance.
         */
        public final TransactionRepository provideTransactionRepository() {
            // Used by cases 6 and 22, and each of those get() calls receives its own
            // TransactionRepository.
            return new TransactionRepository(singletonComponent.transactionApiService.get());
        }

        /**
         * A switching provider for the ViewModelComponentImpl.
         *
         * @param <T> The type of the provided object.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonComponentImpl singletonComponent;

            public final ActivityRetainedComponentImpl activityRetainedComponent;

            public final ViewModelComponentImpl viewModelComponent;

            /**
             * Chooses the case in get(). It must lie in 0 to 22, or get() throws AssertionError.
             */
            public final int providerId;

            /**
             * Initializes the SwitchingProvider with the given SingletonComponentImpl,
             * ActivityRetainedComponentImpl, ViewModelComponentImpl, and providerId.
             *
             * @param singletonComponent The SingletonComponentImpl to use.
             * @param activityRetainedComponent The ActivityRetainedComponentImpl to use.
             * @param viewModelComponent The ViewModelComponentImpl to use.
             * @param providerId The providerId to use.
             */
            public SwitchingProvider(SingletonComponentImpl singletonComponent,
                                     ActivityRetainedComponentImpl activityRetainedComponent,
                                     ViewModelComponentImpl viewModelComponent, int providerId) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.providerId = providerId;
            }

            /**
             * Gets the provided object.
             *
             * @return The provided object.
             */
            @Override
            public T get() {
                // These providers are not wrapped in DoubleCheck. Every get() constructs a new
                // ViewModel together with new repositories, and keeping one ViewModel across calls
                // is left to whoever holds the result. Each case number must equal the id that
                // initialize gives the matching field. The cast is unchecked, so a swapped id
                // surfaces as a ClassCastException at the caller, not here. Repositories come from
                // viewModelComponent. dataStore, fileHelper and provideUserRepository come from
                // singletonComponent.
                switch (providerId) {
                    case 0:
                        // AttachmentViewModel receives a new OrderRepository and a FileHelper from
                        // a fresh provideFileHelper call.
                        return (T) new AttachmentViewModel(viewModelComponent.provideOrderRepository(), singletonComponent.fileHelper());
                    case 1:
                        // Three inputs: the shared dataStore, an AuthRepository that wraps a new
                        // UserRepository, and a new NotificationRepository. One get() therefore
                        // builds two repositories plus the UserRepository inside AuthRepository.
                        return (T) new AuthViewModel(singletonComponent.dataStore.get(),
                                viewModelComponent.provideAuthRepository(), viewModelComponent.provideNotificationRepository());
                    case 2:
                        return (T) new CargoBoardViewModel(viewModelComponent.provideOrderRepository(),
                                singletonComponent.dataStore.get());
                    case 3:
                        // Same dependencies in the same order as case 2, but for a different
                        // ViewModel class, so the two ViewModels never share an OrderRepository.
                        return (T) new CargosReservedViewModel(viewModelComponent.provideOrderRepository(),
                                singletonComponent.dataStore.get());
                    case 4:
                        // The argument order differs from cases 2 and 3, with dataStore first, as
                        // CurrentOrderViewModel's constructor takes it.
                        return (T) new CurrentOrderViewModel(singletonComponent.dataStore.get(),
                                viewModelComponent.provideOrderRepository());
                    case 5:
                        return (T) new FinancialReportsViewModel(viewModelComponent.provideOrderRepository(),
                                singletonComponent.dataStore.get());
                    case 6:
                        // Reads transactions rather than orders, unlike case 5 just above.
                        return (T) new FinancialTransactionsViewModel(viewModelComponent.provideTransactionRepository(),
                                singletonComponent.dataStore.get());
                    case 7:
                        // The only case that combines an OrderRepository, a UserRepository and the
                        // dataStore.
                        return (T) new HomeViewModel(viewModelComponent.provideOrderRepository(),
                                singletonComponent.provideUserRepository(), singletonComponent.dataStore.get());
                    case 8:
                        // Needs only the shared dataStore, so no repository is built for
                        // MainViewModel.
                        return (T) new MainViewModel(singletonComponent.dataStore.get());
                    case 9:
                        return (T) new MapViewModel(viewModelComponent.provideMapRepository());
                    case 10:
                        return (T) new NewOrderViewModel(singletonComponent.dataStore.get(),
                                viewModelComponent.provideOrderRepository());
                    case 11:
                        return (T) new NotificationsReceivedViewModel(viewModelComponent.provideNotificationRepository());
                    case 12:
                        return (T) new OptionViewModel(viewModelComponent.provideOptionRepository(),
                                singletonComponent.dataStore.get());
                    case 13:
                        // One of the four cases, with 0, 16 and 18, that call fileHelper.
                        return (T) new OrderDetailsViewModel(viewModelComponent.provideOrderRepository(), singletonComponent.fileHelper());
                    case 14:
                        return (T) new OrderProcessingViewModel(viewModelComponent.provideOrderRepository(),
                                singletonComponent.dataStore.get());
                    case 15:
                        // The only ViewModel built from the application Context alone, with no
                        // repository and no dataStore.
                        return (T) new RecordVoiceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
                    case 16:
                        return (T) new RemittanceViewModel(viewModelComponent.provideOrderRepository(), singletonComponent.fileHelper());
                    case 17:
                        // ServiceReportViewModel receives only an OrderRepository.
                        return (T) new ServiceReportViewModel(viewModelComponent.provideOrderRepository());
                    case 18:
                        return (T) new SignatureViewModel(viewModelComponent.provideOrderRepository(), singletonComponent.fileHelper());
                    case 19:
                        // Uses the same repository type as case 11, but each get() builds a
                        // separate NotificationRepository.
                        return (T) new SoftwareHealthViewModel(viewModelComponent.provideNotificationRepository());
                    case 20:
                        // SplashViewModel reaches the app API only through AppRepository.
                        return (T) new SplashViewModel(viewModelComponent.provideAppRepository());
                    case 21:
                        // Together with case 7, one of the two ViewModels that get a
                        // UserRepository from the singleton component.
                        return (T) new UserViewModel(singletonComponent.provideUserRepository(),
                                singletonComponent.dataStore.get());
                    case 22:
                        return (T) new WalletViewModel(viewModelComponent.provideTransactionRepository());
                    default:
                        // An id outside 0 to 22 throws AssertionError carrying the id.
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * Implementation of the ActivityComponent.
     */
    public static final class ActivityComponentImpl extends AppComponents.ActivityComponent {
        public final ActivityComponentImpl self = this;

        public final SingletonComponentImpl singletonComponent;

        /**
         * Passed to every ViewModelCBuilder made here, so ViewModel components built for this
         * activity sit under the same retained component.
         */
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
                                     ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Returns the factory that creates ViewModels for the known keys.
         *
         * @return The internal factory factory.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Creates a new factory on each call from the key set and a fresh ViewModelCBuilder.
            // The key set names the ViewModel classes this factory handles, and the builder later
            // produces a ViewModelComponentImpl whose map supplies the providers.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
        }

        /**
         * Empty: SplashActivity gets no fields from this component.
         */
        @Override
        public void injectSplashActivity(SplashActivity arg0) {
        }

        /**
         * Returns the keyset for the available ViewModels.
         *
         * @return The keyset for the available ViewModels.
         */
        @Override
        public Set<String> getViewModelKeys() {
            // ImmutableSet.of receives six single arguments and a String array for the rest, 23
            // entries in all, which matches the 23 keys put into getHiltViewModelMap. A new set is
            // built per call. A repeated string would appear only once, leaving fewer keys than
            // map entries.
            return ImmutableSet.of(AttachmentViewModelKeySetProvider.keySet(), AuthViewModelKeySet.viewModelKey(),
                    CargoBoardKeySet.viewModelKey(), CargosReservedKeySet.viewModelKey(),
                    CurrentOrderViewModelKeySetProvider.keySet(), FinancialReportsViewModelKeySet.keySet(),
                    new String[]{FinancialTransactionsViewModelKeySet.keySet(),
                    HomeViewModelKeySet.keySet(), MainViewModelKeySet.keySet(),
                    "com.driver.baarnet.viewModel.map.MapViewModel", NewOrderViewModelKeySetProvider.keySet(),
                    "com.driver.baarnet.viewModel.notification.NotificationsReceivedViewModel", OptionViewModelKeySet.keySet(),
                    OrderDetailsViewModelKeySetProvider.keySet(), OrderProcessingViewModelKeySetProvider.keySet(),
                    RecordVoiceViewModelKeySetProvider.keySet(), RemittanceViewModelKeySetProvider.keySet(),
                    "com.driver.baarnet.viewModel.serviceReport.ServiceReportViewModel", SignatureViewModelKeySetProvider.keySet(),
                    "com.driver.baarnet.viewModel.softwareHealth.SoftwareHealthViewModel", "com.driver.baarnet.viewModel.splash.SplashViewModel",
                    "com.driver.baarnet.viewModel.user.UserViewModel", "com.driver.baarnet.viewModel.wallet.WalletViewModel"});
        }

        /**
         * Empty: no fields are set on OrderDetailsActivity here.
         */
        @Override
        public void injectOrderDetailsActivity(OrderDetailsActivity arg0) {
        }

        /**
         * Empty: OrderProcessingActivity receives nothing from this component.
         */
        @Override
        public void injectOrderProcessingActivity(OrderProcessingActivity arg0) {
        }

        /**
         * Empty: VerifyActivity receives nothing from this component.
         */
        @Override
        public void injectVerifyActivity(VerifyActivity arg0) {
        }

        /**
         * Empty: MainActivity receives nothing from this component.
         */
        @Override
        public void injectMainActivity(MainActivity arg0) {
        }

        /**
         * New view builder per call, with this activity component as the view's parent.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilderImpl(singletonComponent, activityRetainedComponent, self);
        }

        /**
         * Empty: OrderCancellationActivity receives nothing here.
         */
        @Override
        public void injectOrderCancellationActivity(OrderCancellationActivity arg0) {
        }

        /**
         * Empty: SignUpActivity receives nothing here.
         */
        @Override
        public void injectSignUpActivity(SignUpActivity arg0) {
        }

        /**
         * Empty: NewOrderActivity receives nothing here.
         */
        @Override
        public void injectNewOrderActivity(NewOrderActivity arg0) {
        }

        /**
         * Empty: LoginActivity receives nothing here.
         */
        @Override
        public void injectLoginActivity(LoginActivity arg0) {
        }

        /**
         * Returns a fresh builder with no handle or lifecycle set. Both must be supplied before
         * build(), or it throws IllegalStateException.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
        }

        /**
         * Each fragment component gets this activity component, which later supplies the
         * fragment's ViewModel factory.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, self);
        }
    }

    /**
     * Implementation of the ViewComponent.
     */
    public static final class ViewComponentImpl extends AppComponents.ViewComponent {
        public final ViewComponentImpl self = this;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Kept so the view component sits under the activity that built it. ViewComponentImpl
         * declares no inject or provision methods of its own.
         */
        public final ActivityComponentImpl activityComponent;

        public ViewComponentImpl(SingletonComponentImpl singletonComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponent,
                                 ActivityComponentImpl activityComponent, View view) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Implementation of the FragmentComponent.
     */
    public static final class FragmentComponentImpl extends AppComponents.FragmentComponent {
        /**
         * Built per fragment. Only AttachmentFragment, ProfileFragment, OrderSummaryFragment and
         * SoftwareHealthDialogFragment receive members here. The other inject methods are empty overrides
         * that the superclass requires.
         */
        public final FragmentComponentImpl self = this;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * The activity component this fragment was built under. getHiltInternalFactoryFactory
         * delegates to it.
         */
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(SingletonComponentImpl singletonComponent,
                                     ActivityRetainedComponentImpl activityRetainedComponent,
                                     ActivityComponentImpl activityComponent, Fragment fragment) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Returns the hosting activity's ViewModel factory factory.
         *
         * @return The internal factory factory.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component. The fragment therefore uses the same key set,
            // and a ViewModel builder under the same retained component, as that activity.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectAttachmentFragment(AttachmentFragment arg0) {
            // Delegates to injectAttachmentFragment2, which sets the ImageLoader from the
            // singleton imageLoader provider.
            injectAttachmentFragment2(arg0);
        }

        /**
         * Empty: CargoBoardFragment receives nothing here.
         */
        @Override
        public void injectCargoBoardFragment(CargoBoardFragment arg0) {
        }

        /**
         * Empty: WalletFragment receives nothing here.
         */
        @Override
        public void injectWalletFragment(WalletFragment arg0) {
        }

        /**
         * Empty: NotificationsReceivedFragment receives nothing here.
         */
        @Override
        public void injectNotificationsReceivedFragment(NotificationsReceivedFragment arg0) {
        }

        /**
         * Empty: ServiceReportFragment receives nothing here.
         */
        @Override
        public void injectServiceReportFragment(ServiceReportFragment arg0) {
        }

        /**
         * Routed to injectProfileFragment2, which sets the shared ImageLoader.
         */
        @Override
        public void injectProfileFragment(ProfileFragment arg0) {
            injectProfileFragment2(arg0);
        }

        /**
         * Empty: FinancialTransactionsFragment receives nothing here.
         */
        @Override
        public void injectFinancialTransactionsFragment(FinancialTransactionsFragment arg0) {
        }

        /**
         * Empty: AuthFragment receives nothing here.
         */
        @Override
        public void injectAuthFragment(AuthFragment arg0) {
        }

        /**
         * Empty: SignatureFragment receives nothing here.
         */
        @Override
        public void injectSignatureFragment(SignatureFragment arg0) {
        }

        /**
         * Empty: OrderFilterDialogFragment receives nothing here.
         */
        @Override
        public void injectOrderFilterDialogFragment(OrderFilterDialogFragment arg0) {
        }

        /**
         * Empty: HomeFragment receives nothing here.
         */
        @Override
        public void injectHomeFragment(HomeFragment arg0) {
        }

        /**
         * Builder for views inside this fragment. The view-with-fragment component it builds
         * receives all four enclosing components.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponent, self);
        }

        /**
         * Empty: MapFragment receives nothing here.
         */
        @Override
        public void injectMapFragment(MapFragment arg0) {
        }

        /**
         * Empty: RecordVoiceDialogFragment receives nothing here.
         */
        @Override
        public void injectRecordVoiceDialogFragment(RecordVoiceDialogFragment arg0) {
        }

        /**
         * The only fragment here that is given the NotificationEventBus.
         */
        @Override
        public void injectSoftwareHealthDialogFragment(SoftwareHealthDialogFragment arg0) {
            injectSoftwareHealthDialogFragment2(arg0);
        }

        /**
         * Empty: CargosReservedFragment receives nothing here.
         */
        @Override
        public void injectCargosReservedFragment(CargosReservedFragment arg0) {
        }

        /**
         * Routed to injectOrderSummaryFragment2, which sets the shared ImageLoader.
         */
        @Override
        public void injectOrderSummaryFragment(OrderSummaryFragment arg0) {
            injectOrderSummaryFragment2(arg0);
        }

        /**
         * Empty: FinancialReportsFragment receives nothing here.
         */
        @Override
        public void injectFinancialReportsFragment(FinancialReportsFragment arg0) {
        }

        /**
         * Empty: AuthSheetFragment receives nothing here.
         */
        @Override
        public void injectAuthSheetFragment(AuthSheetFragment arg0) {
        }

        /**
         * Returns the instance it was given, so callers may ignore the result. imageLoader.get()
         * builds the loader, and OkHttpClient if needed, the first time any of the three fragments
         * is injected.
         */
        @CanIgnoreReturnValue
        public final AttachmentFragment injectAttachmentFragment2(AttachmentFragment instance) {
            // AttachmentFragment, ProfileFragment and OrderSummaryFragment are all injected from
            // this one image loader field.
            AttachmentFragmentMembersInjector.injectImageLoading(instance, singletonComponent.imageLoader.get());
            return instance;
        }

        @CanIgnoreReturnValue
        public final ProfileFragment injectProfileFragment2(ProfileFragment instance) {
            ProfileFragmentMembersInjector.injectImageLoading(instance, singletonComponent.imageLoader.get());
            return instance;
        }

        @CanIgnoreReturnValue
        public final OrderSummaryFragment injectOrderSummaryFragment2(OrderSummaryFragment instance) {
            // OrderSummaryFragment's loader is set through
            // RemittanceFragmentMembersInjector.injectImageLoading, and the loader comes from the
            // same singleton field as for the other two fragments.
            RemittanceFragmentMembersInjector.injectImageLoading(instance, singletonComponent.imageLoader.get());
            return instance;
        }

        @CanIgnoreReturnValue
        public final SoftwareHealthDialogFragment injectSoftwareHealthDialogFragment2(SoftwareHealthDialogFragment instance) {
            // Reads the same notificationEventBus provider that MyFirebaseMessagingService is
            // injected from.
            SoftwareHealthDialogMembersInjector.injectNotificationEventBus(instance, singletonComponent.notificationEventBus.get());
            return instance;
        }
    }

    /**
     * Implementation of the ViewWithFragmentComponent.
     */
    public static final class ViewWithFragmentComponentImpl extends AppComponents.ViewWithFragmentComponent {
        public final ViewWithFragmentComponentImpl self = this;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public final ActivityComponentImpl activityComponent;

        /**
         * Completes the chain from singleton to fragment. ViewWithFragmentComponentImpl declares
         * no inject or provision methods of its own.
         */
        public final FragmentComponentImpl fragmentComponent;

        public ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponent,
                                             ActivityRetainedComponentImpl activityRetainedComponent,
                                             ActivityComponentImpl activityComponent,
                                             FragmentComponentImpl fragmentComponent, View view) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * A builder class for the ViewModelComponent.
     */
    public static final class ViewModelCBuilder implements AppComponents.ViewModelComponent.Builder {
        /**
         * Null until set. Both this field and viewModelLifecycle must be non-null when build()
         * runs.
         */
        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Initializes the ViewModelCBuilder with the given SingletonComponentImpl and
         * ActivityRetainedComponentImpl.
         *
         * @param singletonComponent The SingletonComponentImpl to use.
         * @param activityRetainedComponent The ActivityRetainedComponentImpl to use.
         */
        public ViewModelCBuilder(SingletonComponentImpl singletonComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Sets the SavedStateHandle.
         *
         * @param handle The SavedStateHandle.
         * @return The ViewModelCBuilder.
         */
        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // checkNotNull rejects a null handle at once with NullPointerException instead of
            // waiting for build().
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        /**
         * Sets the ViewModelLifecycle.
         *
         * @param viewModelLifecycle The ViewModelLifecycle.
         * @return The ViewModelCBuilder.
         */
        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // Also rejects null immediately. Calling either setter twice keeps only the last
            // value.
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        /**
         * Builds a new ViewModelComponent.
         *
         * @return The ViewModelComponent.
         */
        @Override
        public AppComponents.ViewModelComponent build() {
            // Throws IllegalStateException naming the missing type if savedStateHandle was not
            // set. The lifecycle check runs only after this one passes.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Each build() creates a new ViewModelComponentImpl with its own 23
            // SwitchingProviders, so ViewModels from two builds share only what comes from the
            // singleton.
            return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent,
                savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * ActivityRetainedComponentBuilderImpl is a class that implements the ActivityRetainedComponent builder interface.
     * It is used to create an ActivityRetainedComponent.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements AppComponents.ActivityRetainedComponent.Builder {
        /**
         * Required. build() refuses to proceed while it is null.
         */
        public SavedStateHandleHolder savedStateHandleHolder;

        public final SingletonComponentImpl singletonComponent;

        /**
         * Constructor for ActivityRetainedComponentBuilderImpl.
         * @param singletonComponent The SingletonComponentImpl.
         */
        public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        /**
         * This method sets the SavedStateHandleHolder.
         * @param savedStateHandleHolder The SavedStateHandleHolder.
         * @return The ActivityRetainedComponentBuilderImpl.
         */
        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // A null holder is rejected here with NullPointerException.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        /**
         * This method builds the ActivityRetainedComponent.
         * @return The ActivityRetainedComponent.
         */
        @Override
        public AppComponents.ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // A new retained component on every build, with its own lifecycle provider but the
            // same singleton.
            return new ActivityRetainedComponentImpl(singletonComponent, savedStateHandleHolder);
        }
    }

    /**
     * ServiceComponentBuilderImpl is a class that implements the ServiceComponent builder interface.
     * It is used to create a ServiceComponent.
     */
    public static final class ServiceComponentBuilderImpl implements AppComponents.ServiceComponent.Builder {
        /**
         * Required. build() checks it before creating the service component.
         */
        public Service service;

        public final SingletonComponentImpl singletonComponent;

        /**
         * Constructor for ServiceComponentBuilderImpl.
         * @param singletonComponent The SingletonComponentImpl.
         */
        public ServiceComponentBuilderImpl(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        /**
         * This method sets the Service.
         * @param service The Service.
         * @return The ServiceComponentBuilderImpl.
         */
        @Override
        public ServiceComponentBuilderImpl service(Service service) {
            // A null Service is rejected here with NullPointerException.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        /**
         * This method builds the ServiceComponent.
         * @return The ServiceComponent.
         */
        @Override
        public AppComponents.ServiceComponent build() {
            // Throws IllegalStateException if service(...) was never called.
            Preconditions.checkBuilderRequirement(service, Service.class);
            // Each service gets a new component, so repositories built for one service are never
            // shared with another.
            return new ServiceComponentImpl(singletonComponent, service);
        }
    }

    /**
     * Builder for the ViewComponent.
     */
    public static final class ViewComponentBuilderImpl implements AppComponents.ViewComponent.Builder {
        /**
         * Required by build(). It stays null until view(...) is called.
         */
        public View view;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public final ActivityComponentImpl activityComponent;

        public ViewComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                                        ActivityRetainedComponentImpl activityRetainedComponent,
                                        ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AppComponents.ViewComponent build() {
            // view(...) must have been called first. While the view is null, build() throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, view);
        }

        @Override
        public ViewComponentBuilderImpl view(View view) {
            // A null view is rejected immediately with NullPointerException.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Builder for the ViewWithFragmentComponent.
     */
    public static final class ViewWithFragmentComponentBuilderImpl implements AppComponents.ViewWithFragmentComponent.Builder {
        /**
         * Required by build(). It stays null until view(...) is called.
         */
        public View view;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public final ActivityComponentImpl activityComponent;

        public final FragmentComponentImpl fragmentComponent;

        public ViewWithFragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                                                    ActivityRetainedComponentImpl activityRetainedComponent,
                                                    ActivityComponentImpl activityComponent,
                                                    FragmentComponentImpl fragmentComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }

        @Override
        public AppComponents.ViewWithFragmentComponent build() {
            // Throws IllegalStateException when no view was given.
            Preconditions.checkBuilderRequirement(view, View.class);
            // The new component receives the singleton, retained, activity and fragment components
            // captured by this builder, plus the view.
            return new ViewWithFragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent,
                    fragmentComponent, view);
        }

        @Override
        public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Builder for the FragmentComponent.
     */
    public static final class FragmentComponentBuilderImpl implements AppComponents.FragmentComponent.Builder {
        /**
         * Required by build(). It stays null until fragment(...) is called.
         */
        public Fragment fragment;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public final ActivityComponentImpl activityComponent;

        public FragmentComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                                            ActivityRetainedComponentImpl activityRetainedComponent,
                                            ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public AppComponents.FragmentComponent build() {
            // Throws IllegalStateException if fragment(...) was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Every fragment gets its own component, while sharing the activity component it was
            // created under.
            return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            // A null fragment is rejected immediately with NullPointerException.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Builder for the ActivityComponent.
     */
    public static final class ActivityComponentBuilderImpl implements AppComponents.ActivityComponent.Builder {
        /**
         * Required by build(). It stays null until activity(...) is called.
         */
        public Activity activity;

        public final SingletonComponentImpl singletonComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponent,
                                            ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            // A null activity is rejected immediately with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AppComponents.ActivityComponent build() {
            // Throws IllegalStateException if no activity was set, before any activity component
            // exists.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Each activity gets a new component under the retained component held by this
            // builder.
            return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
        }
    }
}
