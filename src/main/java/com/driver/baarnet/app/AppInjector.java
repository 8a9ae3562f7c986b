/*
 * Singleton-level entry point through which MyApplication's fields get injected.
 */
package com.driver.baarnet.app;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = MyApplication.class
)
@dagger.hilt.InstallIn({dagger.hilt.components.SingletonComponent.class})
public interface AppInjector {
    void inject(MyApplication application);
}
