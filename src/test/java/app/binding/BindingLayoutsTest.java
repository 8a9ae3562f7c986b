/*
 * Inflates each listed layout on a themed Robolectric context and checks, by reflection, that
 * every instance field of the binding's abstract class is filled, descending into included
 * bindings. It then compares the abstract classes reached with every abstract binding class found
 * beside ToolbarBinding's class file. A layout missing from LAYOUTS, or a listed layout with no
 * binding, fails the test.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.driver.baarnet.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.driver.baarnet.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every binding class's layout inflates through DataBindingUtil into its Impl, with each view and
 * included binding the class declares present.
 */
@RunWith(AppTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BindingLayoutsTest {
  /**
   * These layout names are looked up as resources. Adding a binding layout to the app means adding
   * it here, or the final set comparison fails.
   */
  private static final String[] LAYOUTS = {
      "activity_login", "activity_main", "activity_new_order", "activity_notification_details",
      "activity_order_cancellation", "activity_order_details", "activity_order_processing",
      "activity_sign_up", "activity_splash", "activity_verify", "bottom_sheet_upload_image",
      "fragment_attachment", "fragment_cargo_board", "fragment_cargos_reserved",
      "fragment_dialog_driver_description", "fragment_dialog_invoice_confirmation",
      "fragment_dialog_message", "fragment_dialog_order_filter", "fragment_dialog_payment",
      "fragment_dialog_record_voice", "fragment_dialog_software_health", "fragment_dialog_suspension",
      "fragment_financial_reports", "fragment_financial_transactions", "fragment_home",
      "fragment_loader_type", "fragment_map", "fragment_notifications_received", "fragment_profile",
      "fragment_remittance", "fragment_service_report", "fragment_signature", "fragment_wallet",
      "item_loading_state", "layout_item_attachment_image", "layout_item_attachment_voice",
      "layout_item_cargo", "layout_item_loader_type", "layout_item_notificatin", "layout_item_order",
      "layout_item_order_address", "layout_item_suspension_reasons", "layout_item_transaction",
      "layout_item_vehicle_type", "view_default_toolbar"};

  @Test
  public void everyBindingLayoutInflatesIntoItsImplWithItsViews() throws Exception {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    // A clone takes the factory below without changing the inflater other code gets from this
    // context.
    LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
    // The nav host of activity_main needs a FragmentActivity; a plain frame stands in for it here.
    inflater.setFactory2(new LayoutInflater.Factory2() {
      @Override
      public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
        // The parent-aware call goes to the same check as the parentless one.
        return onCreateView(name, c, attrs);
      }

      @Override
      public View onCreateView(String name, Context c, AttributeSet attrs) {
        // Null lets the inflater build every other tag as usual.
        return name.equals("androidx.fragment.app.FragmentContainerView") ? new FrameLayout(c, attrs) : null;
      }
    });
    Set<String> bound = new TreeSet<>();
    for (String layout : LAYOUTS) {
      int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
      // The layout is inflated with no parent and not attached. A layout the binding mapper
      // doesn't know gives null, which the next assert reports by layout name.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
      assertNotNull(layout, binding);
      assertViewsPresent(layout, binding);
      // The inflated object is the Impl; its superclass is the abstract binding whose name is
      // collected.
      bound.add(binding.getClass().getSuperclass().getSimpleName());
    }
    assertEquals(abstractBindings(), bound);
  }

  private static void assertViewsPresent(String layout, ViewDataBinding binding) throws Exception {
    // Fields are read from the abstract class, which declares the views and included bindings.
    for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        Object view = field.get(binding);
        assertNotNull(layout + "." + field.getName(), view);
        if (view instanceof ViewDataBinding) {
          // An included binding is checked the same way, with its field name added to the message,
          // so a missing view inside an include reads as layout.includeField.viewField.
          assertViewsPresent(layout + "." + field.getName(), (ViewDataBinding) view);
        }
      }
    }
  }

  /** The abstract binding classes of app.binding, read off the compiled classes. */
  private static Set<String> abstractBindings() throws Exception {
    Set<String> names = new TreeSet<>();
    // The folder holding ToolbarBinding's class file is taken to hold all of app.binding's
    // classes.
    File dir = new File(ToolbarBinding.class.getResource("ToolbarBinding.class").toURI()).getParentFile();
    for (String file : dir.list()) {
      // Names with $ are nested or anonymous classes and are left out.
      if (file.endsWith(".class") && !file.contains("$")) {
        Class<?> c = Class.forName("app.binding." + file.replace(".class", ""));
        // Only abstract ViewDataBinding subclasses count, which drops the Impl classes and any
        // other class in the folder.
        if (Modifier.isAbstract(c.getModifiers()) && ViewDataBinding.class.isAssignableFrom(c)) {
          names.add(c.getSimpleName());
        }
      }
    }
    return names;
  }
}
