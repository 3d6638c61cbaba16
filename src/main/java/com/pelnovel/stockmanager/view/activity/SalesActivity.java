/*
 * Runs a screen that creates a new sale or edits an existing one: the user sets a date, an
 * optional client, a bill number and a customer name, and picks up to 20 items through
 * ItemsActivity into the injected adapter. The adapter calls back here on item removal or quantity
 * change so the totals are recomputed. In edit mode the sale arrives as JSON in "editData", and
 * its items are rebuilt on a background thread by matching stored names against item ids from the
 * local database. On submit the items become TransactionItems and go to SaleViewModel. The status
 * LiveData then drives the progress UI and, after a success, an optional interstitial ad before
 * returning to MainActivity. The settings read once in initUI (unit, currency, rate modes,
 * making-charge flag) feed every calculation, so they must be loaded before setEditMode or any
 * totals run.
 */
package com.pelnovel.stockmanager.view.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.ActivitySalesBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.CalculationHelper;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.helpers.FormatHelper;
import com.pelnovel.stockmanager.helpers.GlobalHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.Sale;
import com.pelnovel.stockmanager.model.TransactionItem;
import com.pelnovel.stockmanager.view.adapters.SaleItemAdapter;
import com.pelnovel.stockmanager.viewmodels.SaleViewModel;

import dagger.android.support.DaggerAppCompatActivity;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the adapter's listener, so removing an item or changing a quantity runs
 * calculateGrandTotal again.
 */
public class SalesActivity extends DaggerAppCompatActivity implements SaleItemAdapter.ItemAdapterListener {
	private static final String TAG = "SalesActivity";
	/**
	 * Request codes that tell apart the item-pick and client-pick results handled in
	 * onActivityResult.
	 */
	private static final int ITEM_PICK_CODE = 100;
	private static final int SELECT_CLIENT_CODE = 200;

	@Inject
	Gson gson;

	@Inject
	SaleItemAdapter adapter;

	@Inject
	RoomDb localDb;

	@Inject
	SettingsHandler settingsHandler;
	private ActivitySalesBinding binding;
	private SaleViewModel saleViewModel;
	private Context context;
	private Calendar calendar;
	private DateFormat dateFormat;
	/**
	 * Non-null only when the screen was opened with "editData"; it chooses update over save and
	 * picks the success message.
	 */
	private Sale editSale;
	/**
	 * Settings snapshot taken once in initUI; a change to the settings takes effect only when the
	 * screen is created again.
	 */
	private String unit;
	private String currency;
	private String calculationRate;
	private String calculationMakingRate;
	private String makingCalculationQuantity;
	private String calculationQuantity;
	private boolean includeMakingCharges;
	/**
	 * Stays null if no client was ever chosen and becomes "" after removeClient; either value goes
	 * into the sale unchanged.
	 */
	private String selectedClientId;
	/**
	 * Set by the load callback and cleared on a failed load or once shown; null makes
	 * showAdIfRequired navigate without an ad.
	 */
	private InterstitialAd mInterAd;
	private AlertDialog adProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(SalesActivity.this, R.layout.activity_sales);
		context = SalesActivity.this;
		// initUI may call setEditMode, which needs calendar, dateFormat and the settings already
		// set; it never uses saleViewModel, which is only created afterwards.
		initUI();

		saleViewModel = new ViewModelProvider(this).get(SaleViewModel.class);
		saleViewModel.init();

		saleViewModel.getStatus().observe(this, status -> {
			if (status == null) return;

			// 0 = started, 1 = finished successfully, -1 = finished with error
			switch (status.handle()) {
				case 0:
					showProgress();
					break;
				case 1:
					hideProgress(true);
					break;
				case -1:
					hideProgress(false);
					break;
			}
		});

