/*
 * Offers one static method whose body does nothing when called.
 */
package com.driver.baarnet.viewModel.order;

public final class EmptyInitializer {

    public static void doNothing() {
        // do nothing
    }
}
