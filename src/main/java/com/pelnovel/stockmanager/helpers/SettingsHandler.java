/*
 * Keeps app settings and per-account calculation settings in the private "settings"
 * SharedPreferences file, and each getter returns a fixed fallback when its key is absent. Every
 * setter writes with apply(), which updates the in-memory values at once and saves to disk in the
 * background. setUpAccount copies an Account's seven calculation fields into the file, or writes
 * defaults when the account has none, and the getters then serve those values. The Context is kept
 * for the currency symbol resource, which serves both as a default and as a fallback.
 */
package com.pelnovel.stockmanager.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.model.Account;

public class SettingsHandler {

    /**
     * Opened once in the constructor, and every getter and setter works on this same file.
     */
    private SharedPreferences mPrefs;
    private Context context;

    public SettingsHandler(Context context) {
        this.context = context;
        mPrefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Returns null until setActiveAccountName has stored a name.
     */
    public String getActiveAccountName() {
        return mPrefs.getString("accountName", null);
    }

    public void setActiveAccountName(String name) {
        mPrefs.edit().putString("accountName", name).apply();
    }

    public void setFirstLogin(Boolean firstLogin) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("firstLogin", firstLogin);
        editor.apply();
    }


    /**
     * Returns false when the flag was never written.
     */
    public boolean getFirstLogin() {
        return mPrefs.getBoolean("firstLogin", false);
    }

    public void setUnit(String unit) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("Unit", unit);
        editor.apply();
    }

    public void setMakingCalculationRate(String calculationRate) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("MakingCalculationRate", calculationRate);
        editor.apply();
    }


    public void setIncludeMaking(boolean includeMaking) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("IncludeMaking", includeMaking);
        editor.apply();
    }

    /**
     * Defaults to true, unlike the other boolean flags here, which fall back to false.
     */
    public boolean isIncludeMaking() {
        return mPrefs.getBoolean("IncludeMaking", true);
    }

    public void setMakingCalculationQuantity(String calculationQuantity) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("MakingCalculationQuantity", calculationQuantity);
        editor.apply();
    }

    public void setCalculationQuantity(String calculationQuantity) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("CalculationQuantity", calculationQuantity);
        editor.apply();
    }

    public void setCurrency(String currency) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("Currency", currency);
        editor.apply();
    }

    public void setCalculationRate(String calculationRate) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("CalculationRate", calculationRate);
        editor.apply();
    }

    /**
     * Only calculationQuantity decides between the two branches, and the other fields are copied
     * as they are. A null string passed to putString removes that key, so its getter then returns
     * the fallback: a null unit reads back as "pcs". An Account built from an id and a Timestamp
     * leaves calculationQuantity null, so it gets the defaults.
     */
    public void setUpAccount(Account account) {
        if (account.getCalculationQuantity() != null) {
            setCalculationQuantity(account.getCalculationQuantity());
            setCalculationRate(account.getCalculationRate());
            setCurrency(account.getCurrency());
            setIncludeMaking(account.getMaking());
            setMakingCalculationQuantity(account.getMakingQuantity());
            setMakingCalculationRate(account.getMakingRate());
            setUnit(account.getUnit());
        } else {
            setUpDefaultAccount();
        }
    }

    /**
     * The string values match the getters' fallbacks ("1", "per pcs", the rupee symbol resource,
     * "pcs", making included).
     */
    private void setUpDefaultAccount() {
        setCalculationQuantity("1");
        setCalculationRate("per pcs");
        setCurrency(context.getString(R.string.inr_symbol));
        setIncludeMaking(true);
        setMakingCalculationQuantity("1");
        setMakingCalculationRate("per pcs");
        setUnit("pcs");
    }

    public String getCurrency() {
        return mPrefs.getString("Currency", context.getString(R.string.inr_symbol));
    }

    public String getUnit() {
        return mPrefs.getString("Unit", "pcs");

    }

    /**
     * Shares keys with the named flags, so getBoolean("IncludeMaking") returns false when unset
     * while isIncludeMaking returns true.
     */
    public boolean getBoolean(String key) {
        return mPrefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean val) {
        mPrefs.edit().putBoolean(key, val).apply();
    }

    public void putInteger(String key, int val) {
        mPrefs.edit().putInt(key, val).apply();
    }

    public int getInteger(String key, int defVal) {
        return mPrefs.getInt(key, defVal);
    }

    public boolean isIntroShown() {
        return mPrefs.getBoolean("introShown", false);
    }

    public void setIntroShown(boolean shown) {
        mPrefs.edit().putBoolean("introShown", shown).apply();
    }

    public void setItemsIntroShown(boolean shown) {
        mPrefs.edit().putBoolean("itemsIntroShown", shown).apply();
    }

    public boolean isItemsIntroShown() {
        return mPrefs.getBoolean("itemsIntroShown", false);
    }

    /**
     * putBoolean("serverDate", ...) writes the key this method reads.
     */
    public boolean isIncludeServerDate() {
        return mPrefs.getBoolean("serverDate", false);
    }

    public void setAdsDiffCount(int count) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt("count", count);
        editor.apply();
    }

    /**
     * Stored under the key "count", which setAdsDiffCount writes, and 2 when unset.
     */
    public int getAdsDiff() {
        return mPrefs.getInt("count", 2);
    }

    public String getCalculationRate() {
        return mPrefs.getString("CalculationRate", "per pcs");
    }

    public String getMakingCalculationRate() {
        return mPrefs.getString("MakingCalculationRate", "per pcs");
    }

    public String getCalculationQuantity() {
        return mPrefs.getString("CalculationQuantity", "1");
    }

    public String getMakingCalculationQuantity() {
        return mPrefs.getString("MakingCalculationQuantity", "1");
    }

    /**
     * Returns 0 when unset, and callers store a new value with setUsageCount.
     */
    public int getUsageCount() {
        return mPrefs.getInt("usageCount", 0);
    }

    public void setUsageCount(int count) {
        mPrefs.edit().putInt("usageCount", count).apply();
    }
}
