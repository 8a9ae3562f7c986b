/*
 * Gives screens typed access to the toolbar's views. A subclass finds the views and hands them to
 * the protected constructor, which passes the component, root and field count to ViewDataBinding
 * and stores each view in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the included view_default_toolbar: back button, title and the routing button with
 * its placeholder.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView routingButton;

  @NonNull
  public final View advancedRoutingPlaceholder;

  /**
   * Views are matched by position, so a subclass must pass them in this order.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleText, TextView routingButton,
      View advancedRoutingPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.routingButton = routingButton;
    this.advancedRoutingPlaceholder = advancedRoutingPlaceholder;
  }
}
