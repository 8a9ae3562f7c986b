/*
 * Extensions on CustomProperties that return the shared AppService, optionally built from a given
 * App.
 */
package extensions

import core.App
import core.CustomProperties

val CustomProperties.appService: AppService
    get() = AppService.getInstance()

fun CustomProperties.appService(app: App): AppService = AppService.getInstance(app)
