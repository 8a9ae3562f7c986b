/*
 * Declares an empty final class with no fields or methods.
 */
package com.driver.baarnet.ui.order.activity;

public final class OrderActivityHolderG { }
