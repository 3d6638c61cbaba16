/*
 * Hosts the main screen: a bottom navigation bar that swaps purchase, sales, stock and summary
 * fragments into one container, plus side drawers for switching, creating and deleting accounts
 * and for menu actions. Once onCreate confirms a signed-in user, initUI builds the account list
 * and buttons. getUserAccounts then loads accounts from the local Room database on a worker thread
 * and, back on the UI thread, wires navigation, picks the starting tab from the "from" intent
 * extra and builds the first fragment. Creating or deleting an account writes Firestore first and
 * mirrors the change to Room and the shared accounts list only after that write succeeds. Each
 * account change ends in refresh, which rebuilds the visible fragment but waits while the activity
 * is stopped. Flexible in-app updates, a review prompt and optional ads hang off the same
 * lifecycle.
 */
package com.pelnovel.stockmanager.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.ActivityMainBinding;
import com.pelnovel.stockmanager.databinding.ConfirmDialogueBinding;
import com.pelnovel.stockmanager.databinding.CustomAlert2Binding;
import com.pelnovel.stockmanager.helpers.GlobalHelper;
import com.pelnovel.stockmanager.helpers.SettingsHandler;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.model.Item;
import com.pelnovel.stockmanager.model.ItemPriceHistory;
import com.pelnovel.stockmanager.view.adapters.AccountListAdapter;
import com.pelnovel.stockmanager.view.fragments.PurchaseFragment;
import com.pelnovel.stockmanager.view.fragments.SalesFragment;
import com.pelnovel.stockmanager.view.fragments.StocksFragment;
import com.pelnovel.stockmanager.view.fragments.SummaryFragment;

import dagger.android.support.DaggerAppCompatActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the stock fragment's listener so that fragment can open or close the two drawers held
 * here.
 */
public class MainActivity extends DaggerAppCompatActivity implements StocksFragment.StockFragmentInteractionListener {

    private static final int UPDATE_REQUEST_CODE = 100;
    private static final String TAG = "MainActivity";
    /**
     * Preference key for a countdown that spaces out update checks; getUserAccounts reads and
     * lowers it.
     */
    private static final String UPDATE_CHECK_OFFSET = "updateCheckOffset";
    /**
     * True between onStop and onStart; while set, refresh only records that a rebuild is owed.
     */
    private boolean isActivityPaused = false;
    /**
     * Set by refresh when called during the stopped window, so onStart performs exactly one
     * rebuild and then clears it.
     */
    private boolean isRefreshNeeded = false;

    /**
     * Injected fields are package-private because the generated injector assigns them directly;
     * they are set before onCreate's body runs.
     */
    @Inject
    FirebaseAuth mAuth;

    /**
     * Starts empty in initUI, is replaced by the list loaded from Room, then is changed in place
     * on the UI thread by account creation and deletion.
     */
    private List<Account> accounts;
    /**
     * Uid of the signed-in user, set in initUI and used as the document id under "users" for every
     * Firestore account path.
     */
    private String user;
    private AccountListAdapter adapter;

    @Inject
    RoomDb localDb;

    @Inject
    FirebaseFirestore db;

    @Inject
    SettingsHandler settingsHandler;

    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        UIHelpers.setStatusBar(this);


