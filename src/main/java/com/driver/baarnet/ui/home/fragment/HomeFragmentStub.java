/*
 * Declares an empty final class with no members or behavior.
 */
package com.driver.baarnet.ui.home.fragment;

public final class HomeFragmentStub {
}
