/*
 * Shows and edits the pricing settings for the active account: the stock unit, how the rate and
 * the making charge are worked out, the currency symbol, and whether making is included. Every
 * value lives in the private "settings" SharedPreferences file. onCreate reads the values into the
 * bound views and checks the matching radio buttons. Each listener writes its changed value
 * through a setter, then calls uploadSettings with the full current set. uploadSettings queues a
 * job that copies that set onto the account's Room row and its Firestore document.
 */
package com.pelnovel.stockmanager.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mynameismidori.currencypicker.CurrencyPicker;
import com.mynameismidori.currencypicker.CurrencyPickerListener;
import com.mynameismidori.currencypicker.ExtendedCurrency;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.ActivitySettingsBinding;
import com.pelnovel.stockmanager.helpers.BigDecimalHelper;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.misc.DecimalDigitInputFilter;
import com.pelnovel.stockmanager.model.Account;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingsActivity extends AppCompatActivity {

    private FirebaseFirestore db;
    private FirebaseAuth mAuth;
    /**
     * Firebase uid of the signed-in user, set once in onCreate and used as the users/{uid} segment
     * of the Firestore path.
     */
    private String user;
    private RoomDb localDb;
    ActivitySettingsBinding binding;
    /**
     * Read once in onCreate from the "accountName" preference. When it is null, the header shows
     * plain "Settings" and uploadSettings returns without doing anything.
     */
    private String activeAccountName;
    /**
     * Owned by this activity and shut down in onDestroy.
     */
    private final ExecutorService uploader = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any other binding access, because every later view lookup goes through
        // this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        UIHelpers.setStatusBar(this);

        activeAccountName = getActiveAccountName();
        localDb = RoomDb.getInstance(this);

        if (activeAccountName != null) {
            binding.tvAccount.setText("Settings for " + activeAccountName);
        } else {
            binding.tvAccount.setText("Settings");
        }


        // Leaves by starting MainActivity and finishing, the same as onBackPressed, rather than
        // popping the back stack.
        View backbtn = findViewById(R.id.iv_back);
        backbtn.setOnClickListener(v -> {
            startActivity(new Intent(SettingsActivity.this, MainActivity.class));
            finish();
        });

        db = FirebaseFirestore.getInstance();
        mAuth = FirebaseAuth.getInstance();
        // Precondition: a user is signed in, since the uid is read straight from getCurrentUser().
        user = mAuth.getCurrentUser().getUid();

        // Final because the listeners below capture it. It stays the unit read here; changing the
        // unit goes through UnitSelectionActivity, which finishes this screen.
        final String unit = getUnit();
        String calculationRate = getCalculationRate();
        String currency = getCurrency();
        String makingCalculationRate = getMakingCalculationRate();

        binding.tvUnit.setText(unit);
        binding.tvRateCalculate.setText(calculationRate);
        binding.tvCurrency.setText(currency);
        binding.tvMakingRate.setText(makingCalculationRate);

        // IncludeMaking defaults to true. When it is off, both the making layout and its radio
        // group start hidden.
        if (isIncludeMaking()) {
            binding.cbMaking.setChecked(true);
            binding.layoutMakingCalculation.setVisibility(View.VISIBLE);
        } else {
            binding.cbMaking.setChecked(false);
            binding.layoutMakingCalculation.setVisibility(View.GONE);
            binding.radioMakingrate.setVisibility(View.GONE);
        }

        // Rates are stored as display text, so a button is checked only on an exact match. With
        // unit "pcs", "per pcs" checks rb_unit and "%" checks rb_percentage. A custom rate such as
        // "per 2.5pcs" matches neither, so no button is checked. These setChecked calls come
        // before the listeners are attached, so they trigger no upload.
        if (TextUtils.equals(calculationRate, "per " + unit)) {
            binding.rbUnit.setChecked(true);
        } else if (TextUtils.equals(calculationRate, "%")) {
            binding.rbPercentage.setChecked(true);
        }
        if (TextUtils.equals(makingCalculationRate, "per " + unit)) {
            binding.rbMakingunit.setChecked(true);
        } else if (TextUtils.equals(makingCalculationRate, "%")) {
            binding.rbMakingpercentage.setChecked(true);
        }


        // Finishing here means a later SettingsActivity runs onCreate again and rereads the unit
        // instead of keeping the captured one.
        binding.layoutUnit.setOnClickListener(v -> {
            startActivity(new Intent(SettingsActivity.this, UnitSelectionActivity.class));
            finish();
        });
        // Toggles the rate options between shown and hidden. Any other visibility state is left
        // unchanged.
        binding.layoutRate.setOnClickListener(v -> {
            if (binding.radioRate.getVisibility() == View.VISIBLE) {
                binding.radioRate.setVisibility(View.GONE);
            } else if (binding.radioRate.getVisibility() == View.GONE) {
                binding.radioRate.setVisibility(View.VISIBLE);
            }
        });
        binding.layoutMakingCalculation.setOnClickListener(v -> {
            if (binding.radioMakingrate.getVisibility() == View.VISIBLE) {
                binding.radioMakingrate.setVisibility(View.GONE);
            } else if (binding.radioMakingrate.getVisibility() == View.GONE) {
                binding.radioMakingrate.setVisibility(View.VISIBLE);
            }
        });
        binding.layoutCurrency.setOnClickListener(v -> {
            // Only the picked symbol is stored, not the currency code. The picker closes itself
            // after saving and uploading.
            final CurrencyPicker picker = CurrencyPicker.newInstance("Select Currency");
            picker.setCurrenciesList(getCorrectedCurrencies());
            CurrencyPickerListener listener = (name, code, symbol, drawable) -> {
                setCurrency(symbol);
                // The rates and quantities are reread from preferences at click time, so values
                // changed earlier on this screen are sent, together with the unit captured in
                // onCreate.
                uploadSettings(unit, getCalculationRate(), symbol, getMakingCalculationRate(), getMakingCalculationQuantity(), getCalculationQuantity(), isIncludeMaking());
                picker.dismiss();
            };
            picker.setListener(listener);
            picker.show(getSupportFragmentManager(), "CURRENCY_PICKER");
        });
        // The listener fires only when the checked button changes. For rb_someunit, nothing is
        // stored until the dialog's save passes validation.
        binding.radioRate.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_percentage:
                    setCalculationRate("%");
                    uploadSettings(unit, "%", getCurrency(), getMakingCalculationRate(), getMakingCalculationQuantity(), getCalculationQuantity(), isIncludeMaking());
                    break;
                case R.id.rb_unit:
                    String perUnitRate = "per " + unit;
                    setCalculationRate(perUnitRate);
                    uploadSettings(unit, perUnitRate, getCurrency(), getMakingCalculationRate(), getMakingCalculationQuantity(), getCalculationQuantity(), isIncludeMaking());
                    break;
                case R.id.rb_someunit:
                    askCalculationQuantity("At what " + unit + "?", "Quantity of Calculation");
                    break;
            }
        });
        // Hiding the making layout also collapses its radio group, so the group starts closed the
        // next time the layout is shown.
        binding.cbMaking.setOnCheckedChangeListener((compoundButton, b) -> {
            if (binding.cbMaking.isChecked()) {
                binding.layoutMakingCalculation.setVisibility(View.VISIBLE);
                setIncludeMaking(true);
                uploadSettings(unit, getCalculationRate(), getCurrency(), getMakingCalculationRate(), getMakingCalculationQuantity(), getCalculationQuantity(), true);

            } else {
                binding.layoutMakingCalculation.setVisibility(View.GONE);
                binding.radioMakingrate.setVisibility(View.GONE);
                setIncludeMaking(false);
                uploadSettings(unit, getCalculationRate(), getCurrency(), getMakingCalculationRate(), getMakingCalculationQuantity(), getCalculationQuantity(), false);
            }
        });
        // Mirrors the rate group above, but writes only the making rate, or asks for the making
        // quantity.
        binding.radioMakingrate.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb_makingpercentage:
                    setMakingCalculationRate("%");
                    uploadSettings(unit, getCalculationRate(), getCurrency(), "%", getMakingCalculationQuantity(), getCalculationQuantity(), isIncludeMaking());
                    break;
                case R.id.rb_makingunit:
                    String perUnitRate = "per " + unit;
                    setMakingCalculationRate(perUnitRate);
                    uploadSettings(unit, getCalculationRate(), getCurrency(), perUnitRate, getMakingCalculationQuantity(), getCalculationQuantity(), isIncludeMaking());
                    break;
                case R.id.rb_makingsomeunit:
                    askMakingCalculationQuantity("At what " + unit + "?", "Quantity of Calculation");
                    break;
            }
        });
    }

    // All library currencies with local symbol/name overrides, plus Cambodian Riel
    private List<ExtendedCurrency> getCorrectedCurrencies() {
        List<ExtendedCurrency> currencyList = new ArrayList<>();
        for (ExtendedCurrency currency : ExtendedCurrency.getAllCurrencies()) {
            if (currency.getCode().equals("INR")) {
                currency.setSymbol(getString(R.string.inr_symbol));
            }
            if (currency.getCode().equals("KWD")) {
                currency.setName((getString(R.string.kuwaiti_dinar)));
                currency.setSymbol(getString(R.string.kuwaiti_dinar_symbol));
            }
            currencyList.add(currency);
        }
        // Added after the loop, with a flag drawable from this app's resources.
        currencyList.add(new ExtendedCurrency("KHR", "Cambodian Riel", "៛", R.drawable.ic_combodia_flag));
        return currencyList;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with the same navigation as the back icon.
        startActivity(new Intent(SettingsActivity.this, MainActivity.class));
        finish();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later. That is why the
     * getters called in the same listener right after this already see the new value.
     */
    private void setMakingCalculationRate(String calculationRate) {
        binding.tvMakingRate.setText(calculationRate);
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("MakingCalculationRate", calculationRate);
        editor.apply();
    }

    private String getMakingCalculationRate() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        // The default "per pcs" matches the default unit "pcs" returned by getUnit.
        return prefs.getString("MakingCalculationRate", "per pcs");
    }

    private void setIncludeMaking(boolean isIncludeMaking) {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IncludeMaking", isIncludeMaking);
        editor.apply();
    }

    private boolean isIncludeMaking() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        return prefs.getBoolean("IncludeMaking", true);
    }

    /**
     * Opens a modal prompt for a custom rate quantity. The rate preference and the upload change
     * only after save succeeds.
     */
    private void askCalculationQuantity(String title, String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
        View view = getLayoutInflater().inflate(R.layout.custom_alert_dialogue, null);
        EditText et = view.findViewById(R.id.et_ad_num);
        TextView titleView = view.findViewById(R.id.tv_ad_title);
        Button save = view.findViewById(R.id.b_ad_save);
        Button cancel = view.findViewById(R.id.b_ad_cancel);
        titleView.setText(title);
        et.setHint(hint);
        et.setFilters(new InputFilter[]{new DecimalDigitInputFilter(12, 3)});
        builder.setView(view);
        // With cancelling off, the dialog closes only through its save or cancel buttons.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // Clears the default dialog window background, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = et.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    et.setError("Cannot be empty");
                    return;
                }
                BigDecimal number = BigDecimalHelper.parse(num);
                // Comparing doubleValue with 0 rejects any zero spelling, such as "0" or "0.000".
                if (number.doubleValue() == 0) {
                    et.setError("Cannot be zero");
                    return;
                }
                // String.valueOf keeps the BigDecimal's own text. For example, entering 2.5 with
                // unit kg stores quantity "2.5" and rate "per 2.5kg", with no space before the
                // unit.
                setCalculationQuantity(String.valueOf(number));
                setCalculationRate("per " + number + getUnit());
                // The unit is read again from preferences here, not taken from the value captured
                // in onCreate.
                uploadSettings(getUnit(), "per " + number + getUnit(), getCurrency(), getMakingCalculationRate(), getMakingCalculationQuantity(), String.valueOf(number), isIncludeMaking());
                dialog.dismiss();
            }

        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * This is the making-charge counterpart of askCalculationQuantity. It writes
     * MakingCalculationQuantity and MakingCalculationRate instead.
     */
    private void askMakingCalculationQuantity(String title, String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
        View view = getLayoutInflater().inflate(R.layout.custom_alert_dialogue, null);
        EditText et = view.findViewById(R.id.et_ad_num);
        TextView titleView = view.findViewById(R.id.tv_ad_title);
        Button save = view.findViewById(R.id.b_ad_save);
        Button cancel = view.findViewById(R.id.b_ad_cancel);
        titleView.setText(title);
        et.setHint(hint);
        et.setFilters(new InputFilter[]{new DecimalDigitInputFilter(12, 3)});
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = et.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    et.setError("Cannot be empty");
                    return;
                }
                BigDecimal number = BigDecimalHelper.parse(num);
                if (number.doubleValue() == 0) {
                    et.setError("Cannot be zero");
                    return;
                }
                setMakingCalculationQuantity(String.valueOf(number));
                setMakingCalculationRate("per " + number + getUnit());
                // uploadSettings takes the making quantity before the calculation quantity. The
                // new value goes in the making slot, and the stored calculation quantity is kept.
                uploadSettings(getUnit(), getCalculationRate(), getCurrency(), "per " + number + getUnit(), String.valueOf(number), getCalculationQuantity(), isIncludeMaking());
                dialog.dismiss();
            }

        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void setMakingCalculationQuantity(String calculationQuantity) {
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("MakingCalculationQuantity", calculationQuantity);
        editor.apply();
    }

    private String getMakingCalculationQuantity() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        // Defaults to "1", which pairs with the default making rate "per pcs".
        return prefs.getString("MakingCalculationQuantity", "1");
    }

    private void setCalculationQuantity(String calculationQuantity) {
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("CalculationQuantity", calculationQuantity);
        editor.apply();
    }

    private String getCalculationQuantity() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        // Defaults to "1", the quantity behind the default rate "per pcs".
        return prefs.getString("CalculationQuantity", "1");
    }

    private void setCurrency(String currency) {
        binding.tvCurrency.setText(currency);
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Currency", currency);
        editor.apply();
    }

    private void setCalculationRate(String calculationRate) {
        binding.tvRateCalculate.setText(calculationRate);
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("CalculationRate", calculationRate);
        editor.apply();
    }

    private String getCurrency() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        // Defaults to the same INR symbol resource that getCorrectedCurrencies assigns to INR.
        return prefs.getString("Currency", getString(R.string.inr_symbol));
    }

    private String getCalculationRate() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        return prefs.getString("CalculationRate", "per pcs");
    }

    private String getUnit() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        return prefs.getString("Unit", "pcs");
    }

    private String getActiveAccountName() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        // A null default means no account is active. That case drives the header text and skips
        // every upload.
        return prefs.getString("accountName", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uploads already handed to the thread still run.
        uploader.shutdown();
    }

    // Updates the active account in the local database and mirrors the settings to Firestore
    private void uploadSettings(final String unit, final String calculationRate, final String currency, final String makingCalculationRate, final String makingCalculationQuantity, final String calculationQuantity, final Boolean isIncludeMaking) {
        // With no active account there is no account document to update.
        if (activeAccountName == null) return;
        // This runs on a worker thread because it reads and writes the Room database. The result
        // is not reported back to the screen. One thread takes the uploads in turn, so the last
        // change is written last.
        uploader.execute(() -> {
            // The account's Firestore document lives at users/{uid}/accounts/{accountName}, keyed
            // by the account name rather than an id.
            DocumentReference docRef = db.collection("users").document(user).collection("accounts").document(activeAccountName);

            // If no local account has this name, the Room update is skipped, but the Firestore
            // update below still runs.
            Account account = Account.findByName(localDb, activeAccountName);
            if (account != null) {
                account.setCalculationRate(calculationRate);
                account.setUnit(unit);
                account.setCurrency(currency);
                account.setMakingRate(makingCalculationRate);
                account.setMakingQuantity(makingCalculationQuantity);
                account.setCalculationQuantity(calculationQuantity);
                account.setMaking(isIncludeMaking);
                Account.updateAccount(localDb, account);
            }

            // Holds the same seven values under the Firestore field names. The Boolean is stored
            // as a boolean field.
            Map<String, Object> accountMap = new HashMap<>();
            accountMap.put("unit", unit);
            accountMap.put("calculationRate", calculationRate);
            accountMap.put("currency", currency);
            accountMap.put("makingRate", makingCalculationRate);
            accountMap.put("makingQuantity", makingCalculationQuantity);
            accountMap.put("calculationQuantity", calculationQuantity);
            accountMap.put("making", isIncludeMaking);

            // update() changes only these fields and leaves other fields of the document as they
            // are. Its returned task is not observed.
            docRef.update(accountMap);
        });
    }

}
