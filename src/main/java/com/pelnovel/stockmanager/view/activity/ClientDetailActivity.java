/*
 * Shows one client's details and offers contact, edit and delete actions for it. onCreate calls
 * initUI, which reads the client id and transaction flag from the launching intent, before asking
 * a ClientViewModel to fetch that client. Three LiveData streams then drive the screen: the client
 * stream fills the fields and wires the contact rows, the status stream swaps the progress bar and
 * content, and the error stream shows toasts. The client field is shared by the contact rows, the
 * edit and delete actions and the back handler. Results go back to the caller as Gson JSON under
 * "returnClient", with a flag saying whether the client was updated or deleted.
 */
package com.pelnovel.stockmanager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.dao.RoomDb;
import com.pelnovel.stockmanager.databinding.ActivityClientDetailBinding;
import com.pelnovel.stockmanager.databinding.OptionMenuBinding;
import com.pelnovel.stockmanager.databinding.ProgressCustomBinding;
import com.pelnovel.stockmanager.helpers.FirebaseHelper;
import com.pelnovel.stockmanager.helpers.GlobalHelper;
import com.pelnovel.stockmanager.helpers.UIHelpers;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.viewmodels.ClientViewModel;

import dagger.android.support.DaggerAppCompatActivity;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

public class ClientDetailActivity extends DaggerAppCompatActivity {

    private ActivityClientDetailBinding binding;
    private String clientId;
    /**
     * isClientUpdated turns true only after a successful edit result, and onBackPressed checks it
     * to decide whether to return a result.
     */
    private boolean fromTransaction, isClientUpdated;
    /**
     * Last client rendered, set by setClientDetail and onActivityResult; the menu actions and
     * onBackPressed read it.
     */
    private Client client;

    @Inject
    Gson gson;

    @Inject
    RoomDb localDb;

    @Inject
    FirebaseAuth mAuth;

    @Inject
    FirebaseFirestore db;

    public static int CLIENT_DETAIL=1111;

    /**
     * Intent extra keys read in initUI from whoever launches this screen.
     */
    public static final String CLIENT_ID_KEY="client_id";
    public static final String FROM_TRANSACTION_KEY="from_transaction";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityClientDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before fetchClient, because initUI is what sets clientId from the intent;
        // swapped, the fetch would receive null.
        initUI();
        ClientViewModel viewModel = new ViewModelProvider(this).get(ClientViewModel.class);
        viewModel.init(false);
        viewModel.fetchClient(clientId);

        viewModel.getClient().observe(this, client -> {
            // The observed value is a wrapper, and handle() yields the Client that gets rendered.
            if(client!=null)
                setClientDetail(client.handle());
        });

        viewModel.getStatus().observe(this, status -> {
            if(status!=null){
                // 0 means loading, -1 means finished with nothing to show (the spinner goes but
                // content stays hidden), and 1 means success; any other value is ignored.
                switch (status.handle()){
                    case 0:
                        //show progress bar
                        showProgress();
                        break;
                    case -1:
                        //hide progress bar
                        hideProgress(false);
                        break;
                    case 1:
                        //show the views
                        hideProgress(true);
                        break;
                }
            }
        });

