/*
 * A final class with an empty body and no behaviour.
 */
package com.driver.baarnet.ui.order.activity;

public final class OrderActivityHolderS { }
