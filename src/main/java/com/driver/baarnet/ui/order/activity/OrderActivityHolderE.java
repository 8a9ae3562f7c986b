/*
 * An empty final class with no members or behaviour at all.
 */
package com.driver.baarnet.ui.order.activity;

public final class OrderActivityHolderE { }
