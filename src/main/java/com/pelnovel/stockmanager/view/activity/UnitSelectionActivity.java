/*
 * Lets the user pick the measuring unit for the active account and rewrites the two stored pricing
 * rates so they follow the new unit. onCreate reads the current unit, quantities and rates from
 * the "settings" SharedPreferences once, then a radio-group listener maps each preset button to
 * new rate strings, or opens a free-text dialog for a custom unit. Every accepted choice writes
 * the new rates and unit back to preferences and passes all settings to uploadSettings. That
 * method updates the Room account row and the Firestore account document on a background thread,
 * and the screen then returns to SettingsActivity and finishes. The rate rewrite must read the old
 * unit before setUnit replaces it.
 */
package com.pelnovel.stockmanager.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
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
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.ActivityUnitSelectionBinding;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.model.Account;

import java.util.HashMap;

/**
 * Keeps only the Firebase handles and identifiers resolved in onCreate; all settings live in the
 * "settings" preferences file, and each getter below reads that file again rather than caching.
 */
public class UnitSelectionActivity extends AppCompatActivity {
    ActivityUnitSelectionBinding binding;
    private FirebaseFirestore db;
    /**
     * Read from the "accountName" preference in onCreate, and null when none is stored. It is both
     * the Firestore document id under the user's accounts collection and the name used for the
     * Room lookup in uploadSettings.
     */
    private String activeAccountName;
    private RoomDb localDb;
    /**
     * Firebase UID of the signed-in user, fixed in onCreate and used by uploadSettings as the
     * users document id.
     */
    private String user;

