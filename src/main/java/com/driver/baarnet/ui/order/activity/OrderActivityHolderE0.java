/*
 * Declares an empty final class in the order activity package.
 */
package com.driver.baarnet.ui.order.activity;

public final class OrderActivityHolderE0 { }
