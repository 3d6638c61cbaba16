/*
 * Lists clients in a RecyclerView, with a second line built from company and address and a
 * one-letter logo. Each row tap either returns the client to the caller or opens its detail
 * screen, depending on selectionMode. The holder's listeners read the adapter's clients list,
 * activity and selectionMode when the tap happens. setActivity must be called before row taps do
 * anything, but the call button only needs the constructor's context. updateClients copies the
 * given clients into the adapter's own list and redraws every row.
 */
package com.pelnovel.stockmanager.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.ClientItemLayoutBinding;
import com.pelnovel.stockmanager.model.Client;
import com.pelnovel.stockmanager.view.activity.ClientDetailActivity;
import com.pelnovel.stockmanager.view.activity.ClientListActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ClientAdapter extends RecyclerView.Adapter<ClientAdapter.VH> {

    private final Context context;
    /**
     * This stays null until setActivity is called, and row taps are ignored until then.
     */
    private ClientListActivity activity;
    private final List<Client> clients;
    /**
     * Read when a row is tapped: true returns the client to the caller, false opens its detail
     * screen.
     */
    private boolean selectionMode;

    public ClientAdapter(Context context) {
        this.context = context;
        clients = new ArrayList<>();
    }

    public void setActivity(ClientListActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ClientItemLayoutBinding binding = ClientItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ClientItemLayoutBinding binding = holder.binding;
        Client client = clients.get(position);
        binding.tvName.setText(client.getName());
        // With both fields empty the line is hidden. With one empty, only the other is shown. With
        // both present, e.g. company "Shop" and address "Main Road", they are joined as "Shop", a
        // space, the circle_symbol string, a space, "Main Road". The line is made visible again in
        // the other branches because a recycled holder may have hidden it.
        if (TextUtils.isEmpty(client.getCompanyName()) && TextUtils.isEmpty(client.getAddress())) {
            binding.tvCompanyName.setVisibility(View.GONE);
        } else {
            String details;
            if (TextUtils.isEmpty(client.getCompanyName())) {
                details = client.getAddress();
            } else if (TextUtils.isEmpty(client.getAddress())) {
                details = client.getCompanyName();
            } else {
                details = client.getCompanyName() + " " + context.getString(R.string.circle_symbol) + " " + client.getAddress();
            }
            binding.tvCompanyName.setText(details);
            binding.tvCompanyName.setVisibility(View.VISIBLE);
        }
        // The logo is the name's first character in upper case, e.g. "delta" gives "D", so the
        // name must be non-empty.
        binding.tvClientLogo.setText(client.getName().substring(0, 1).toUpperCase());
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    /**
     * The list is final, so items are copied into it; later changes to the caller's list do not
     * affect the rows.
     */
    public void updateClients(List<Client> clients) {
        this.clients.clear();
        this.clients.addAll(clients);
        notifyDataSetChanged();
    }

    /**
     * No redraw is needed, since only the click listener reads this flag, and it reads it at tap
     * time.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public class VH extends RecyclerView.ViewHolder {

        private ClientItemLayoutBinding binding;

        public VH(ClientItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.layoutClient.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                // Unknown while the row is being removed or layout is pending; indexing would throw.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (activity == null) {
                    return;
                }
                Client client = clients.get(pos);
                if (selectionMode) {
                    Intent intent = new Intent();
                    // The whole client is serialized with Gson under the "client" extra, so the
                    // activity that asked for a result can rebuild it.
                    intent.putExtra("client", new Gson().toJson(client));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    // Only the client id is passed. The detail screen is started for a result with
                    // request code CLIENT_DETAIL, so the list activity gets a result back when it
                    // closes.
                    Intent detailsIntent = new Intent(context, ClientDetailActivity.class);
                    detailsIntent.putExtra(ClientDetailActivity.CLIENT_ID_KEY, client.getId());
                    activity.startActivityForResult(detailsIntent, ClientDetailActivity.CLIENT_DETAIL);
                }

            });
            binding.ivCall.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Client client = clients.get(pos);
                // A null or empty number stops here with an error toast instead of opening the
                // dialer with no number.
                if (TextUtils.isEmpty(client.getPhoneNumber())) {
                    Toasty.error(context, "No number found", Toast.LENGTH_SHORT, true).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + client.getPhoneNumber()));
                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
                // Context that is not an Activity, and this context may be any Context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });
        }
    }
}