    /**
     * Builds the screen and wires the listeners. The unit, quantities and rates are read here
     * before any listener runs, so the rewrite compares against the state the screen opened with;
     * the unit itself is written only inside a branch, after those comparisons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unit_selection);
        UIHelpers.setStatusBar(this);
        // The back arrow reopens SettingsActivity and finishes this screen without changing any
        // setting.
        binding.ivBack.setOnClickListener(v -> {
            Intent intent = new Intent(UnitSelectionActivity.this, SettingsActivity.class);
            startActivity(intent);
            finish();
        });

        // These hold the values before the change. With nothing stored they are "pcs", "1", "1",
        // "per pcs" and "per pcs".
        String unit = getUnit();
        String calculationQuantity = getCalculationQuantity();
        String makingCalculationQuantity = getMakingCalculationQuantity();
        String rate = getCalculationRate();
        String makingRate = getMakingCalculationRate();


        FirebaseAuth auth = FirebaseAuth.getInstance();
        db = FirebaseFirestore.getInstance();
        activeAccountName = getActiveAccountName();
        localDb = RoomDb.getInstance(UnitSelectionActivity.this);
        // getCurrentUser() is dereferenced directly, so the screen requires a signed-in user at
        // the moment it opens.
        user = auth.getCurrentUser().getUid();
        // Selecting a preset saves at once, with no confirm step. Each preset branch applies the
        // same three-way rule to the calculation rate and then to the making rate, saves the unit,
        // uploads, and returns to settings.
        binding.radioUnit.setOnCheckedChangeListener((group, checkedId) -> {
            Intent intent = new Intent(UnitSelectionActivity.this, SettingsActivity.class);
            // Rates expressed per the old unit are rewritten for the new unit; anything else falls back to "%"
            String newRate;
            String newMRate;
            switch (group.getCheckedRadioButtonId()) {
                // Worked example with old unit "gm" and calculation quantity "10": "per gm"
                // becomes "per kg", "per 10gm" becomes "per 10kg", and "%" or any other text
                // becomes "%". The checks use exact string equality, so "per 1gm" is caught by the
                // second check, not the first, even when the quantity is "1".
                case R.id.rb_kg:
                    if (rate.equals("per " + unit)) {
                        setCalculationRate("per kg");
                        newRate = "per kg";
                    } else if (rate.equals("per " + calculationQuantity + unit)) {
                        newRate = "per " + calculationQuantity + "kg";
                        setCalculationRate(newRate);
                    } else {
                        setCalculationRate("%");
                        newRate = "%";
                    }

                    // The making rate is matched against the making quantity, not the calculation
                    // quantity, so the two rates can carry different multipliers, such as "per gm"
                    // alongside "per 5gm".
                    if (makingRate.equals("per " + unit)) {
                        setMakingCalculationRate("per kg");
                        newMRate = "per kg";
                    } else if (makingRate.equals("per " + makingCalculationQuantity + unit)) {
                        newMRate = "per " + makingCalculationQuantity + "kg";
                        setMakingCalculationRate(newMRate);
                    } else {
                        setMakingCalculationRate("%");
                        newMRate = "%";
                    }

                    // The unit is saved only after both rate comparisons, which depend on the old
                    // unit. uploadSettings receives both quantities, the include-making flag and
                    // the currency as read from preferences at this point, so they go up unchanged
                    // next to the new unit and rates.
                    setUnit("kg");
                    uploadSettings("kg", newRate, newMRate, getCalculationQuantity(), getMakingCalculationQuantity(), isIncludeMaking(), getCurrency());
                    // Navigation does not wait for the upload thread. SettingsActivity starts and
                    // this screen finishes straight away.
                    startActivity(intent);
                    finish();
                    break;
                case R.id.rb_gm:
                    if (rate.equals("per " + unit)) {
                        setCalculationRate("per gm");
                        newRate = "per gm";
                    } else if (rate.equals("per " + calculationQuantity + getUnit())) {
                        newRate = "per " + calculationQuantity + "gm";
                        setCalculationRate(newRate);
                    } else {
                        setCalculationRate("%");
                        newRate = "%";
                    }

                    if (makingRate.equals("per " + unit)) {
                        setMakingCalculationRate("per gm");
                        newMRate = "per gm";
                    } else if (makingRate.equals("per " + makingCalculationQuantity + unit)) {
                        newMRate = "per " + makingCalculationQuantity + "gm";
                        setMakingCalculationRate(newMRate);
                    } else {
                        setMakingCalculationRate("%");
                        newMRate = "%";
                    }

                    setUnit("gm");
                    uploadSettings("gm", newRate, newMRate, getCalculationQuantity(), getMakingCalculationQuantity(), isIncludeMaking(), getCurrency());
                    startActivity(intent);
                    finish();
                    break;
                // Same rewrite as the kg branch, with "t" appended as the new suffix.
                case R.id.rb_t:
                    if (rate.equals("per " + unit)) {
                        setCalculationRate("per t");
                        newRate = "per t";
                    } else if (rate.equals("per " + calculationQuantity + getUnit())) {
                        newRate = "per " + calculationQuantity + "t";
                        setCalculationRate(newRate);
                    } else {
                        setCalculationRate("%");
                        newRate = "%";
                    }

                    if (makingRate.equals("per " + unit)) {
                        setMakingCalculationRate("per t");
                        newMRate = "per t";
                    } else if (makingRate.equals("per " + makingCalculationQuantity + unit)) {
                        newMRate = "per " + makingCalculationQuantity + "t";
                        setMakingCalculationRate(newMRate);
                    } else {
                        setMakingCalculationRate("%");
                        newMRate = "%";
                    }

                    setUnit("t");
                    uploadSettings("t", newRate, newMRate, getCalculationQuantity(), getMakingCalculationQuantity(), isIncludeMaking(), getCurrency());
                    startActivity(intent);
                    finish();
                    break;
                // Same rewrite, targeting "lb"; a rate such as "per 2kg" with quantity "2" becomes
                // "per 2lb".
                case R.id.rb_lb:
                    if (rate.equals("per " + unit)) {
                        setCalculationRate("per lb");
                        newRate = "per lb";
                    } else if (rate.equals("per " + calculationQuantity + getUnit())) {
                        newRate = "per " + calculationQuantity + "lb";
                        setCalculationRate(newRate);
                    } else {
                        setCalculationRate("%");
                        newRate = "%";
                    }

                    if (makingRate.equals("per " + unit)) {
                        setMakingCalculationRate("per lb");
                        newMRate = "per lb";
                    } else if (makingRate.equals("per " + makingCalculationQuantity + unit)) {
                        newMRate = "per " + makingCalculationQuantity + "lb";
                        setMakingCalculationRate(newMRate);
                    } else {
                        setMakingCalculationRate("%");
                        newMRate = "%";
                    }

                    setUnit("lb");
                    uploadSettings("lb", newRate, newMRate, getCalculationQuantity(), getMakingCalculationQuantity(), isIncludeMaking(), getCurrency());
                    startActivity(intent);
                    finish();
                    break;
                case R.id.rb_oz:
                    if (rate.equals("per " + unit)) {
                        setCalculationRate("per oz");
                        newRate = "per oz";
                    } else if (rate.equals("per " + calculationQuantity + getUnit())) {
                        newRate = "per " + calculationQuantity + "oz";
                        setCalculationRate(newRate);
                    } else {
                        setCalculationRate("%");
                        newRate = "%";
                    }

                    if (makingRate.equals("per " + unit)) {
                        setMakingCalculationRate("per oz");
                        newMRate = "per oz";
                    } else if (makingRate.equals("per " + makingCalculationQuantity + unit)) {
                        newMRate = "per " + makingCalculationQuantity + "oz";
                        setMakingCalculationRate(newMRate);
                    } else {
                        setMakingCalculationRate("%");
                        newMRate = "%";
                    }

                    setUnit("oz");
                    uploadSettings("oz", newRate, newMRate, getCalculationQuantity(), getMakingCalculationQuantity(), isIncludeMaking(), getCurrency());
                    startActivity(intent);
                    finish();
                    break;
                // Length and count units go through the same text rewrite as weights. No numeric
                // conversion happens, only the suffix of the rate string changes.
                case R.id.rb_m:
                    if (rate.equals("per " + unit)) {
                        setCalculationRate("per m");
                        newRate = "per m";
                    } else if (rate.equals("per " + calculationQuantity + unit)) {
                        newRate = "per " + calculationQuantity + "m";
                        setCalculationRate(newRate);
                    } else {
                        setCalculationRate("%");
                        newRate = "%";
                    }

                    if (makingRate.equals("per " + unit)) {
                        setMakingCalculationRate("per m");
                        newMRate = "per m";
                    } else if (makingRate.equals("per " + makingCalculationQuantity + unit)) {
                        newMRate = "per " + makingCalculationQuantity + "m";
                        setMakingCalculationRate(newMRate);
                    } else {
                        setMakingCalculationRate("%");
                        newMRate = "%";
                    }

                    setUnit("m");
                    uploadSettings("m", newRate, newMRate, getCalculationQuantity(), getMakingCalculationQuantity(), isIncludeMaking(), getCurrency());
                    startActivity(intent);
                    finish();
                    break;
                case R.id.rb_cm:
                    if (rate.equals("per " + unit)) {
                        setCalculationRate("per cm");
                        newRate = "per cm";
                    } else if (rate.equals("per " + calculationQuantity + unit)) {
                        newRate = "per " + calculationQuantity + "cm";
                        setCalculationRate(newRate);
                    } else {
                        setCalculationRate("%");
                        newRate = "%";
                    }

                    if (makingRate.equals("per " + unit)) {
                        setMakingCalculationRate("per cm");
                        newMRate = "per cm";
                    } else if (makingRate.equals("per " + makingCalculationQuantity + unit)) {
                        newMRate = "per " + makingCalculationQuantity + "cm";
                        setMakingCalculationRate(newMRate);
                    } else {
                        setMakingCalculationRate("%");
                        newMRate = "%";
                    }

                    setUnit("cm");
                    uploadSettings("cm", newRate, newMRate, getCalculationQuantity(), getMakingCalculationQuantity(), isIncludeMaking(), getCurrency());
                    startActivity(intent);
                    finish();
                    break;
                case R.id.rb_ft:
                    if (rate.equals("per " + unit)) {
                        setCalculationRate("per ft");
                        newRate = "per ft";
                    } else if (rate.equals("per " + calculationQuantity + getUnit())) {
                        newRate = "per " + calculationQuantity + "ft";
                        setCalculationRate(newRate);
                    } else {
                        setCalculationRate("%");
                        newRate = "%";
                    }

                    if (makingRate.equals("per " + unit)) {
                        setMakingCalculationRate("per ft");
                        newMRate = "per ft";
                    } else if (makingRate.equals("per " + makingCalculationQuantity + unit)) {
                        newMRate = "per " + makingCalculationQuantity + "ft";
                        setMakingCalculationRate(newMRate);
                    } else {
                        setMakingCalculationRate("%");
                        newMRate = "%";
                    }

                    setUnit("ft");
                    uploadSettings("ft", newRate, newMRate, getCalculationQuantity(), getMakingCalculationQuantity(), isIncludeMaking(), getCurrency());
                    startActivity(intent);
                    finish();
                    break;
                case R.id.rb_in:
                    if (rate.equals("per " + unit)) {
                        setCalculationRate("per in");
                        newRate = "per in";
                    } else if (rate.equals("per " + calculationQuantity + getUnit())) {
                        newRate = "per " + calculationQuantity + "in";
                        setCalculationRate(newRate);
                    } else {
                        setCalculationRate("%");
                        newRate = "%";
                    }

                    if (makingRate.equals("per " + unit)) {
                        setMakingCalculationRate("per in");
                        newMRate = "per in";
                    } else if (makingRate.equals("per " + makingCalculationQuantity + unit)) {
                        newMRate = "per " + makingCalculationQuantity + "in";
                        setMakingCalculationRate(newMRate);
                    } else {
                        setMakingCalculationRate("%");
                        newMRate = "%";
                    }

                    setUnit("in");
                    uploadSettings("in", newRate, newMRate, getCalculationQuantity(), getMakingCalculationQuantity(), isIncludeMaking(), getCurrency());
                    startActivity(intent);
                    finish();
                    break;
                // With the default old unit "pcs", a "per pcs" rate maps back to "per pcs" here
                // and to the chosen suffix in every other preset branch.
                case R.id.rb_pcs:
                    if (rate.equals("per " + unit)) {
                        setCalculationRate("per pcs");
                        newRate = "per pcs";
                    } else if (rate.equals("per " + calculationQuantity + unit)) {
                        newRate = "per " + calculationQuantity + "pcs";
                        setCalculationRate(newRate);
                    } else {
                        setCalculationRate("%");
                        newRate = "%";
                    }

                    if (makingRate.equals("per " + unit)) {
                        setMakingCalculationRate("per pcs");
                        newMRate = "per pcs";
                    } else if (makingRate.equals("per " + makingCalculationQuantity + unit)) {
                        newMRate = "per " + makingCalculationQuantity + "pcs";
                        setMakingCalculationRate(newMRate);
                    } else {
                        setMakingCalculationRate("%");
                        newMRate = "%";
                    }

                    setUnit("pcs");
                    uploadSettings("pcs", newRate, newMRate, getCalculationQuantity(), getMakingCalculationQuantity(), isIncludeMaking(), getCurrency());
                    startActivity(intent);
                    finish();
                    break;
                // Nothing is written in this branch. The dialog's save button performs the
                // rewrite, save, upload and navigation, and cancelling leaves every setting as it
                // was.
                case R.id.rb_otherunit:
                    askCustomUnit("Enter unit:", "Unit");
                    break;

            }
        });
    }

    /**
     * The setters use apply(), which updates the in-memory preferences at once and writes to disk
     * asynchronously, so a getter called right afterwards already sees the new value.
     */
    private void setUnit(String unit) {
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Unit", unit);
        editor.apply();
    }

