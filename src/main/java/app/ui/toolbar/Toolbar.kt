/*
 * Connects a Toolbar to a NavController through NavigationUI, using an AppBarConfiguration built
 * from the nav graph. Its fallback up listener returns false, so an up press that navigation
 * cannot handle is reported as not handled. The first function adds an optional DrawerLayout. The
 * second takes any configuration and defaults to the same one without a drawer.
 */
package app.ui.toolbar

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

fun Toolbar.setupWithNavController(navController: NavController, drawerLayout: DrawerLayout?) {
    val configuration = AppBarConfiguration.Builder(navController.graph)
            .setDrawerLayout(drawerLayout)
            .setFallbackOnNavigateUpListener(
                    AppBarConfiguration.OnNavigateUpListener { false }
            )
            .build()
    NavigationUI.setupWithNavController(this, navController, configuration)
}

fun Toolbar.setupWithConfiguration(navController: NavController,
                                   configuration: AppBarConfiguration = AppBarConfiguration.Builder(navController.graph)
                                           .setDrawerLayout(null)
                                           .setFallbackOnNavigateUpListener(
                                                   AppBarConfiguration.OnNavigateUpListener { false }
                                           )
                                           .build()
) = NavigationUI.setupWithNavController(this, navController, configuration)