        // Ad setup is asynchronous; the banner is only made visible from onAdLoaded, after an ad
        // has actually loaded.
        if (GlobalHelper.shouldShowAds()) {
            MobileAds.initialize(this, initializationStatus -> {
                AdRequest adRequest = new AdRequest.Builder().build();
                binding.adViewStock.loadAd(adRequest);
                binding.adViewStock.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        binding.adViewStock.setVisibility(View.VISIBLE);
                    }
                });
            });
        }

        // Created before the sign-in check because onResume and onDestroy use appUpdateManager
        // even when the rest of setup is skipped.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // With no signed-in user, setup stops here. initUI must run before getUserAccounts,
        // because the latter's UI callback uses the adapter that initUI creates.
        if (mAuth.getCurrentUser() == null)
            return;
        initUI();
        getUserAccounts();
        checkProVersionExists();
    }

    /**
     * Runs only when shouldShowAds is true. If a package named as this app's package plus ".pro"
     * is installed, it shows a non-cancelable dialog whose Ok closes every activity in the task.
     */
    private void checkProVersionExists() {
        if (!GlobalHelper.shouldShowAds())
            return;

        String id = getApplicationContext().getPackageName() + ".pro";
        if (GlobalHelper.isPackageInstalled(id, getPackageManager())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Pro version found");
            builder.setMessage("We have found Stock Manager Pro installed on your device. Please uninstall the current version of " +
                    "the app and use the Pro version to enjoy ad free experience and avoid any issues due to conflict between two different versions.");
            builder.setPositiveButton("Ok", (dialog, i) -> {
                dialog.dismiss();
                finishAffinity();
            });
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * Reads accounts off the UI thread, then does all view work, navigation setup and the first
     * fragment build inside runOnUiThread.
     */
    private void getUserAccounts() {
        new Thread(() -> {
            accounts = Account.getAllAccounts(localDb);
            runOnUiThread(() -> {
                adapter.updateAccounts(accounts);
                // Update check is skipped on first login. The countdown runs 0 (check, then store
                // 10), 10, 9, …, 1, back to 0, so a check happens on every eleventh run of this
                // method.
                if (!settingsHandler.getFirstLogin() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    int offset = settingsHandler.getInteger(UPDATE_CHECK_OFFSET, 0);
                    if (offset == 0) {
                        checkForUpdate();
                        settingsHandler.putInteger(UPDATE_CHECK_OFFSET, 10);
                    } else
                        settingsHandler.putInteger(UPDATE_CHECK_OFFSET, offset - 1);
                }
                // The listener is attached before setSelectedItemId below, so that selection calls
                // navigate and builds the initial tab.
                binding.navBar.setOnNavigationItemSelectedListener(item -> {
                    navigate(item);
                    return true;
                });
                // "purchase" and "sale" pick those tabs; any other value, including a missing
                // extra, falls back to stock.
                String from = getIntent().getStringExtra("from");
                if (TextUtils.equals(from, "purchase"))
                    binding.navBar.setSelectedItemId(R.id.item_purchase);
                else if (TextUtils.equals(from, "sale"))
                    binding.navBar.setSelectedItemId(R.id.item_sales);
                else
                    binding.navBar.setSelectedItemId(R.id.item_stock);
                // Replaces the fragment navigate just added with a fresh untagged instance and
                // clears the back stack; it waits until onStart if the activity is stopped.
                refresh();
                askInAppReview();
            });
        }).start();
    }


    // Update related
    AppUpdateManager appUpdateManager;
    /**
     * Kept in a field so onDestroy can unregister it if the download never reached DOWNLOADED.
     */
    private InstallStateUpdatedListener listener;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) appUpdateManager.unregisterListener(listener);
    }
    /**
     * Play Core reports DOWNLOADING repeatedly as progress arrives; this flag limits the
     * "Downloading update" snackbar to once per activity instance.
     */
    boolean isDownloadingMsgShown = false;

    /**
     * Starts a flexible, non-blocking update only when the store reports an available update and
     * allows the flexible type; otherwise nothing is registered.
     */
    private void checkForUpdate() {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                listener = new InstallStateUpdatedListener() {
                    @Override
                    public void onStateUpdate(@NonNull InstallState installState) {
                        if (installState.installStatus() == InstallStatus.DOWNLOADING) {
                            if (!isDownloadingMsgShown) {
                                showDownloadingSnackBar();
                                isDownloadingMsgShown = true;
                            }
                        }
                        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                            popupSnackbarForCompleteUpdate();
                            appUpdateManager.unregisterListener(this);
                        }
                    }
                };
                // The listener is registered before the flow starts so that no early install state
                // is missed. It unregisters itself once DOWNLOADED arrives, or at onDestroy.
                appUpdateManager.registerListener(listener);
                // If the update flow cannot start, the exception is only printed and the listener
                // stays registered until onDestroy.
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this,
                            UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Brief notice that a background download has begun; it has no action.
     */
    final void showDownloadingSnackBar() {
        Snackbar snackbar = Snackbar.make(binding.getRoot(),
                "Downloading update",
                Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.colorWhite));
        snackbar.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
