package com.driver.baarnet.util;

/**
 * Declares MapUtils as an empty final class with no members.
 */
public final class MapUtils {
}