		saleViewModel.getError().observe(this, error -> {
			if (error == null) return;
			// Skips an event that was already handled, such as the last value LiveData delivers
			// again to a new observer, so the toast is not shown twice; messages other than
			// FIREBASE_ERROR are ignored.
			if (!error.isNotHandled()) return;

			String errorMessage = error.handle();

			if (TextUtils.equals(FirebaseHelper.FIREBASE_ERROR, errorMessage)) {
				Toasty.error(context, getString(R.string.server_save_error, "sale"), Toast.LENGTH_SHORT, true).show();
			}
		});

	}

	private void initUI() {
		UIHelpers.setStatusBar(this);
		adProgressDialog = UIHelpers.createProgressDialog(this, "Please wait...");

		binding.ivBack.setOnClickListener(view -> {
			finish();
		});

		// The interstitial is requested up front so it can be ready when a save succeeds.
		if (GlobalHelper.shouldShowAds()) {
			loadBannerAd();

			String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

			InterstitialAd.load(SalesActivity.this, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
				@Override
				public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
					mInterAd = interstitialAd;
				}

				@Override
				public void onAdFailedToLoad(@NonNull LoadAdError e) {
					mInterAd = null;
				}
			});
		}

		// Starts at the current moment, and the picker changes only year, month and day, so a new
		// sale keeps the time of day when the screen was opened.
		calendar = Calendar.getInstance();
		dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

		String todayDateString = dateFormat.format(calendar.getTime());
		binding.etSDate.setText(todayDateString);

		DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, monthOfYear);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

			binding.etSDate.setText(dateFormat.format(calendar.getTime()));
		};

		// The dialog opens on the calendar's current date, so reopening it shows the last choice.
		binding.etSDate.setOnClickListener(view -> {
			new DatePickerDialog(
					context,
					onDateSetListener,
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH)
			).show();
		});

		unit = settingsHandler.getUnit();
		currency = settingsHandler.getCurrency();
		calculationRate = settingsHandler.getCalculationRate();
		calculationMakingRate = settingsHandler.getMakingCalculationRate();
		includeMakingCharges = settingsHandler.isIncludeMaking();
		calculationQuantity = settingsHandler.getCalculationQuantity();
		makingCalculationQuantity = settingsHandler.getMakingCalculationQuantity();

		// Only hides the field; submitSale and onActivityResult separately force the making rate
		// to zero when the charges are off.
		if (!includeMakingCharges) {
			binding.layoutMakingText.setVisibility(View.GONE);
		}

		binding.bSubmit.setOnClickListener(view -> submitSale());

		binding.tvAddItem.setOnClickListener(view -> {
			// The limit is checked against the adapter's current count, so removing an item frees
			// a slot again.
			if (adapter.getItemCount() >= 20) {
				Toasty.info(context, "You can only add 20 items in a single sale", Toast.LENGTH_SHORT, true).show();
				return;
			}

			Intent intent = new Intent(this, ItemsActivity.class);
			// The chosen item comes back as JSON in the "item" extra under ITEM_PICK_CODE.
			intent.putExtra("selectionMode", true);
			startActivityForResult(intent, ITEM_PICK_CODE);
		});

		// The listener is set before the adapter is attached, so the first removal or quantity
		// change already reaches this activity.
		adapter.setListener(this);

		binding.rvSelectedItems.setLayoutManager(new LinearLayoutManager(context));
		binding.rvSelectedItems.setHasFixedSize(false);
		binding.rvSelectedItems.setNestedScrollingEnabled(false);
		binding.rvSelectedItems.setAdapter(adapter);

		// Read only after the settings and adapter are ready, because setEditMode uses both.
		String data = getIntent().getStringExtra("editData");

		if (!TextUtils.isEmpty(data)) {
			editSale = gson.fromJson(data, Sale.class);
			setEditMode();
		}

		binding.llClient.setOnClickListener(view -> {
			Intent intent = new Intent(this, ClientListActivity.class);
			intent.putExtra("selectionMode", true);
			startActivityForResult(intent, SELECT_CLIENT_CODE);
		});
	}

	private void loadBannerAd() {
		AdRequest adRequest = new AdRequest
				.Builder()
				.build();

		binding.adViewSales.loadAd(adRequest);

		binding.adViewSales.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				binding.adViewSales.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Fills the form from editSale. A sale with a non-null name holds a single item in its own
	 * fields; otherwise the items come from getItems(). The database read runs off the main
	 * thread, and the results are posted back with runOnUiThread.
	 */
	private void setEditMode() {
		binding.itemProgressBar.setVisibility(View.VISIBLE);
		binding.tvNoItems.setVisibility(View.GONE);
		binding.tvTitle.setText(R.string.edit_sale);
		// Replaces both date and time with the stored sale's, so an edit keeps its original
		// timestamp unless a new day is picked.
		calendar.setTime(editSale.getDou());

		binding.etSDate.setText(dateFormat.format(calendar.getTime()));

		if (!TextUtils.isEmpty(editSale.getBillNum())) {
			binding.etBillNum.setText(editSale.getBillNum());
		}

		// The client is restored only when both id and name are present.
		if (!TextUtils.isEmpty(editSale.getClientId()) && !TextUtils.isEmpty(editSale.getClientName())) {
			Client client = new Client();
			client.setId(editSale.getClientId());
			client.setName(editSale.getClientName());
			setSelectedClient(client);
		}

		new Thread(() -> {
			List<Item> items = Item.getList(localDb, settingsHandler.getActiveAccountName());
			List<Item> selectedItems = new ArrayList<>();
			BigDecimal totalCost = BigDecimal.ZERO;
			BigDecimal totalMakingCost = BigDecimal.ZERO;

			if (editSale.getName() != null) {
				// The stored name is compared with Item.getId, so it must hold the item id.
				Item it = findByItemId(items, editSale.getName());
				totalCost = CalculationHelper.calculateTotal(editSale.getRate(), editSale.getWeight(), calculationRate, unit, calculationQuantity);
				totalMakingCost = CalculationHelper.calculateTotal(editSale.getMaking(), editSale.getWeight(), calculationMakingRate, unit, makingCalculationQuantity);
				it.setTotalCost(totalCost);
				it.setTotalMakingCost(totalMakingCost);
				it.setSaleRate(BigDecimalHelper.parse(editSale.getRate()));
				it.setSaleMakingRate(BigDecimalHelper.parse(editSale.getMaking()));
				it.setWeight(BigDecimalHelper.parse(editSale.getWeight()));
				selectedItems.add(it);
			} else {
				for (TransactionItem item : editSale.getItems()) {
					Item it = findByItemId(items, item.getName());
					BigDecimal itemTotalCost = CalculationHelper.calculateTotal(item.getRate(), item.getWeight(), calculationRate, unit, calculationQuantity);
					BigDecimal itemTotalMakingCost = CalculationHelper.calculateTotal(item.getMaking(), item.getWeight(), calculationMakingRate, unit, makingCalculationQuantity);
					it.setTotalCost(itemTotalCost);
					it.setTotalMakingCost(itemTotalMakingCost);
					it.setSaleRate(BigDecimalHelper.parse(item.getRate()));
					it.setSaleMakingRate(BigDecimalHelper.parse(item.getMaking()));
					it.setWeight(BigDecimalHelper.parse(item.getWeight()));

					// Purchase rates saved with the transaction replace the item's current ones
					// only when non-empty, so an edited sale keeps the purchase prices it was made
					// with.
					if (!TextUtils.isEmpty(item.getPurchaseRate())) {
						it.setPRate(item.getPurchaseRate());
					}

					if (!TextUtils.isEmpty(item.getPurchaseMakingRate())) {
						it.setPMaking(item.getPurchaseMakingRate());
					}

					selectedItems.add(it);
					totalCost = BigDecimalHelper.Add(totalCost, itemTotalCost);
					totalMakingCost = BigDecimalHelper.Add(totalMakingCost, itemTotalMakingCost);
				}
			}

			// The lambda needs effectively final copies because totalCost and totalMakingCost are
			// reassigned in the loop.
			BigDecimal finalTotalCost = totalCost;
			BigDecimal finalTotalMakingCost = totalMakingCost;
			// Views may only be touched on the main thread; the adapter's list is replaced as a
			// whole.
			runOnUiThread(() -> {
				adapter.setSoldItems(selectedItems);

				binding.tvTotalCost.setText(FormatHelper.getFormattedTotal(finalTotalCost, calculationRate, unit, currency));
				binding.tvTotalMakingCost.setText(FormatHelper.getFormattedTotal(finalTotalMakingCost, calculationMakingRate, unit, currency));
				String cName = editSale.getcName();

				if (!TextUtils.isEmpty(cName)) {
					binding.etCName.setText(cName);
				}

				binding.itemProgressBar.setVisibility(View.GONE);
				binding.rvSelectedItems.setVisibility(View.VISIBLE);
			});
		}).start();
	}

	/**
	 * Validates the selection, builds a new Sale from the form and hands it to the view model. For
	 * example, items weighing 1.5 and 2 give a totalWeight of 3.5, which is stored through
	 * FormatHelper.
	 */
	private void submitSale() {
		List<Item> soldItems = adapter.getSoldItems();

		if (soldItems.size() == 0) {
			UIHelpers.showError(context, "Please add at least one item");
			return;
		}

		if (itemsContainZeroQuantity(soldItems)) {
			UIHelpers.showError(context, "Quantity of all selected items must be greater than zero");
			return;
		}

		Sale sale = new Sale();

		sale.setDou(calendar.getTime());

		List<TransactionItem> items = new ArrayList<>();
		BigDecimal totalWeight = BigDecimal.ZERO;

		for (Item it : soldItems) {
			String name = it.getName();

			// A child item's name gets its parent's name as a prefix, e.g. parent "Ring" and name
			// "A1" give "Ring-A1".
			if (it.getParent() != null) name = it.getParent() + "-" + name;

			// When making charges are off, the making rate is zero whatever the item holds.
			TransactionItem transactionItem = new TransactionItem(name, it.getSaleRate(), includeMakingCharges ? it.getSaleMakingRate() : BigDecimal.ZERO, it.getWeight());

			transactionItem.setPurchaseRate(it.getPRate());
			transactionItem.setPurchaseMakingRate(it.getPMaking());
			items.add(transactionItem);

			totalWeight = BigDecimalHelper.Add(totalWeight, it.getWeight());
		}

		sale.setTotalQuantity(FormatHelper.getFormattedString(totalWeight));
		sale.setItems(items);
		sale.setClientId(selectedClientId);

		Editable customerName = binding.etCName.getText();

		// Blank or whitespace-only input leaves the field unset instead of storing an empty
		// string.
		if (customerName != null && !customerName.toString().trim().isEmpty()) {
			sale.setcName(customerName.toString().trim());
		}

		Editable billNum = binding.etBillNum.getText();

		if (billNum != null && !billNum.toString().trim().isEmpty()) {
			sale.setBillNum(billNum.toString().trim());
		}

		// Both the new sale and the original are passed, so the view model receives the old values
		// alongside the replacement.
		if (editSale != null) {
			saleViewModel.updateSales(settingsHandler.getActiveAccountName(), sale, editSale);
		} else {
			saleViewModel.saveSales(settingsHandler.getActiveAccountName(), sale);
		}
	}

	/**
	 * Returns new Item(it) built from the first match instead of the list element, so the setters
	 * in setEditMode work on that new object; returns null when no id matches.
	 */
	private Item findByItemId(List<Item> items, String id) {
		for (Item it : items) {
			if (it.getId().equals(id)) {
				return new Item(it);
			}
		}
		return null;
	}

	/**
	 * A null weight counts as zero. doubleValue is used because BigDecimal.equals depends on
	 * scale, so 0.00 would not equal BigDecimal.ZERO.
	 */
	private boolean itemsContainZeroQuantity(List<Item> items) {
		for (Item it : items) {
			if (it.getWeight() == null || it.getWeight().doubleValue() == 0d) {
				return true;
			}
		}

		return false;
	}

	/**
	 * On success, moves on to the ad and navigation step; on failure, brings back the submit
	 * button so the user can retry.
	 */
	private void hideProgress(boolean showSuccess) {
		binding.progress.setVisibility(View.INVISIBLE);

		if (showSuccess) {
			Toasty.success(context, editSale == null ? "Successfully added sale!" : "Successfully updated sale!", Toast.LENGTH_SHORT, true).show();
			binding.progress.setVisibility(View.INVISIBLE);

			showAdIfRequired();
		} else {
			binding.bSubmit.setVisibility(View.VISIBLE);
			binding.bSubmit.setEnabled(true);
		}
	}

	/**
	 * The submit button is disabled and hidden during the save so it cannot start a second save.
	 */
	private void showProgress() {
		binding.bSubmit.setEnabled(false);
		binding.bSubmit.setVisibility(View.GONE);
		binding.progress.setVisibility(View.VISIBLE);
	}

	/**
	 * CLEAR_TOP brings an existing MainActivity to the front and removes the activities above it;
	 * "from" tells it the return came from a sale.
	 */
	private void navigateBack() {
		Intent intent = new Intent(context, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("from", "sale");
		startActivity(intent);
		finish();
	}

	/**
	 * Counts successful saves and shows an interstitial every few saves. With a stored diff of 3,
	 * saves write 2, 1 and 0; the next save reads 0, shows the ad and resets the count to 3. If no
	 * ad is loaded, it navigates without resetting, so the next save tries again. When ads are
	 * off, the count keeps decreasing below zero.
	 */
	private void showAdIfRequired() {
		settingsHandler.setUsageCount(settingsHandler.getUsageCount() + 1);

		int diff = settingsHandler.getAdsDiff();

		if (diff <= 0 && GlobalHelper.shouldShowAds()) {
			if (mInterAd != null) {
				// The callback is set before show(). Every outcome ends in navigateBack, so the
				// screen always leaves after a save.
				mInterAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						adProgressDialog.dismiss();
						navigateBack();
					}

					@Override
					public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
						navigateBack();
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Clear the reference so the ad is not shown a second time.
						mInterAd = null;
						// The progress dialog sits behind the ad and is dismissed when the ad
						// closes.
						adProgressDialog.show();
					}
				});
				mInterAd.show(SalesActivity.this);
				// The counter is reset as soon as show() is called, before the user closes the ad.
				settingsHandler.setAdsDiffCount(3);
			} else {
				navigateBack();
			}
		} else {
			diff = diff - 1;
			settingsHandler.setAdsDiffCount(diff);

			// Same navigation as navigateBack, used when no ad is due.
			Intent intent = new Intent(context, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("from", "sale");
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The item's default sale rates become its initial sale rates; the making rate is zero
		// when making charges are off.
		if (requestCode == ITEM_PICK_CODE && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				String json = data.getStringExtra("item");
				Item it = gson.fromJson(json, Item.class);

				it.setSaleRate(BigDecimalHelper.parse(it.getDefaultSaleRate()));
				it.setSaleMakingRate(includeMakingCharges ? BigDecimalHelper.parse(it.getDefaultSaleMRate()) : BigDecimal.ZERO);
				adapter.addItem(it);

				manageItemListVisibility();
			}
		}

		if (requestCode == SELECT_CLIENT_CODE && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				String json = data.getStringExtra("client");
				Client client = gson.fromJson(json, Client.class);
				setSelectedClient(client);
			}
		}
	}

	/**
	 * Swaps the option icon to a delete button that clears the client; removeClient swaps it back
	 * to the arrow and disables it.
	 */
	private void setSelectedClient(Client client) {
		selectedClientId = client.getId();
		binding.tvClient.setText(client.getName());
		binding.tvClient.setTextColor(ContextCompat.getColor(context, android.R.color.black));

		binding.ivClientOption.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete));
		binding.ivClientOption.setOnClickListener(view -> removeClient());
		binding.ivClientOption.setEnabled(true);
	}

	private void removeClient() {
		selectedClientId = "";
		binding.tvClient.setText(getString(R.string.select_client_optional));
		binding.tvClient.setTextColor(ContextCompat.getColor(context, R.color.colorGrey));

		binding.ivClientOption.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_next));
		binding.ivClientOption.setOnClickListener(null);
		binding.ivClientOption.setEnabled(false);
	}

	/**
	 * Shows the list when the adapter has items and the empty text otherwise.
	 */
	private void manageItemListVisibility() {
		if (adapter.getItemCount() > 0) {
			binding.rvSelectedItems.setVisibility(View.VISIBLE);
			binding.tvNoItems.setVisibility(View.GONE);
		} else {
			binding.rvSelectedItems.setVisibility(View.GONE);
			binding.tvNoItems.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void itemRemoved(int position) {
		manageItemListVisibility();
		calculateGrandTotal();
	}

	@Override
	public void quantityChanged() {
		calculateGrandTotal();
	}

	/**
	 * Sums each item's stored total and making total, with null counted as zero; an empty list
	 * shows a dash in both fields. For example, totals of 100 and 250.5 give 350.5. In "%" mode
	 * the number is followed by the unit; otherwise the currency comes first, using the same
	 * two-argument string.
	 */
	private void calculateGrandTotal() {
		List<Item> items = adapter.getSoldItems();
		if (items.size() == 0) {
			binding.tvTotalCost.setText(getString(R.string.dash));
			binding.tvTotalMakingCost.setText(getString(R.string.dash));
			return;
		}
		BigDecimal totalCost = BigDecimal.ZERO;
		BigDecimal totalMakingCost = BigDecimal.ZERO;

		for (Item i : items) {
			totalCost = BigDecimalHelper.Add(i.getTotalCost() != null ? i.getTotalCost() : BigDecimal.ZERO, totalCost);
			if (!includeMakingCharges) continue;

			totalMakingCost = BigDecimalHelper.Add(i.getTotalMakingCost() != null ? i.getTotalMakingCost() : BigDecimal.ZERO, totalMakingCost);
		}

		if (calculationRate.equals("%")) {
			binding.tvTotalCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(totalCost), unit));
		} else {
			binding.tvTotalCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalCost)));
		}

		// With making charges off, the making total text is left as it was.
		if (!includeMakingCharges) return;

		if (calculationMakingRate.equals("%")) {
			binding.tvTotalMakingCost.setText(context.getString(R.string.cost, FormatHelper.getFormattedString(totalMakingCost), unit));
		} else {
			binding.tvTotalMakingCost.setText(context.getString(R.string.cost, currency, FormatHelper.getFormattedString(totalMakingCost)));
		}
	}
}
