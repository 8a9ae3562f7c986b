/*
 * Declares the views of activity_main that code can reach, as public final fields. A concrete
 * subclass fills them once through the constructor. defaultToolbar holds a nested binding rather
 * than a view, so callers reach the included toolbar's views through it. Each field is marked
 * NonNull, so the subclass has to pass an object for every one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Binding for activity_main: the drawer, its navigation view, the home toolbar and the included
 * default toolbar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding defaultToolbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout homeToolbar;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView webIcon;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track, and
   * ActivityMainBindingImpl passes 1 here for the included toolbar.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding defaultToolbar, DrawerLayout drawerLayout, RelativeLayout homeToolbar,
      ImageView instagramIcon, ImageView menuButton, NavigationView navView, ImageView webIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultToolbar = defaultToolbar;
    this.drawerLayout = drawerLayout;
    this.homeToolbar = homeToolbar;
    this.instagramIcon = instagramIcon;
    this.menuButton = menuButton;
    this.navView = navView;
    this.webIcon = webIcon;
  }
}
