/*
 * Declares an empty final class whose body contains no members.
 */
package com.driver.baarnet.ui.order.activity;

public final class OrderActivityHolderR { }
