/*
 * Maps each data-binding layout to the binding class that wraps it, and checks that an inflated
 * view belongs to the layout asked for. The static block fills three maps through put: layout id
 * to name, root tag to layout id, and layout id to a constructor. getDataBinder looks up the
 * constructor by id, then checks the view's tag against the tag map before building the binding.
 * getLayoutId reads the tag map the other way. The maps are filled once when the class loads and
 * are only read afterwards.
 */
package com.driver.baarnet;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import app.binding.*;

/**
 * The app's data-binding mapper: each binding layout id to its Impl. A layout's root must carry
 * the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Used only to name the layout in the tag error message.
   */
  private static final Map<Integer, String> NAMES = new HashMap<>();
  /**
   * Keyed by the full root tag, e.g. "layout/fragment_home_0" to R.layout.fragment_home, so both
   * the tag check and getLayoutId go through it.
   */
  private static final Map<String, Integer> IDS = new HashMap<>();
  /**
   * Each value is a constructor reference that takes the component and the root view.
   */
  private static final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> IMPLS = new HashMap<>();

  /**
   * Writes one layout into all three maps at once, so they stay in step; a second put with the
   * same id or name overwrites the earlier entry.
   */
  private static void put(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> impl) {
    NAMES.put(layoutId, name);
    IDS.put("layout/" + name + "_0", layoutId);
    IMPLS.put(layoutId, impl);
  }

  static {
    // The maps are declared above this block because static initializers run in text order;
    // declared below it, they would still be null here and put would throw.
    put(R.layout.activity_login, "activity_login", ActivityLoginBindingImpl::new);
    put(R.layout.activity_main, "activity_main", ActivityMainBindingImpl::new);
    put(R.layout.activity_new_order, "activity_new_order", NewOrderBindingImpl::new);
    put(R.layout.activity_notification_details, "activity_notification_details", NotificationDetailsBindingImpl::new);
    put(R.layout.activity_order_cancellation, "activity_order_cancellation", OrderCancellationBindingImpl::new);
    put(R.layout.activity_order_details, "activity_order_details", OrderDetailsBindingImpl::new);
    put(R.layout.activity_order_processing, "activity_order_processing", OrderProcessingBindingImpl::new);
    put(R.layout.activity_sign_up, "activity_sign_up", SignUpActivityBindingImpl::new);
    put(R.layout.activity_splash, "activity_splash", SplashActivityBindingImpl::new);
    put(R.layout.activity_verify, "activity_verify", VerifyBindingImpl::new);
    put(R.layout.bottom_sheet_upload_image, "bottom_sheet_upload_image", BottomSheetUploadImageBindingImpl::new);
    put(R.layout.fragment_attachment, "fragment_attachment", FragmentAttachmentBindingImpl::new);
    put(R.layout.fragment_cargo_board, "fragment_cargo_board", FragmentCargoBoardBindingImpl::new);
    put(R.layout.fragment_cargos_reserved, "fragment_cargos_reserved", FragmentCargosReservedBindingImpl::new);
    put(R.layout.fragment_dialog_driver_description, "fragment_dialog_driver_description", FragmentDialogDriverDescriptionBindingImpl::new);
    put(R.layout.fragment_dialog_invoice_confirmation, "fragment_dialog_invoice_confirmation", DialogInvoiceConfirmationBindingImpl::new);
    put(R.layout.fragment_dialog_message, "fragment_dialog_message", DialogMessageBindingImpl::new);
    put(R.layout.fragment_dialog_order_filter, "fragment_dialog_order_filter", OrderFilterDialogBindingImpl::new);
    put(R.layout.fragment_dialog_payment, "fragment_dialog_payment", PaymentDialogBindingImpl::new);
    put(R.layout.fragment_dialog_record_voice, "fragment_dialog_record_voice", VoiceRecordDialogBindingImpl::new);
    put(R.layout.fragment_dialog_software_health, "fragment_dialog_software_health", SoftwareHealthDialogBindingImpl::new);
    put(R.layout.fragment_dialog_suspension, "fragment_dialog_suspension", DialogSuspensionBindingImpl::new);
    put(R.layout.fragment_financial_reports, "fragment_financial_reports", FinancialReportsBindingImpl::new);
    put(R.layout.fragment_financial_transactions, "fragment_financial_transactions", FragmentFinancialTransactionsBindingImpl::new);
    put(R.layout.fragment_home, "fragment_home", FragmentHomeBindingImpl::new);
    put(R.layout.fragment_loader_type, "fragment_loader_type", FragmentLoaderTypeBindingImpl::new);
    put(R.layout.fragment_map, "fragment_map", FragmentMapBindingImpl::new);
    put(R.layout.fragment_notifications_received, "fragment_notifications_received", FragmentNotificationsReceivedBindingImpl::new);
    put(R.layout.fragment_profile, "fragment_profile", FragmentProfileBindingImpl::new);
    put(R.layout.fragment_remittance, "fragment_remittance", RemittanceBindingImpl::new);
    put(R.layout.fragment_service_report, "fragment_service_report", ServiceReportFragmentBindingImpl::new);
    put(R.layout.fragment_signature, "fragment_signature", SignatureDialogBindingImpl::new);
    put(R.layout.fragment_wallet, "fragment_wallet", WalletFragmentBindingImpl::new);
    put(R.layout.item_loading_state, "item_loading_state", ItemLoadingStateBindingImpl::new);
    put(R.layout.layout_item_attachment_image, "layout_item_attachment_image", AttachmentImageBindingImpl::new);
    put(R.layout.layout_item_attachment_voice, "layout_item_attachment_voice", LayoutItemAttachmentVoiceBindingImpl::new);
    put(R.layout.layout_item_cargo, "layout_item_cargo", ItemCargoBindingImpl::new);
    put(R.layout.layout_item_loader_type, "layout_item_loader_type", ItemLoaderTypeBindingImpl::new);
    put(R.layout.layout_item_notificatin, "layout_item_notificatin", LayoutItemNotificationBindingImpl::new);
    put(R.layout.layout_item_order, "layout_item_order", OrderItemBindingImpl::new);
    put(R.layout.layout_item_order_address, "layout_item_order_address", LayoutItemOrderAddressBindingImpl::new);
    put(R.layout.layout_item_suspension_reasons, "layout_item_suspension_reasons", ItemSuspensionReasonsBindingImpl::new);
    put(R.layout.layout_item_transaction, "layout_item_transaction", TransactionItemBindingImpl::new);
    put(R.layout.layout_item_vehicle_type, "layout_item_vehicle_type", VehicleTypeItemBindingImpl::new);
    put(R.layout.view_default_toolbar, "view_default_toolbar", ToolbarBindingImpl::new);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives null rather than an exception.
    BiFunction<DataBindingComponent, View, ViewDataBinding> impl = IMPLS.get(layoutId);
    if (impl == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The tag must name this same layout: a view tagged "layout/activity_main_0" passed with
    // R.layout.activity_login maps to a different id, so equals fails. A tag missing from IDS
    // gives null, which fails the same way.
    if (!Integer.valueOf(layoutId).equals(IDS.get(tag))) {
      throw new IllegalArgumentException("The tag for " + NAMES.get(layoutId) + " is invalid. Received: " + tag);
    }
    // The binding constructor receives the same view whose tag was just checked.
    return impl.apply(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No binding layout has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0; a known one, e.g. "layout/view_default_toolbar_0", gives
    // R.layout.view_default_toolbar.
    Integer layoutId = tag == null ? null : IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so BR holds only _all.
    return localId == 0 ? "_all" : null;
  }
}