    private void setCalculationRate(String calculationRate) {
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("CalculationRate", calculationRate);
        editor.apply();
    }

    /**
     * Defaults to "pcs" when no unit is stored, matching the "per pcs" defaults of both rate
     * getters.
     */
    private String getUnit() {
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        return sharedPreferences.getString("Unit", "pcs");
    }

    private String getCalculationRate() {
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        return sharedPreferences.getString("CalculationRate", "per pcs");
    }

    /**
     * Shows a dialog built from the custom_alert_dialogue layout, with the input set to plain text
     * so unit names can contain letters. Because it is not cancelable, back presses and outside
     * touches leave it open; only a save with non-empty text or the cancel button closes it.
     */
    private void askCustomUnit(String title, String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.custom_alert_dialogue, null);
        EditText et = view.findViewById(R.id.et_ad_num);
        TextView textView = view.findViewById(R.id.tv_ad_title);
        Button save = view.findViewById(R.id.b_ad_save);
        Button cancel = view.findViewById(R.id.b_ad_cancel);
        textView.setText(title);
        et.setInputType(InputType.TYPE_CLASS_TEXT);
        et.setHint(hint);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        // A transparent window background means only the inflated layout's own drawing shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.show();

        // Empty input sets an error on the field and keeps the dialog open. Any non-empty text,
        // including spaces only, is accepted as the unit name.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String customUnit = et.getText().toString();
                if (!TextUtils.isEmpty(customUnit)) {


                    String calculationRate, makingRate;
                    // Unlike the radio branches, this reads the current preferences rather than
                    // the values captured at screen open. It must run before
                    // setUnit(customUnit), or it would compare against the new unit.
                    if (getCalculationRate().equals("per " + getUnit())) {
                        // Example: with stored unit "kg", quantity "100" and rate "per 100kg",
                        // entering "bag" produces "per 100bag" in the second branch; with rate
                        // "per kg" the first branch produces "per bag".
                        calculationRate = "per " + customUnit;
                        setCalculationRate(calculationRate);
                    } else if (getCalculationRate().equals("per " + getCalculationQuantity() + getUnit())) {
                        calculationRate = "per " + getCalculationQuantity() + customUnit;
                        setCalculationRate(calculationRate);
                    } else {
                        setCalculationRate("%");
                        calculationRate = "%";
                    }

                    // Same rule for the making rate, using the making quantity in the middle
                    // check.
                    if (getMakingCalculationRate().equals("per " + getUnit())) {
                        makingRate = "per " + customUnit;
                        setMakingCalculationRate(makingRate);
                    } else if (getMakingCalculationRate().equals("per " + getMakingCalculationQuantity() + getUnit())) {
                        makingRate = "per " + getMakingCalculationQuantity() + customUnit;
                        setMakingCalculationRate(makingRate);
                    } else {
                        setMakingCalculationRate("%");
                        makingRate = "%";
                    }



                    // Saved only after both rate checks, since those call getUnit() to get the old
                    // unit.
                    setUnit(customUnit);
                    uploadSettings(customUnit, calculationRate, makingRate, getCalculationQuantity(), getMakingCalculationQuantity(), isIncludeMaking(), getCurrency());
                    // The dialog is closed before leaving. The upload keeps running on its own
                    // thread.
                    alertDialog.dismiss();
                    Intent intent = new Intent(UnitSelectionActivity.this, SettingsActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    et.setError("Cannot be empty");
                }
            }
        });

        // Cancel only closes the dialog; no preference or remote field changes.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Quantities are stored as strings and default to "1". Here they are only joined into rate
     * text, never parsed as numbers.
     */
    private String getCalculationQuantity() {
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        return sharedPreferences.getString("CalculationQuantity", "1");
    }

    private String getMakingCalculationQuantity() {
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        return sharedPreferences.getString("MakingCalculationQuantity", "1");
    }

    private void setMakingCalculationRate(String makingCalculationRate) {
        SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("MakingCalculationRate", makingCalculationRate);
        editor.apply();
    }

    /**
     * Defaults to "per pcs", consistent with the default unit "pcs", so an unset making rate is
     * treated as a per-unit rate and rewritten on a unit change.
     */
    private String getMakingCalculationRate() {
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        return sharedPreferences.getString("MakingCalculationRate", "per pcs");
    }

    /**
     * Defaults to true. It is passed unchanged to uploadSettings so the stored flag is resent with
     * the new unit.
     */
    private boolean isIncludeMaking() {
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        return sharedPreferences.getBoolean("IncludeMaking", true);
    }

    /**
     * The default back handling closes this screen, and SettingsActivity is then started
     * explicitly, so back leads to settings just as the back arrow does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(UnitSelectionActivity.this, SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * Returns null when no account name has been saved.
     */
    private String getActiveAccountName() {
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        return sharedPreferences.getString("accountName", null);
    }

    /**
     * Sends the full settings set to both stores on a new thread, which keeps the Room query and
     * the Firestore call off the UI thread. The Room row is looked up by account name and updated
     * only if found; the Firestore update is sent either way. Its returned task is not awaited, so
     * callers continue at once. All arguments are values fixed at the call, so later preference
     * changes do not alter a running upload.
     */
    private void uploadSettings(String unit, String calculationRate, String makingRate, String calculationQuantity, String makingQuantity, boolean isMaking, String currency) {
        new Thread(() -> {
            // The path is users/{uid}/accounts/{account name}. update() changes only the listed
            // fields and leaves any other fields in that document as they are.
            DocumentReference ref = db.collection("users").document(user).collection("accounts").document(activeAccountName);
            Account account = Account.findByName(localDb, activeAccountName);
            if (account != null) {
                account.setCalculationRate(calculationRate);
                account.setUnit(unit);
                account.setCurrency(currency);
                account.setMakingRate(makingRate);
                account.setMakingQuantity(makingQuantity);
                account.setCalculationQuantity(calculationQuantity);
                account.setMaking(isMaking);
                Account.updateAccount(localDb, account);
            }

            // Remote field names mirror the Account setters above, and "making" carries the
            // include-making flag.
            HashMap<String, Object> map = new HashMap<>();
            map.put("unit", unit);
            map.put("calculationRate", calculationRate);
            map.put("currency", currency);
            map.put("makingRate", makingRate);
            map.put("makingQuantity", makingQuantity);
            map.put("calculationQuantity", calculationQuantity);
            map.put("making", isMaking);
            ref.update(map);
        }).start();
    }

    /**
     * Defaults to the same INR symbol as the settings screen when no currency has been stored.
     */
    private String getCurrency() {
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        return sharedPreferences.getString("Currency", getString(R.string.inr_symbol));
    }
}
