package com.driver.baarnet.app;

import com.driver.baarnet.data.repository.UserRepository;

import hj.g_2;

import mk.j_2;
import mk.r_2;

@mk.e_2
@r_2
public final class UserRepositoryInjector implements g_2<MyApplication> {
    public final dl.c_2<UserRepository> userRepositoryProvider;

    public UserRepositoryInjector(dl.c_2<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static g_2<MyApplication> create(dl.c_2<UserRepository> userRepositoryProvider) {
        return new UserRepositoryInjector(userRepositoryProvider);
    }

    /**
     * The string names the field written below, so rename both together.
     */
    @j_2(
            value = "com.driver.baarnet.app.MyApplication.userRepository"
    )
    public static void injectUserRepository(MyApplication instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    @Override
    public void injectMembers(MyApplication instance) {
        // This gets a repository from the provider on every call; scoping decides whether it is a
        // new instance.
        injectUserRepository(instance, userRepositoryProvider.get());
    }
}
