package com.driver.baarnet.app;

@zj.e_2
@xj.a_2(
        topLevelClass = MyApplication.class
)
@jj.e_2({yj.a_2.class})
public interface AppInjector {
    // This writes MyApplication's fields; InjectingApplication.inject() calls it once.
    void inject(MyApplication application);
}
