/*
 * Adds nothing to FileProvider; the subclass gives the app its own provider class name.
 */
package com.driver.baarnet;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
