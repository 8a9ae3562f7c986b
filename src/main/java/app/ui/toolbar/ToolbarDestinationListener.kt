package app.ui.toolbar

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.AppBarConfiguration
import androidx.transition.TransitionManager
import java.lang.ref.WeakReference

/**
 * AppBarConfiguration-aware OnDestinationChangedListener that keeps the Toolbar's title
 * and navigation icon in sync with the current NavDestination.
 *
 * @param configuration The AppBarConfiguration that holds the definition of which destinations
 * are top level destinations and which DrawerLayout should be used, if any in the Toolbar.
 */
class ToolbarDestinationListener(toolbar: Toolbar, configuration: AppBarConfiguration) : ToolbarListenerBase(toolbar.context, configuration) {
    /**
     * The Toolbar is held weakly, so this listener, registered on the NavController, does not keep
     * the Toolbar alive.
     */
    private val toolbarRef: WeakReference<Toolbar> = WeakReference(toolbar)

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // If the Toolbar has been collected, we no longer need to know about
        // destination changes so remove this listener from the NavController
        if (toolbarRef.get() == null) {
            // The listener removes itself on the first destination change after collection and
            // stays registered until then.
            controller.removeOnDestinationChangedListener(this)
        } else {
            super.onDestinationChanged(controller, destination, arguments)
        }
    }

    override fun setNavigationIcon(icon: Drawable?, @StringRes contentDescription: Int) {
        val toolbar = toolbarRef.get()
        if (toolbar != null) {
            // a delayed transition is only started when the icon disappears
            val trigger = icon == null && toolbar.navigationIcon != null
            toolbar.navigationIcon = icon
            toolbar.setNavigationContentDescription(contentDescription)
            if (trigger) {
                TransitionManager.beginDelayedTransition(toolbar)
            }
        }
    }

    override fun setTitle(title: CharSequence?) {
        val toolbar = toolbarRef.get()
        // This does nothing once the Toolbar has been collected.
        toolbar?.title = title
    }

}