// RE-CHECK FOR UPDATE
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    // Catches downloads that finished while the activity was in the background or
                    // after the listener was gone, so the restart prompt returns on every resume
                    // until the update is installed.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED)
                        popupSnackbarForCompleteUpdate();
                });
    }

    final void popupSnackbarForCompleteUpdate() {
        // Indefinite duration keeps the prompt up until the user acts; completeUpdate installs the
        // downloaded update and restarts the app.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), "An update is downloaded and ready to be installed.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.colorWhite));
        snackbar.show();
    }

    private void initUI() {

        // getCurrentUser is non-null here because onCreate returns before calling initUI when no
        // user is signed in.
        user = mAuth.getCurrentUser().getUid();
        accounts = new ArrayList<>();
        // The adapter starts with an empty list and the stored active account name;
        // getUserAccounts supplies the real list later.
        adapter = new AccountListAdapter(accounts, this, settingsHandler.getActiveAccountName());
        binding.listAccounts.setHasFixedSize(true);
        binding.listAccounts.setLayoutManager(new LinearLayoutManager(this));
        binding.listAccounts.setAdapter(adapter);
        binding.tvNewAccount.setOnClickListener(v -> showNewAccountDialog());

        binding.tvAccountName.setText(mAuth.getCurrentUser().getEmail());
        // The empty reselect handler means tapping the current tab does not call the select
        // listener again, so the fragment is not replaced.
        binding.navBar.setOnNavigationItemReselectedListener(item -> {
        });

        // The upgrade button shows only in the ad-supported build and opens the ".pro" package's
        // store listing.
        if (GlobalHelper.shouldShowAds())
            binding.bPro.setOnClickListener(v -> {
                String id = getApplicationContext().getPackageName() + ".pro";
                String url = "https://play.google.com/store/apps/details?id=" + id;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            });
        else
            binding.bPro.setVisibility(View.GONE);

        binding.bFeedback.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, FeedbackActivity.class));
        });

        binding.bShare.setOnClickListener(v -> {
            String id = getApplicationContext().getPackageName();
            String url = "https://play.google.com/store/apps/details?id=" + id;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Download this app and manage your business easily: " + url);
            intent.setType("text/plain");
            startActivity(intent);
        });

        binding.bRateUs.setOnClickListener(v -> redirectToPlaystore());

        // Logout wipes the local Room tables and the "settings" preferences on a worker thread.
        // Only then does it sign out of Firebase and switch to the login screen.
        binding.bLogout.setOnClickListener(v -> {
            new Thread(() -> {
                RoomDb roomDb = RoomDb.getInstance(MainActivity.this);
                Item.deleteAllItems(roomDb);
                Account.deleteAllAccounts(roomDb);
                Client.deleteAllClients(roomDb);
                ItemPriceHistory.deleteAllHistory(roomDb);

                SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
                prefs.edit().clear().apply();
                mAuth.signOut();
                // UI work returns to the main thread; finish removes this screen so back from
                // login does not return to it.
                runOnUiThread(() -> {
                    Toasty.success(MainActivity.this, "Successfully signed out!", Toast.LENGTH_SHORT, true).show();
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                });
            }).start();
        });

        binding.tvClients.setOnClickListener(v -> {
            binding.drawer.closeDrawer(binding.navMenu);
            startActivity(new Intent(this, ClientListActivity.class));
        });

    }

    private void redirectToPlaystore() {
        String id = getApplicationContext().getPackageName();
        String url = "https://play.google.com/store/apps/details?id=" + id;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Reuses a fragment already registered under the tab's tag if one exists, otherwise creates
     * one. It then replaces the container and pushes a back stack entry named after the tab.
     */
    private void navigate(MenuItem item) {
        FragmentManager fragMan = getSupportFragmentManager();
        FragmentTransaction transaction = fragMan.beginTransaction();
        switch (item.getItemId()) {
            case R.id.item_purchase: {
                Fragment fragment = fragMan.findFragmentByTag("purchase");
                transaction.replace(R.id.fragment_main, fragment == null ? new PurchaseFragment() : fragment, "purchase")
                        .addToBackStack("purchase");
                transaction.commit();
                break;
            }
            case R.id.item_sales: {
                Fragment fragment = fragMan.findFragmentByTag("sale");
                transaction.replace(R.id.fragment_main, fragment == null ? new SalesFragment() : fragment, "sale")
                        .addToBackStack("sale");
                transaction.commit();
                break;
            }
            case R.id.item_stock: {
                Fragment fragment = fragMan.findFragmentByTag("stock");
                transaction.replace(R.id.fragment_main, fragment == null ? new StocksFragment() : fragment, "stock")
                        .addToBackStack("stock");
                transaction.commit();
                break;
            }
            case R.id.item_summary: {
                Fragment fragment = fragMan.findFragmentByTag("summary");
                transaction.replace(R.id.fragment_main, fragment == null ? new SummaryFragment() : fragment, "summary")
                        .addToBackStack("summary");
                transaction.commit();
                break;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityPaused = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActivityPaused = false;
        // Performs the rebuild that refresh deferred while the activity was stopped, then clears
        // the flag so it runs once.
        if (isRefreshNeeded) {
            refresh();
            isRefreshNeeded = false;
        }
    }


    /**
     * Rebuilds the selected tab from scratch so fragments reload data after an account change. It
     * clears the back stack first, and an unmatched item id commits nothing.
     */
    private void refresh() {
        if (isActivityPaused) {
            isRefreshNeeded = true;
            return;
        }
        FragmentManager fragMan = getSupportFragmentManager();
        FragmentTransaction transaction = fragMan.beginTransaction();
        // The transaction is created before the pops but committed after them, so the queued pops
        // run first.
        clearBackStack();
        switch (binding.navBar.getSelectedItemId()) {
            case R.id.item_purchase: {
                transaction.replace(R.id.fragment_main, new PurchaseFragment());
                // commitAllowingStateLoss avoids an exception if instance state was already saved
                // when refresh runs from a background callback.
                transaction.commitAllowingStateLoss();
                break;
            }
            case R.id.item_sales: {
                transaction.replace(R.id.fragment_main, new SalesFragment());
                transaction.commitAllowingStateLoss();
                break;
            }
            case R.id.item_stock: {
                transaction.replace(R.id.fragment_main, new StocksFragment());
                transaction.commitAllowingStateLoss();
                break;
            }
            case R.id.item_summary: {
                transaction.replace(R.id.fragment_main, new SummaryFragment());
                transaction.commitAllowingStateLoss();
                break;
            }
        }
    }


    /**
     * popBackStack is asynchronous, so the entry count does not shrink during the loop; it queues
     * one pop per entry present at the start.
     */
    private void clearBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawers if the side bar is open and otherwise finishes the activity; the
        // fragment back stack is never popped by back.
        if (binding.drawer.isDrawerOpen(binding.navSideBar))
            binding.drawer.closeDrawers();
        else
            finish();
    }

    /**
     * Builds a non-cancelable dialog; its save handler runs checks in order: connectivity, empty
     * name, slash, then a local duplicate.
     */
    private void showNewAccountDialog() {
        CustomAlert2Binding alertBinding = CustomAlert2Binding.inflate(getLayoutInflater());
        AlertDialog dialog = UIHelpers.createAlertDialog(this, alertBinding.getRoot());
        dialog.setCancelable(false);
        alertBinding.tvAdTitle.setText("New Account");
        alertBinding.etAdNum.setInputType(InputType.TYPE_CLASS_TEXT);
        alertBinding.etAdNum.setHint("Account Name Here...");

        alertBinding.bAdSave.setOnClickListener(vi -> {
            if (!getConnected()) {
                Toasty.error(MainActivity.this, "No internet connection!"
                        , Toast.LENGTH_SHORT, true).show();
                return;
            }
            String accName = alertBinding.etAdNum.getText().toString().trim();
            if (accName.isEmpty()) {
                alertBinding.etAdNum.setError("Cannot be Empty");
                return;
            } else if (accName.contains("/")) {
                alertBinding.etAdNum.setError("Account name cannot contain front slash (/)");
                return;
            }
            // Both buttons are disabled while saving so the dialog cannot be dismissed or
            // resubmitted mid-request; every failure path re-enables them.
            alertBinding.bAdCancel.setEnabled(false);
            alertBinding.bAdSave.setEnabled(false);
            alertBinding.progressBar.setVisibility(View.VISIBLE);

            new Thread(() -> {
                // The duplicate check only consults the local Room copy of the accounts.
                Account account = Account.findByName(localDb, accName);

                if (account != null) {
                    runOnUiThread(() -> {
                        alertBinding.bAdCancel.setEnabled(true);
                        alertBinding.bAdSave.setEnabled(true);
                        alertBinding.progressBar.setVisibility(View.INVISIBLE);
                        alertBinding.etAdNum.setError("There already exist an account with the same name");
                    });
                    return;
                }

                HashMap<String, Object> acc = new HashMap<>();
                acc.put("name", accName);
                // The server fills "created" in Firestore, while the local copy below uses the
                // device clock via Timestamp.now, so the two times can differ.
                acc.put("created", FieldValue.serverTimestamp());
                db.collection("users").document(user).collection("accounts").document(accName)
                        .set(acc).addOnSuccessListener(unused -> {
                    // Task success callbacks run on the main thread, so the Room and settings
                    // writes move to a new worker thread.
                    new Thread(() -> {
                        Account newAccount = new Account(accName, Timestamp.now());
                        settingsHandler.setActiveAccountName(accName);
                        settingsHandler.setUpAccount(newAccount);
                        Account.saveAccount(localDb, newAccount);

                        // The adapter's list changes on the UI thread, where setActiveAccount
                        // then rebinds every row.
                        runOnUiThread(() -> {
                            // The list is changed on the UI thread, and setActiveAccount below
                            // rebinds the rows after this add.
                            accounts.add(newAccount);
                            adapter.setActiveAccount(accName);
                            dialog.dismiss();
                            refresh();
                            binding.drawer.closeDrawers();
                            Toasty.success(MainActivity.this, "Account created successfully! ", Toast.LENGTH_SHORT, true).show();
                            Toasty.info(getApplicationContext(), "Active account : " + accName, Toast.LENGTH_SHORT, true).show();
                        });
                    }).start();
                }).addOnFailureListener(e -> {
                    runOnUiThread(() -> {
                        alertBinding.bAdCancel.setEnabled(true);
                        alertBinding.bAdSave.setEnabled(true);
                        alertBinding.progressBar.setVisibility(View.INVISIBLE);
                        alertBinding.etAdNum.setError("Error: Could not create account");
                    });
                });
            }).start();
        });

        alertBinding.bAdCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Switches the active account: stores the name, loads the matching Room record on a worker
     * thread, then rebuilds the tab and highlights the row on the UI thread.
     */
    public void selectAccount(String accName) {
        binding.progressBar.setVisibility(View.VISIBLE);
        new Thread(() -> {
            settingsHandler.setActiveAccountName(accName);
            Account account = Account.findByName(localDb, accName);
            // If no local record matches, only the name is stored and setUpAccount is skipped.
            if (account != null)
                settingsHandler.setUpAccount(account);
            runOnUiThread(() -> {
                refresh();
                adapter.setActiveAccount(accName);
                binding.progressBar.setVisibility(View.INVISIBLE);
                binding.drawer.closeDrawers();
                Toasty.info(getApplicationContext(), "Active account : " + accName, Toast.LENGTH_SHORT, true).show();
            });
        }).start();

    }

    /**
     * Asks the user to type the exact account name; only a trimmed exact match proceeds to
     * deletion.
     */
    public void deleteAccount(Account account, int pos) {
        String accName = account.getName();
        ConfirmDialogueBinding confirmBinding = ConfirmDialogueBinding.inflate(getLayoutInflater());
        AlertDialog dialog = UIHelpers.createAlertDialog(this, confirmBinding.getRoot());
        dialog.setCancelable(false);

        confirmBinding.tvAccount.setText("This will delete all your data incuding purchases,sales and items of account " + accName
                + ". However, when you create a new account with the same name, you can recover all your data. Please type " + accName + " to continue.");
        confirmBinding.etAdNum.setInputType(InputType.TYPE_CLASS_TEXT);
        confirmBinding.etAdNum.setHint("Account name here...");
        confirmBinding.bCancel.setOnClickListener(v -> dialog.dismiss());
        confirmBinding.bDelete.setOnClickListener(v -> {
            String typedName = confirmBinding.etAdNum.getText().toString().trim();
            if (typedName.isEmpty()) {
                confirmBinding.etAdNum.setError("Cannot be empty");
                return;
            } else if (!TextUtils.equals(typedName, accName)) {
                confirmBinding.etAdNum.setError("Names do not match!");
                return;
            }
            dialog.dismiss();

            AlertDialog progressDialog = UIHelpers.createProgressDialog(MainActivity.this, "Deleting account " + accName + "...");
            progressDialog.show();
            // Firestore is deleted first; the Room row and list entry go only after remote
            // success, and a failure leaves local state untouched.
            db.collection("users").document(user).collection("accounts").document(accName)
                    .delete().addOnSuccessListener(unused -> {
                new Thread(() -> {
                    Account.deleteAccount(localDb, account);
                    runOnUiThread(() -> {
                        progressDialog.dismiss();
                        // pos must still index this account in accounts; removal uses the position
                        // passed in rather than searching by name.
                        accounts.remove(pos);
                        adapter.notifyDataSetChanged();
                        Toasty.success(MainActivity.this, "Account " + accName + " deleted successfully", Toast.LENGTH_LONG, true).show();
                        // When the deleted account was active, the first remaining account becomes
                        // active through selectAccount.
                        if (TextUtils.equals(accName, settingsHandler.getActiveAccountName())) {
                            selectAccount(accounts.get(0).getName());
                        }
                    });
                }).start();
            }).addOnFailureListener(e -> {
                progressDialog.dismiss();
                Toasty.error(MainActivity.this, "Error deleting account, please check your connection ", Toast.LENGTH_LONG, true).show();
            });
        });
        dialog.show();
    }

    /**
     * Reports online only when the mobile or wifi network is in the CONNECTED state; other network
     * types count as offline.
     */
    private Boolean getConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        // Devices without a mobile or wifi radio return null for that network type
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Example: mobile CONNECTING and wifi CONNECTED gives true; a null wifi entry with mobile
        // DISCONNECTED gives false.
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }


    /**
     * Requests the in-app review flow only when the stored usage count equals exactly 20; other
     * counts return at once.
     */
    private void askInAppReview() {
        int usageCount = settingsHandler.getUsageCount();
        if (usageCount != 20)
            return;

        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(MainActivity.this, reviewInfo);
            }
        });
        // Stores -80, which is 100 below the trigger value, so this exact check cannot match again
        // until the count climbs back to 20.
        settingsHandler.setUsageCount(-100 + 20);
    }

    /**
     * Toggles the side bar drawer for the stock fragment: opens it if closed, closes it if open.
     */
    @Override
    public void onAccountToggleClicked() {
        if (!binding.drawer.isDrawerOpen(binding.navSideBar))
            binding.drawer.openDrawer(binding.navSideBar);
        else
            binding.drawer.closeDrawer(binding.navSideBar);
    }

    /**
     * Same toggle for the menu drawer, which the clients entry also closes before opening its
     * screen.
     */
    @Override
    public void onMenuToggleClicked() {
        if (!binding.drawer.isDrawerOpen(binding.navMenu))
            binding.drawer.openDrawer(binding.navMenu);
        else
            binding.drawer.closeDrawer(binding.navMenu);
    }
}
