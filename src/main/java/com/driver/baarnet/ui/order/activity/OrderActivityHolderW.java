/*
 * Declares an empty final class in this package, with no members.
 */
package com.driver.baarnet.ui.order.activity;

public final class OrderActivityHolderW { }
