/*
 * Empty final class with no members, annotations or behavior.
 */
package com.driver.baarnet.services;

public final class ServiceModule {

}
