/*
 * A final class whose body is empty and declares nothing.
 */
package com.driver.baarnet.ui.order.activity;

public final class OrderActivityHolderF { }
