package com.driver.baarnet

import backend.SharedServer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric with the replacement server started before the app is created, shared by all tests
 * (its package stays out of the sandbox). The services read the phone's clock, so their throttles follow
 * the time the tests let pass.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        SharedServer.get()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("backend.")
            .addInstrumentedPackage("com.driver.baarnet.services.")
            .build()
}
