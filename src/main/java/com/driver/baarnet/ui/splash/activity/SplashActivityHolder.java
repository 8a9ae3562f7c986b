/*
 * Declares an empty final class; it has no declared fields or methods.
 */
package com.driver.baarnet.ui.splash.activity;

public final class SplashActivityHolder {
}
