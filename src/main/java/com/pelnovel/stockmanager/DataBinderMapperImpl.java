/*
 * Turns a layout resource id and an inflated root view into the matching view-binding object for
 * this module's 41 layouts, and answers the reverse questions of which layout a root tag names and
 * which name a binding-variable id has. A static table first converts the resource id to a dense
 * internal number from 1 to 41, and a switch on that number picks the binding class. The root
 * view's tag must then equal that layout's "layout/<name>_0" string, or the call throws. Two
 * nested holder classes keep the tag-to-layout and id-to-name tables. A single dependency mapper
 * is reported for anything this one does not cover.
 */
package com.pelnovel.stockmanager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovel.stockmanager.databinding.AccountItemBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityAccountCreateBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityAccountSetupBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityAddClientBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityClientDetailBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityClientListBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityFeedbackBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityItemPriceHistoryDetailBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityItemsBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityLoginBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityMainBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityNewItemBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityPurchaseBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivitySalesBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivitySettingsBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityTransactionDetailBindingImpl;
import com.pelnovel.stockmanager.databinding.ActivityUnitSelectionBindingImpl;
import com.pelnovel.stockmanager.databinding.ClientItemLayoutBindingImpl;
import com.pelnovel.stockmanager.databinding.ConfirmDialogueBindingImpl;
import com.pelnovel.stockmanager.databinding.CustomAlert2BindingImpl;
import com.pelnovel.stockmanager.databinding.DateFilterSheetBindingImpl;
import com.pelnovel.stockmanager.databinding.DialogFeedbackBindingImpl;
import com.pelnovel.stockmanager.databinding.DialogPriceHistorySelectorBindingImpl;
import com.pelnovel.stockmanager.databinding.DialogWatermarkInfoBindingImpl;
import com.pelnovel.stockmanager.databinding.FragmentPurchaseBindingImpl;
import com.pelnovel.stockmanager.databinding.FragmentSalesBindingImpl;
import com.pelnovel.stockmanager.databinding.FragmentStocksBindingImpl;
import com.pelnovel.stockmanager.databinding.FragmentSummaryBindingImpl;
import com.pelnovel.stockmanager.databinding.ItemListMainBindingImpl;
import com.pelnovel.stockmanager.databinding.ItemListVariantBindingImpl;
import com.pelnovel.stockmanager.databinding.LayoutClientAddOptionsBindingImpl;
import com.pelnovel.stockmanager.databinding.LayoutErrorBindingImpl;
import com.pelnovel.stockmanager.databinding.LayoutLoadingBindingImpl;
import com.pelnovel.stockmanager.databinding.OptionMenuBindingImpl;
import com.pelnovel.stockmanager.databinding.ProgressCustomBindingImpl;
import com.pelnovel.stockmanager.databinding.PurchaseEntryItemLayoutBindingImpl;
import com.pelnovel.stockmanager.databinding.PurchaseHistoryItemBindingImpl;
import com.pelnovel.stockmanager.databinding.PurchaseLayoutBindingImpl;
import com.pelnovel.stockmanager.databinding.SaleEntryItemLayoutBindingImpl;
import com.pelnovel.stockmanager.databinding.StockItemLayoutBindingImpl;
import com.pelnovel.stockmanager.databinding.TransactionDetailItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes. A new bound layout needs four matching
 * edits: a LAYOUT_ constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a
 * tag entry in InnerLayoutIdLookup. If any one is missing, lookups return null or 0, or the call
 * throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has
   * to stay free to mean "not one of these layouts". Each constant must be unique, since the
   * switch cases rely on it.
   */
  private static final int LAYOUT_ACCOUNTITEM = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTCREATE = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSETUP = 3;

  private static final int LAYOUT_ACTIVITYADDCLIENT = 4;

  private static final int LAYOUT_ACTIVITYCLIENTDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCLIENTLIST = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYITEMPRICEHISTORYDETAIL = 8;

  private static final int LAYOUT_ACTIVITYITEMS = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYNEWITEM = 12;

  private static final int LAYOUT_ACTIVITYPURCHASE = 13;

  private static final int LAYOUT_ACTIVITYSALES = 14;

  private static final int LAYOUT_ACTIVITYSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYTRANSACTIONDETAIL = 16;

  private static final int LAYOUT_ACTIVITYUNITSELECTION = 17;

  private static final int LAYOUT_CLIENTITEMLAYOUT = 18;

  private static final int LAYOUT_CONFIRMDIALOGUE = 19;

  private static final int LAYOUT_CUSTOMALERT2 = 20;

  private static final int LAYOUT_DATEFILTERSHEET = 21;

  private static final int LAYOUT_DIALOGFEEDBACK = 22;

  private static final int LAYOUT_DIALOGPRICEHISTORYSELECTOR = 23;

  private static final int LAYOUT_DIALOGWATERMARKINFO = 24;

  private static final int LAYOUT_FRAGMENTPURCHASE = 25;

  private static final int LAYOUT_FRAGMENTSALES = 26;

  private static final int LAYOUT_FRAGMENTSTOCKS = 27;

  private static final int LAYOUT_FRAGMENTSUMMARY = 28;

  private static final int LAYOUT_ITEMLISTMAIN = 29;

  private static final int LAYOUT_ITEMLISTVARIANT = 30;

  private static final int LAYOUT_LAYOUTCLIENTADDOPTIONS = 31;

  private static final int LAYOUT_LAYOUTERROR = 32;

  private static final int LAYOUT_LAYOUTLOADING = 33;

  private static final int LAYOUT_OPTIONMENU = 34;

  private static final int LAYOUT_PROGRESSCUSTOM = 35;

  private static final int LAYOUT_PURCHASEENTRYITEMLAYOUT = 36;

  private static final int LAYOUT_PURCHASEHISTORYITEM = 37;

  private static final int LAYOUT_PURCHASELAYOUT = 38;

  private static final int LAYOUT_SALEENTRYITEMLAYOUT = 39;

  private static final int LAYOUT_STOCKITEMLAYOUT = 40;

  /**
   * This is the highest internal number, and it equals the entry count. The lookup below is sized
   * to 41 from that count.
   */
  private static final int LAYOUT_TRANSACTIONDETAILITEMLAYOUT = 41;

  /**
   * Keyed by R.layout resource id, with the 1..41 internal number as the value. A capacity of 41
   * holds every entry without the sparse array growing. The keys are resource ids, which are large
   * and scattered, so they cannot serve as switch labels the way the dense constants do.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // This block runs once, when the class is first initialised. Each put pairs one layout
    // resource id with its own constant. If two resources shared an id, the later put would
    // overwrite the earlier, but resource ids are distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.account_item, LAYOUT_ACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_account_create, LAYOUT_ACTIVITYACCOUNTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_account_setup, LAYOUT_ACTIVITYACCOUNTSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_add_client, LAYOUT_ACTIVITYADDCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_client_detail, LAYOUT_ACTIVITYCLIENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_client_list, LAYOUT_ACTIVITYCLIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_item_price_history_detail, LAYOUT_ACTIVITYITEMPRICEHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_items, LAYOUT_ACTIVITYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_new_item, LAYOUT_ACTIVITYNEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_sales, LAYOUT_ACTIVITYSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_transaction_detail, LAYOUT_ACTIVITYTRANSACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.activity_unit_selection, LAYOUT_ACTIVITYUNITSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.client_item_layout, LAYOUT_CLIENTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.confirm_dialogue, LAYOUT_CONFIRMDIALOGUE);
    // The resource name custom_alert_2 maps to a constant with no underscore before the 2. Only
    // the constant name changes; the tag string further down keeps the resource name unchanged.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.custom_alert_2, LAYOUT_CUSTOMALERT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.date_filter_sheet, LAYOUT_DATEFILTERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.dialog_price_history_selector, LAYOUT_DIALOGPRICEHISTORYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.dialog_watermark_info, LAYOUT_DIALOGWATERMARKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.fragment_purchase, LAYOUT_FRAGMENTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.fragment_sales, LAYOUT_FRAGMENTSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.fragment_stocks, LAYOUT_FRAGMENTSTOCKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.item_list_main, LAYOUT_ITEMLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.item_list_variant, LAYOUT_ITEMLISTVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.layout_client_add_options, LAYOUT_LAYOUTCLIENTADDOPTIONS);
    // layout_error and layout_loading are the two layouts whose binding classes take an array of
    // root views. That is why they are the only cases the View[] overload handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.layout_error, LAYOUT_LAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.option_menu, LAYOUT_OPTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.progress_custom, LAYOUT_PROGRESSCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.purchase_entry_item_layout, LAYOUT_PURCHASEENTRYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.purchase_history_item, LAYOUT_PURCHASEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.purchase_layout, LAYOUT_PURCHASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.sale_entry_item_layout, LAYOUT_SALEENTRYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.stock_item_layout, LAYOUT_STOCKITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovel.stockmanager.R.layout.transaction_detail_item_layout, LAYOUT_TRANSACTIONDETAILITEMLAYOUT);
  }

  /**
   * Resolves a single root view to its binding. It converts the resource id to an internal number,
   * requires a non-null tag, and then checks the tag against the one string expected for that
   * layout. It returns null for a layout id this mapper does not know, and it throws if the layout
   * is known but the tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here rather than an exception. For example, a layout from
    // another module gives 0 and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the values 1..41 were stored, so any positive result is a known layout. The view is
    // only inspected after this check passes.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root fails here with a RuntimeException, before any
      // per-layout tag comparison. A caller cannot get null back for a known layout with no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on the literal, so a null-safe comparison would
      // also hold, but null was already rejected above. A tag that is not a String never equals
      // the literal and goes to the throw.
      switch(localizedLayoutId) {
        // Worked case: R.layout.account_item maps to 1 in the lookup, which lands here. A root
        // tagged "layout/account_item_0" gets an AccountItemBindingImpl, and any other tag throws.
        case  LAYOUT_ACCOUNTITEM: {
          if ("layout/account_item_0".equals(tag)) {
            return new AccountItemBindingImpl(component, view);
          }
          // The message includes the received tag. A root inflated from a different layout but
          // passed with this layout's id is reported rather than bound to the wrong class.
          throw new IllegalArgumentException("The tag for account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCREATE: {
          if ("layout/activity_account_create_0".equals(tag)) {
            return new ActivityAccountCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSETUP: {
          if ("layout/activity_account_setup_0".equals(tag)) {
            return new ActivityAccountSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCLIENT: {
          if ("layout/activity_add_client_0".equals(tag)) {
            return new ActivityAddClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIENTDETAIL: {
          if ("layout/activity_client_detail_0".equals(tag)) {
            return new ActivityClientDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIENTLIST: {
          if ("layout/activity_client_list_0".equals(tag)) {
            return new ActivityClientListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMPRICEHISTORYDETAIL: {
          if ("layout/activity_item_price_history_detail_0".equals(tag)) {
            return new ActivityItemPriceHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_price_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMS: {
          if ("layout/activity_items_0".equals(tag)) {
            return new ActivityItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Example: called with R.layout.activity_main but a root tagged "layout/activity_login_0".
        // The lookup gives 11 and this case runs, the equals check fails, and an
        // IllegalArgumentException names the login tag instead of building a login binding.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWITEM: {
          if ("layout/activity_new_item_0".equals(tag)) {
            return new ActivityNewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASE: {
          if ("layout/activity_purchase_0".equals(tag)) {
            return new ActivityPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALES: {
          if ("layout/activity_sales_0".equals(tag)) {
            return new ActivitySalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAIL: {
          if ("layout/activity_transaction_detail_0".equals(tag)) {
            return new ActivityTransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITSELECTION: {
          if ("layout/activity_unit_selection_0".equals(tag)) {
            return new ActivityUnitSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_CLIENTITEMLAYOUT: {
          if ("layout/client_item_layout_0".equals(tag)) {
            return new ClientItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for client_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMDIALOGUE: {
          if ("layout/confirm_dialogue_0".equals(tag)) {
            return new ConfirmDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMALERT2: {
          if ("layout/custom_alert_2_0".equals(tag)) {
            return new CustomAlert2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_alert_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DATEFILTERSHEET: {
          if ("layout/date_filter_sheet_0".equals(tag)) {
            return new DateFilterSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_filter_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACK: {
          if ("layout/dialog_feedback_0".equals(tag)) {
            return new DialogFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRICEHISTORYSELECTOR: {
          if ("layout/dialog_price_history_selector_0".equals(tag)) {
            return new DialogPriceHistorySelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_price_history_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWATERMARKINFO: {
          if ("layout/dialog_watermark_info_0".equals(tag)) {
            return new DialogWatermarkInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_watermark_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASE: {
          if ("layout/fragment_purchase_0".equals(tag)) {
            return new FragmentPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALES: {
          if ("layout/fragment_sales_0".equals(tag)) {
            return new FragmentSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOCKS: {
          if ("layout/fragment_stocks_0".equals(tag)) {
            return new FragmentStocksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stocks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUMMARY: {
          if ("layout/fragment_summary_0".equals(tag)) {
            return new FragmentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTMAIN: {
          if ("layout/item_list_main_0".equals(tag)) {
            return new ItemListMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTVARIANT: {
          if ("layout/item_list_variant_0".equals(tag)) {
            return new ItemListVariantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_variant is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLIENTADDOPTIONS: {
          if ("layout/layout_client_add_options_0".equals(tag)) {
            return new LayoutClientAddOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_client_add_options is invalid. Received: " + tag);
        }
        // The binding class for this layout takes an array of root views. The single root is
        // wrapped in a one-element array so that it uses the same constructor as the View[]
        // overload.
        case  LAYOUT_LAYOUTERROR: {
          if ("layout/layout_error_0".equals(tag)) {
            return new LayoutErrorBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
        // This case follows the same one-element array wrapping as layout_error, for the same
        // reason.
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LayoutLoadingBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONMENU: {
          if ("layout/option_menu_0".equals(tag)) {
            return new OptionMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSCUSTOM: {
          if ("layout/progress_custom_0".equals(tag)) {
            return new ProgressCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEENTRYITEMLAYOUT: {
          if ("layout/purchase_entry_item_layout_0".equals(tag)) {
            return new PurchaseEntryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_entry_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEHISTORYITEM: {
          if ("layout/purchase_history_item_0".equals(tag)) {
            return new PurchaseHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASELAYOUT: {
          if ("layout/purchase_layout_0".equals(tag)) {
            return new PurchaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SALEENTRYITEMLAYOUT: {
          if ("layout/sale_entry_item_layout_0".equals(tag)) {
            return new SaleEntryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sale_entry_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STOCKITEMLAYOUT: {
          if ("layout/stock_item_layout_0".equals(tag)) {
            return new StockItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stock_item_layout is invalid. Received: " + tag);
        }
        // This is the last of the 41 cases. Every value the lookup can return has a case here, so
        // no positive internal number leaves the switch without returning or throwing.
        case  LAYOUT_TRANSACTIONDETAILITEMLAYOUT: {
          if ("layout/transaction_detail_item_layout_0".equals(tag)) {
            return new TransactionDetailItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_detail_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the resource id was not in the lookup. Null here means "not handled by
    // this mapper", as opposed to the exceptions, which mean the input was malformed.
    return null;
  }

  /**
   * Multi-root variant for layouts whose binding is built from several top-level views. It mirrors
   * the single-view method: unknown ids give null, and a missing or wrong tag throws. Only the
   * first view's tag decides the outcome.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Without this check, reading views[0]
    // below would throw on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the later roots in the array are never read or checked
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two array-built layouts have cases. Any other known internal number, such as 11
      // for activity_main, matches no case and falls through to return null without checking the
      // tag's value.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTERROR: {
          if ("layout/layout_error_0".equals(tag)) {
            // The caller's whole array is passed on, not a copy made here, so the binding receives
            // every root in the caller's order.
            return new LayoutErrorBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LayoutLoadingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
      }
    }
    // This is reached for an unknown layout id, and also for a known single-root layout that was
    // asked for through this overload.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. A null tag and an unrecognised
   * tag both give 0, which is never a layout id that getDataBinder accepts.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first because the value is used as a HashMap key, and a null key would
    // simply miss. Returning 0 early keeps the result the same as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is the first use of that nested class, so its table is
    // built on the first call and not when this mapper class loads. Java class initialisation also
    // makes that build happen once, across threads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers. The null check avoids a NullPointerException on unboxing when
    // the tag is absent, for example "layout/unknown_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a binding-variable id. Only id 0 has an entry, mapped to "_all", and
   * SparseArray.get returns null for every other id. For example, 0 gives "_all" and 5 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. The single entry is the base adapters
   * mapper from the data binding library. A fresh list and a fresh mapper are made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added next. Adding another dependency means
    // adding another add call; the capacity only affects the initial allocation.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. Being a separate nested class, its static block runs only
   * when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // This is the only entry, so convertBrIdToString returns a non-null value for id 0 alone.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id table used by getLayoutId. It is built lazily on first
   * access, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 41 rounds up to 64
     * buckets, giving a resize threshold of 48. All 41 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key must be character-for-character the same as the literal its layout's case
      // compares against in getDataBinder. Otherwise getLayoutId would map a tag that
      // getDataBinder then rejects.
      sKeys.put("layout/account_item_0", com.pelnovel.stockmanager.R.layout.account_item);
      sKeys.put("layout/activity_account_create_0", com.pelnovel.stockmanager.R.layout.activity_account_create);
      sKeys.put("layout/activity_account_setup_0", com.pelnovel.stockmanager.R.layout.activity_account_setup);
      sKeys.put("layout/activity_add_client_0", com.pelnovel.stockmanager.R.layout.activity_add_client);
      sKeys.put("layout/activity_client_detail_0", com.pelnovel.stockmanager.R.layout.activity_client_detail);
      sKeys.put("layout/activity_client_list_0", com.pelnovel.stockmanager.R.layout.activity_client_list);
      sKeys.put("layout/activity_feedback_0", com.pelnovel.stockmanager.R.layout.activity_feedback);
      sKeys.put("layout/activity_item_price_history_detail_0", com.pelnovel.stockmanager.R.layout.activity_item_price_history_detail);
      sKeys.put("layout/activity_items_0", com.pelnovel.stockmanager.R.layout.activity_items);
      sKeys.put("layout/activity_login_0", com.pelnovel.stockmanager.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.pelnovel.stockmanager.R.layout.activity_main);
      sKeys.put("layout/activity_new_item_0", com.pelnovel.stockmanager.R.layout.activity_new_item);
      sKeys.put("layout/activity_purchase_0", com.pelnovel.stockmanager.R.layout.activity_purchase);
      sKeys.put("layout/activity_sales_0", com.pelnovel.stockmanager.R.layout.activity_sales);
      sKeys.put("layout/activity_settings_0", com.pelnovel.stockmanager.R.layout.activity_settings);
      sKeys.put("layout/activity_transaction_detail_0", com.pelnovel.stockmanager.R.layout.activity_transaction_detail);
      sKeys.put("layout/activity_unit_selection_0", com.pelnovel.stockmanager.R.layout.activity_unit_selection);
      sKeys.put("layout/client_item_layout_0", com.pelnovel.stockmanager.R.layout.client_item_layout);
      sKeys.put("layout/confirm_dialogue_0", com.pelnovel.stockmanager.R.layout.confirm_dialogue);
      sKeys.put("layout/custom_alert_2_0", com.pelnovel.stockmanager.R.layout.custom_alert_2);
      sKeys.put("layout/date_filter_sheet_0", com.pelnovel.stockmanager.R.layout.date_filter_sheet);
      sKeys.put("layout/dialog_feedback_0", com.pelnovel.stockmanager.R.layout.dialog_feedback);
      sKeys.put("layout/dialog_price_history_selector_0", com.pelnovel.stockmanager.R.layout.dialog_price_history_selector);
      sKeys.put("layout/dialog_watermark_info_0", com.pelnovel.stockmanager.R.layout.dialog_watermark_info);
      sKeys.put("layout/fragment_purchase_0", com.pelnovel.stockmanager.R.layout.fragment_purchase);
      sKeys.put("layout/fragment_sales_0", com.pelnovel.stockmanager.R.layout.fragment_sales);
      sKeys.put("layout/fragment_stocks_0", com.pelnovel.stockmanager.R.layout.fragment_stocks);
      sKeys.put("layout/fragment_summary_0", com.pelnovel.stockmanager.R.layout.fragment_summary);
      sKeys.put("layout/item_list_main_0", com.pelnovel.stockmanager.R.layout.item_list_main);
      sKeys.put("layout/item_list_variant_0", com.pelnovel.stockmanager.R.layout.item_list_variant);
      sKeys.put("layout/layout_client_add_options_0", com.pelnovel.stockmanager.R.layout.layout_client_add_options);
      // This is the tag for one of the two array-built layouts. Both overloads check against this
      // same string, so getLayoutId, the single-view path and the View[] path agree on it.
      sKeys.put("layout/layout_error_0", com.pelnovel.stockmanager.R.layout.layout_error);
      sKeys.put("layout/layout_loading_0", com.pelnovel.stockmanager.R.layout.layout_loading);
      sKeys.put("layout/option_menu_0", com.pelnovel.stockmanager.R.layout.option_menu);
      sKeys.put("layout/progress_custom_0", com.pelnovel.stockmanager.R.layout.progress_custom);
      sKeys.put("layout/purchase_entry_item_layout_0", com.pelnovel.stockmanager.R.layout.purchase_entry_item_layout);
      sKeys.put("layout/purchase_history_item_0", com.pelnovel.stockmanager.R.layout.purchase_history_item);
      sKeys.put("layout/purchase_layout_0", com.pelnovel.stockmanager.R.layout.purchase_layout);
      sKeys.put("layout/sale_entry_item_layout_0", com.pelnovel.stockmanager.R.layout.sale_entry_item_layout);
      sKeys.put("layout/stock_item_layout_0", com.pelnovel.stockmanager.R.layout.stock_item_layout);
      // This is the last of the 41 entries, one per put in INTERNAL_LAYOUT_ID_LOOKUP. Every layout
      // that getDataBinder can bind has a tag that getLayoutId can resolve.
      sKeys.put("layout/transaction_detail_item_layout_0", com.pelnovel.stockmanager.R.layout.transaction_detail_item_layout);
    }
  }
}
