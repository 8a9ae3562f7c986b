/*
 * Declares an empty final class with no state or methods.
 */
package com.driver.baarnet.ui.order.activity;

public final class OrderActivityHolderT { }
