/*
 * Shows stock items as expandable cards, one per entry of itemNameList, each holding a row per
 * variant looked up in itemMap by that entry's name. Outside selection mode, tapping a variant
 * opens its price history and the more button offers edit or delete. In selection mode, a tap
 * returns the variant to the caller through setResult and finish. When the caller isn't a purchase
 * entry and the variant's history holds a real choice, a pick from past prices is offered first.
 * Expand state lives in the ItemVisibilityModel entries so it survives recycling, and updateItems
 * replaces both collections together.
 */
package com.pelnovel.stockmanager.view.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.DialogPriceHistorySelectorBinding;
import com.pelnovel.stockmanager.databinding.ItemListMainBinding;
import com.pelnovel.stockmanager.databinding.ItemListVariantBinding;
import com.pelnovel.stockmanager.databinding.OptionMenuBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemPriceHistory;
import com.pelnovel.stockmanager.model.ItemVisibilityModel;
import com.pelnovel.stockmanager.view.activity.ActivityNewItem;
import com.pelnovel.stockmanager.view.activity.ItemPriceHistoryDetailActivity;
import com.pelnovel.stockmanager.view.activity.ItemsActivity;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {

    /**
     * Variants grouped under their parent name; a name missing here gives a card with no variant
     * rows and a hidden count.
     */
    private HashMap<String, List<Item>> itemMap;
    private final ItemsActivity context;
    /**
     * Gives the row order and count; each entry's visibility flag is that card's expanded state,
     * written by the header click and read on every bind.
     */
    private List<ItemVisibilityModel> itemNameList;
    private final LayoutInflater inflater;
    /**
     * When true, rows pick an item for the caller instead of offering detail, edit, delete or new
     * variant.
     */
    private final boolean selectionMode;
    private final String makingCalculationRate;
    private final String calculationRate;
    private final String unit;
    private final RoomDb localDb;
    /**
     * In selection mode, true skips the price history lookup and returns the tapped item as it is.
     */
    private final boolean isPurchaseEntry;


    /**
     * The unit labels makingCalculationRate, calculationRate and unit are read from settings once, here. A settings change shows
     * only after a new adapter is built. The context must be the ItemsActivity, since rows call
     * its deleteItem, setResult and finish.
     */
    public ItemListAdapter(HashMap<String, List<Item>> itemMap, List<ItemVisibilityModel> itemNameList, ItemsActivity context,
                           boolean selectionMode, SettingsHandler settingsHandler, RoomDb localDb, boolean isPurchaseEntry) {
        this.itemMap = itemMap;
        this.context = context;
        this.itemNameList = itemNameList;
        this.inflater = LayoutInflater.from(context);
        this.selectionMode = selectionMode;
        this.makingCalculationRate = settingsHandler.getMakingCalculationRate();
        this.calculationRate = settingsHandler.getCalculationRate();
        this.unit = settingsHandler.getUnit();
        this.localDb = localDb;
        this.isPurchaseEntry = isPurchaseEntry;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the card shell is built here; its variant rows are inflated in onBindViewHolder
        // because the count differs per item.
        final ItemListMainBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.item_list_main, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ItemVisibilityModel parentItem = itemNameList.get(position);

        final ItemListMainBinding binding = holder.binding;
        binding.tvItemName.setText(parentItem.getName());
        // A recycled holder still carries the previous item's variant rows, so they are cleared
        // before the new ones are added.
        binding.variantContainer.removeAllViews();

        final List<Item> items = itemMap.get(parentItem.getName());
        if (items != null) {
            // One variant reads "1 variant", three read "3 variants".
            String variantCountStr = items.size() > 1 ? items.size() + " variants" : items.size() + " variant";
            binding.tvVariantCount.setText(variantCountStr);
            binding.tvVariantCount.setVisibility(View.VISIBLE);

            // Each variant gets a freshly inflated row, which setView fills and wires for clicks.
            for (Item thisItem : items) {
                ItemListVariantBinding variantBinding = DataBindingUtil.inflate(inflater, R.layout.item_list_variant, binding.variantContainer, false);
                setView(variantBinding, thisItem, selectionMode);
                binding.variantContainer.addView(variantBinding.getRoot());
            }
        } else {
            binding.tvVariantCount.setVisibility(View.GONE);
        }

        // Height is reset to wrap content so the container fits the new number of rows.
        ViewGroup.LayoutParams params = binding.variantContainer.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.variantContainer.setLayoutParams(params);

        //set visibility for expanded cards
        binding.variantContainer.setVisibility(parentItem.getVisibility());

        //set expand image
        if (parentItem.getVisibility() == View.VISIBLE) {
            binding.ivExpand.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unfold_active));
        } else {
            binding.ivExpand.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unfold_inactive));
        }

        //if last item, add some bottom margin
        if (position + 1 == getItemCount()) {
            // 76 dp converted to pixels for the last card, for example 152 px at density 2.0,
            // leaving room below the end of the list; every other card gets 5 raw pixels.
            int pixels = (int) (76 * Resources.getSystem().getDisplayMetrics().density);
            ItemListAdapter.setBottomMargin(holder.itemView, pixels);
        } else {
            ItemListAdapter.setBottomMargin(holder.itemView, 5);
        }
    }

    /**
     * Fills one variant row with stock state, quantity and default rates, each followed by the
     * unit label read at construction, and attaches the tap behaviour chosen by selectionMode and
     * isPurchaseEntry.
     */
    private void setView(ItemListVariantBinding binding, final Item item, boolean selectionMode) {
        binding.tvItemName.setText(item.getName());

        // Only an item with no parent name gets the main label.
        if(TextUtils.isEmpty(item.getParent())) {
            binding.tvMainLabel.setVisibility(View.VISIBLE);
        }

        double availableWeight = 0;

        // Text that doesn't parse as a number leaves the weight at 0, so the row shows as not in
        // stock, the same as zero or negative stock.
        try {
            availableWeight = Double.parseDouble(item.getStockWeight());
        } catch (NumberFormatException ignored) {
        }
        if (availableWeight <= 0) {
            binding.tvAvailable.setBackgroundResource(R.drawable.not_in_stock);
            binding.tvAvailable.setText(R.string.not_in_stock);
        } else {
            binding.tvAvailable.setBackgroundResource(R.drawable.in_stock);
            binding.tvAvailable.setText(context.getText(R.string.in_stock));
        }

        binding.tvStockItemWeight.setText(context.getString(R.string.quantity_unit,
                FormatHelper.getFormattedString(
                        BigDecimalHelper.parse(item.getStockWeight())
                ), unit));

        binding.tvPRate.setText(context.getString(R.string.quantity_unit,
                FormatHelper.getFormattedString(
                        BigDecimalHelper.parse(item.getDefaultPurchaseRate())
                ),calculationRate));
        binding.tvMCost.setText(context.getString(R.string.quantity_unit,
                FormatHelper.getFormattedString(
                        BigDecimalHelper.parse(item.getDefaultPurchaseMRate())
                ),makingCalculationRate));

        // Sale rates may be empty; "0" is then shown with the same unit label instead of
        // formatting the empty text.
        if(!TextUtils.isEmpty(item.getDefaultSaleRate())) {
            binding.tvSRate.setText(context.getString(R.string.quantity_unit,
                    FormatHelper.getFormattedString(
                            BigDecimalHelper.parse(item.getDefaultSaleRate())
                    ),calculationRate));
        } else {
            binding.tvSRate.setText(context.getString(R.string.quantity_unit, "0",calculationRate));
        }

        if(!TextUtils.isEmpty(item.getDefaultSaleMRate())) {
            binding.tvSaleMCost.setText(context.getString(R.string.quantity_unit,
                    FormatHelper.getFormattedString(
                            BigDecimalHelper.parse(item.getDefaultSaleMRate())
                    ), makingCalculationRate));
        } else {
            binding.tvSaleMCost.setText(context.getString(R.string.quantity_unit,
                    "0", makingCalculationRate));
        }

        binding.container.setOnClickListener(v -> {
            // Show detail when not selecting item, enable item selection otherwise
            if(!selectionMode){
                showItemPriceHistory(item);
            } else {
                // show price selector unless on purchase entry, with empty price history or unchanged price
                if(isPurchaseEntry){
                    navigateBack(item);
                } else {
                    // The price history read runs off the UI thread, and its outcome is posted
                    // back with runOnUiThread because the dialog and finish must run on the UI
                    // thread.
                    new Thread(() -> {
                        final List<ItemPriceHistory> priceHistory = ItemPriceHistory.getItemPriceHistory(localDb, item.getId());
                        // user can not pick price when there's no history, or a single unchanged entry
                        if (priceHistory.isEmpty() || historyHasUnchangedPrice(priceHistory, item)) {
                            context.runOnUiThread(() -> navigateBack(item));
                        } else {
                            context.runOnUiThread(() -> showPriceHistoryMenu(item, priceHistory));
                        }
                    }).start();
                }
            }
        });

        if(!selectionMode) {
            // Edit, delete and the detail icon exist only outside selection mode.
            binding.ivMore.setOnClickListener((v) -> showVariantMenu(item));
        } else {
            binding.ivMore.setEnabled(false);
            binding.ivMore.setVisibility(View.GONE);
            binding.ivDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the item as JSON under "item" and slides the detail screen up over the list.
     */
    private void showItemPriceHistory(Item item) {
        // Show Detail
        Intent intent = new Intent(context, ItemPriceHistoryDetailActivity.class);
        intent.putExtra("item", new Gson().toJson(item));
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_up, R.anim.no_anim);
    }

    /**
     * Builds a dialog listing the item's past prices. The heading shows parent and variant name
     * for an item with a parent, or only its name when the parent is null.
     */
    private void showPriceHistoryMenu(Item item, List<ItemPriceHistory> priceHistory) {
        final DialogPriceHistorySelectorBinding binding = DialogPriceHistorySelectorBinding.inflate(inflater);
        final AlertDialog dialog = UIHelpers.createAlertDialog(context, binding.getRoot());
        if(item.getParent() == null) {
            binding.tvStockItemName.setText(item.getName());
            binding.tvVariantName.setVisibility(View.GONE);
        } else {
            binding.tvStockItemName.setText(item.getParent());
            binding.tvVariantName.setText(item.getName());
            binding.tvVariantName.setVisibility(View.VISIBLE);
        }
        // Create and init adapter
        final ItemPriceHistoryAdapter adapter = new ItemPriceHistoryAdapter(context, priceHistory, unit, calculationRate, makingCalculationRate, history -> {
            dialog.dismiss();
            item.setPRate(history.getRate());
            item.setPMaking(history.getMakingRate());
            navigateBack(item);
        });
        binding.rvPriceHistory.setLayoutManager(new LinearLayoutManager(context));
        binding.rvPriceHistory.setAdapter(adapter);
        dialog.show();
    }

    /**
     * True only for a history of exactly one entry whose rate and making rate match the item's
     * purchase rate and making rate. The comparison uses double values, so 100 and 100.00 count as
     * equal. Two or more entries always give false, so the selector is shown.
     */
    private boolean historyHasUnchangedPrice(List<ItemPriceHistory> priceHistory, Item item) {
        if(priceHistory.size() == 1) {
            ItemPriceHistory history = priceHistory.get(0);
            BigDecimal historyPrice = BigDecimalHelper.parse(history.getRate());
            BigDecimal historyMakingRate = BigDecimalHelper.parse(history.getMakingRate());
            BigDecimal itemPrice = BigDecimalHelper.parse(item.getPRate());
            BigDecimal itemMakingRate = BigDecimalHelper.parse(item.getPMaking());
            return historyPrice.doubleValue() == itemPrice.doubleValue() && historyMakingRate.doubleValue() == itemMakingRate.doubleValue();
        } else {
            return false;
        }
    }

    /**
     * Ends ItemsActivity with RESULT_OK and the item as JSON under "item"; every selection path
     * ends here.
     */
    private void navigateBack(Item item) {
        // Return selected item
        Intent intent = new Intent();
        intent.putExtra("item", new Gson().toJson(item));
        context.setResult(Activity.RESULT_OK, intent);
        context.finish();
    }

    /**
     * Both options close the dialog first. Delete is handed to ItemsActivity.deleteItem. Edit
     * opens ActivityNewItem with the variant as JSON under "edit-item", and its result returns to
     * ItemsActivity under NEW_ITEM_CODE.
     */
    private void showVariantMenu(final Item variant) {
        final OptionMenuBinding menuBinding = OptionMenuBinding.inflate(inflater);
        final AlertDialog dialog = UIHelpers.createAlertDialog(context, menuBinding.getRoot());
        menuBinding.tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            context.deleteItem(variant);
        });
        menuBinding.tvEdit.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(context, ActivityNewItem.class);
            intent.putExtra("edit-item", new Gson().toJson(variant));
            context.startActivityForResult(intent, ActivityNewItem.NEW_ITEM_CODE);
        });
        dialog.show();
    }

    /**
     * Changes only the bottom margin, and leaves the view untouched when its layout params carry
     * no margins.
     */
    private static void setBottomMargin(View view, int bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin);
            view.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        return itemNameList.size();
    }

    /**
     * Listeners are set once per holder and read the current position on each click, so they stay
     * correct as the holder is rebound to other items.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemListMainBinding binding;

        ViewHolder(final ItemListMainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.itemLayout.setOnClickListener(view -> {
                // A holder being removed or not yet laid out has no position, and the click is
                // then ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (binding.variantContainer.getVisibility() == View.VISIBLE) {
                    //collapse
                    binding.variantContainer.setVisibility(View.GONE);
                    // Writing the state into the model keeps the card collapsed when it scrolls
                    // away and is bound again.
                    itemNameList.get(getAdapterPosition()).setVisibility(View.GONE);
                    binding.ivExpand.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unfold_inactive));
                } else {
                    //expand
                    binding.variantContainer.setVisibility(View.VISIBLE);
                    itemNameList.get(getAdapterPosition()).setVisibility(View.VISIBLE);
                    binding.ivExpand.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unfold_active));
                }
            });

            // Add more variants
            if(!selectionMode) {
                binding.ivNewVariant.setOnClickListener(view -> {
                    int pos = getAdapterPosition();
                    if(pos == RecyclerView.NO_POSITION) {
                        return ;
                    }
                    ItemVisibilityModel item = itemNameList.get(pos);

                    final List<Item> items = itemMap.get(item.getName());
                    // Twenty or more variants block the add: with 19 the button still opens the
                    // new item screen, with 20 it shows an error instead.
                    if(items != null && items.size() > 19) {
                        Toasty.error(context, "Error: Cannot add more than 20 variants for a single item", Toast.LENGTH_SHORT, true).show();
                        return ;
                    }

                    Intent intent = new Intent(context, ActivityNewItem.class);
                    // The new item screen gets this card's name under "parent-item", and its
                    // result returns to ItemsActivity under NEW_ITEM_CODE.
                    intent.putExtra("parent-item", item.getName());
                    context.startActivityForResult(intent, ActivityNewItem.NEW_ITEM_CODE);
                });
            } else {
                binding.ivNewVariant.setVisibility(View.GONE);
                binding.ivNewVariant.setEnabled(false);
            }
        }
    }

    /**
     * Both collections are replaced together because binding looks up names from itemNameList in
     * itemMap; the whole list is then rebound.
     */
    public void updateItems(final HashMap<String, List<Item>> itemMap, List<ItemVisibilityModel> itemNameList) {
        this.itemMap = itemMap;
        this.itemNameList = itemNameList;
        notifyDataSetChanged();
    }

    /**
     * These getters expose the unit labels fixed at construction.
     */
    public String getMakingCalculationRate() {
        return makingCalculationRate;
    }

    public String getCalculationRate() {
        return calculationRate;
    }

    public String getUnit() {
        return unit;
    }
}
