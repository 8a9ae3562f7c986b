/*
 * A final class with no members that does nothing.
 */
package com.driver.baarnet.ui.order.activity;

public final class OrderActivityHolderV { }
