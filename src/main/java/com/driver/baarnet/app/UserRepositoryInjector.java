/*
 * Sets MyApplication's userRepository field from a provider, either through injectMembers or
 * through the static helper.
 */
package com.driver.baarnet.app;

import com.driver.baarnet.data.repository.UserRepository;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class UserRepositoryInjector implements MembersInjector<MyApplication> {
    public final javax.inject.Provider<UserRepository> userRepositoryProvider;

    public UserRepositoryInjector(javax.inject.Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<MyApplication> create(javax.inject.Provider<UserRepository> userRepositoryProvider) {
        return new UserRepositoryInjector(userRepositoryProvider);
    }

    /**
     * The signature names the exact field this helper writes.
     */
    @InjectedFieldSignature(
            value = "com.driver.baarnet.app.MyApplication.userRepository"
    )
    public static void injectUserRepository(MyApplication instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    @Override
    public void injectMembers(MyApplication instance) {
        // Calls get() once per injection; whether repeated calls return one shared instance
        // depends on how UserRepository is scoped.
        injectUserRepository(instance, userRepositoryProvider.get());
    }
}