        viewModel.getError().observe(this, error -> {
            if (error != null) {
                // Only errors not yet marked handled produce a toast; handle() supplies the
                // message text.
                if (error.isNotHandled()) {
                    Toasty.error(this, error.handle(), Toast.LENGTH_SHORT, true).show();
                }
            }
        });


    }

    private void hideProgress(boolean showUi){
        binding.progressBar.setVisibility(View.GONE);
        if(showUi){
            // The more button appears only when not opened from a transaction; initUI also skips
            // its click listener in that case.
            binding.ivMore.setVisibility(fromTransaction?View.GONE:View.VISIBLE);
            binding.scrollView.setVisibility(View.VISIBLE);
        }
    }

    private void showProgress(){
        binding.scrollView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Fills every field, showing "N/A" for a blank address, email or phone, and rebuilds each
     * row's listener around the given client, so after an edit the rows act on the new data.
     */
    private void setClientDetail(Client client){
        binding.tvName.setText(client.getName());
        if(TextUtils.isEmpty(client.getCompanyName()))
            binding.tvCompanyName.setVisibility(View.GONE);
        else {
            binding.tvCompanyName.setText(client.getCompanyName());
            binding.tvCompanyName.setVisibility(View.VISIBLE);
        }
        // The logo is the first character of the name, upper-cased; "acme" gives "A".
        binding.tvClientLogo.setText(client.getName().substring(0,1).toUpperCase());
        binding.tvAddress.setText(TextUtils.isEmpty(client.getAddress())?"N/A":client.getAddress());
        binding.tvEmailAddr.setText(TextUtils.isEmpty(client.getEmail())?"N/A":client.getEmail());
        binding.tvCall.setText(TextUtils.isEmpty(client.getPhoneNumber())?"N/A":client.getPhoneNumber());
        binding.tvSms.setText(TextUtils.isEmpty(client.getPhoneNumber())?"N/A":client.getPhoneNumber());

        binding.llAddress.setOnClickListener(v -> {
            if(TextUtils.isEmpty(client.getAddress())){
                Toasty.error(ClientDetailActivity.this,"No address associated with this client", Toast.LENGTH_SHORT,true).show();
                return;
            }
            // Uri.encode makes the address safe inside the query, so "12 Main St" becomes
            // "12%20Main%20St".
            String uri = "http://maps.google.co.in/maps?q=" + Uri.encode(client.getAddress());
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);
        });
        binding.llEmail.setOnClickListener(v -> {
           if(TextUtils.isEmpty(client.getEmail())){
               Toasty.error(ClientDetailActivity.this,"No email associated with this client", Toast.LENGTH_SHORT,true).show();
               return;
           }
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{client.getEmail()});
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            // Starts only when some app can handle the intent, otherwise nothing happens; the
            // other rows start their intents without this check.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        });

        binding.llSms.setOnClickListener(v -> {
            if(TextUtils.isEmpty(client.getPhoneNumber())){
                Toasty.error(ClientDetailActivity.this,"No number associated with this client", Toast.LENGTH_SHORT,true).show();
                return;
            }
            // Uri.fromParts places the number as the scheme-specific part and encodes it, giving
            // an "sms:" URI for the messaging app.
            Intent smsIntent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.fromParts("sms", client.getPhoneNumber(), null));
            startActivity(smsIntent);
        });

        binding.llCall.setOnClickListener(v -> {
            if(TextUtils.isEmpty(client.getPhoneNumber())){
                Toasty.error(ClientDetailActivity.this,"No number associated with this client", Toast.LENGTH_SHORT,true).show();
                return;
            }
            Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel",client.getPhoneNumber(),null));
            startActivity(dialIntent);
        });

        // Kept so the edit, delete and back actions work on the client currently on screen.
        this.client=client;
    }

    private void initUI(){
        UIHelpers.setStatusBar(this);

        binding.ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        if(GlobalHelper.shouldShowAds()) {
            AdRequest request = new AdRequest.Builder().build();
            binding.adViewClients.loadAd(request);
            // The ad view becomes visible only once an ad has loaded, so a failed load leaves it
            // at its layout visibility.
            binding.adViewClients.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    binding.adViewClients.setVisibility(View.VISIBLE);
                }
            });
        }
        clientId=getIntent().getStringExtra(CLIENT_ID_KEY);
        fromTransaction=getIntent().getBooleanExtra(FROM_TRANSACTION_KEY,false);
        if(!fromTransaction)
            binding.ivMore.setOnClickListener(v -> showMenu());

    }

    /**
     * Reuses the generic option-menu layout and relabels its two entries for clients; each entry
     * dismisses the menu before acting.
     */
    private void showMenu(){
        OptionMenuBinding popupBinding=OptionMenuBinding.inflate(getLayoutInflater());
        AlertDialog alertDialog= UIHelpers.createAlertDialog(this, popupBinding.getRoot());
        popupBinding.tvEdit.setText(getString(R.string.edit_client));
        popupBinding.tvDelete.setText(getString(R.string.delete_client));
        alertDialog.show();
        popupBinding.tvEdit.setOnClickListener(v -> {
            alertDialog.dismiss();
            Intent editIntent = new Intent(this, ActivityAddClient.class);
            // The current client travels as JSON under "editData", and the edited copy comes back
            // in onActivityResult.
            editIntent.putExtra("editData",gson.toJson(client));
            startActivityForResult(editIntent,ActivityAddClient.UPDATE_CLIENT_CODE);

        });

        popupBinding.tvDelete.setOnClickListener(v -> {
            alertDialog.dismiss();
            showDeleteDialogue();

        });
    }

    private void showDeleteDialogue(){
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Reuses the transaction confirmation text, with "client" as the format argument.
        dialog.setMessage(getString(R.string.delete_transaction_confirm_msg,"client"));
        dialog.setPositiveButton("Yes", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            deleteClient();
        });
        dialog.setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog alertDialog=dialog.create();
        alertDialog.show();
    }

    /**
     * Soft-deletes the client by setting "deleted" to true on its Firestore document. Only on
     * success does it mark the local copy deleted and write it to Room, on a new thread so the
     * database write stays off the main thread. It then returns to the UI thread to close the
     * dialog and finish with the deleted client as the result. On failure it only closes the
     * dialog and shows a connection error, and the activity stays open.
     */
    private void deleteClient(){
        ProgressCustomBinding popupBinding=ProgressCustomBinding.inflate(getLayoutInflater());
        AlertDialog alertDialog=UIHelpers.createAlertDialog(this,popupBinding.getRoot());
        // Not cancelable, so the user cannot dismiss the progress dialog while the Firestore
        // update is pending.
        alertDialog.setCancelable(false);
        popupBinding.tv.setText(getString(R.string.deleting_transaction,"client"));
        alertDialog.show();
        FirebaseHelper.getClientsRef(db,mAuth.getCurrentUser().getUid())
                .document(client.getId()).update("deleted",true).addOnSuccessListener(unused -> new Thread(() -> {
                        client.setDeleted(true);
                        Client.updateClient(localDb,client);
                        // Dialogs, toasts, setResult and finish have to run on the main thread,
                        // not on the worker thread.
                        runOnUiThread(() -> {
                            alertDialog.dismiss();
                            Toasty.success(ClientDetailActivity.this,"Successfully deleted client!", Toast.LENGTH_LONG,true).show();
                            Intent intent=new Intent();
                            intent.putExtra("returnClient",gson.toJson(client));
                            intent.putExtra("isClientDeleted",true);
                            setResult(Activity.RESULT_OK,intent);
                            finish();
                        });
                }).start()).addOnFailureListener(e -> {
                    alertDialog.dismiss();
                Toasty.error(ClientDetailActivity.this,"Error : Please check your connection", Toast.LENGTH_LONG,true).show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==ActivityAddClient.UPDATE_CLIENT_CODE && resultCode==Activity.RESULT_OK){
            // Parses the edited client from the "returnClient" JSON that ActivityAddClient puts in
            // the result.
            Client returnClient=new Gson().fromJson(data.getStringExtra("returnClient"),Client.class);
            setClientDetail(returnClient);
            this.client=returnClient;
            // Marks the screen as changed, so pressing back returns the edited client to the
            // caller.
            isClientUpdated=true;
        }
    }

    @Override
    public void onBackPressed() {
        // After an edit, back returns RESULT_OK with the edited client; otherwise it falls through
        // to the default behaviour and sets no result.
        if(isClientUpdated){
            Intent intent=new Intent();
            intent.putExtra("returnClient",new Gson().toJson(client));
            intent.putExtra("isClientUpdated",isClientUpdated);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
        else super.onBackPressed();
    }
}
