/*
 * An empty final class that holds no state and no methods.
 */
package com.driver.baarnet.ui.order.activity;

public final class OrderActivityHolderQ { }
