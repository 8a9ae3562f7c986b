/*
 * Declares an empty final class that has no fields or methods.
 */
package com.driver.baarnet.ui.order.activity;

public final class OrderActivityHolderD0 { }
