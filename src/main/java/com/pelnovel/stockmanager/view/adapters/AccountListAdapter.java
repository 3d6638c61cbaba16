/*
 * Shows the account list in a RecyclerView, highlighting the row whose name matches the active
 * account, and passes row taps back to MainActivity to select or delete an account. The holder's
 * click listeners read the adapter's accounts list and activeAccountName when the tap happens, not
 * when the row is bound. So a change made through updateAccounts or setActiveAccount applies to
 * the next tap, and its notifyDataSetChanged call also redraws every row. Deletion is refused with
 * an error toast when the list holds only one account.
 */
package com.pelnovel.stockmanager.view.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.AccountItemBinding;
import com.pelnovel.stockmanager.model.Account;
import com.pelnovel.stockmanager.view.activity.MainActivity;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {

    /**
     * The list is not copied, and the listeners index this same list, so the positions from
     * getAdapterPosition must match its contents.
     */
    private List<Account> accounts;
    private MainActivity mainActivity;
    /**
     * Null means no account is highlighted: rows are bound without the active or inactive styling,
     * and a tap on any row selects that account.
     */
    private String activeAccountName;
    private LayoutInflater inflater;

    public AccountListAdapter(List<Account> accounts, MainActivity mainActivity, String activeAccountName) {
        this.accounts = accounts;
        this.mainActivity = mainActivity;
        this.activeAccountName = activeAccountName;
        this.inflater = LayoutInflater.from(mainActivity);
    }

    class AccountViewHolder extends RecyclerView.ViewHolder {

        AccountItemBinding binding;

        AccountViewHolder(AccountItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Tapping the account that is already active only shows an info toast. Any other
            // account, or any account when no active name is set, is passed by name to
            // MainActivity.selectAccount.
            binding.layoutAccount.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if (activeAccountName != null) {
                    if (!activeAccountName.equals(accounts.get(position).getName()))
                        mainActivity.selectAccount(accounts.get(position).getName());
                    else
                        Toasty.info(mainActivity, "Account already active!", Toast.LENGTH_SHORT, true).show();
                } else
                    mainActivity.selectAccount(accounts.get(position).getName());
            });

            binding.ivDelete.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // A one-account list cannot be emptied from here; otherwise the Account and its
                // adapter position are handed to MainActivity.deleteAccount.
                if (accounts.size() > 1) {
                    mainActivity.deleteAccount(accounts.get(position), position);
                } else {
                    Toasty.error(mainActivity, "Error : Cannot delete the only available account", Toast.LENGTH_LONG, true).show();
                }
            });

        }
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AccountItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.account_item, parent, false);
        return new AccountViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
        AccountItemBinding binding = holder.binding;
        String accountName = accounts.get(position).getName();
        binding.tvAccount.setText(accountName);
        // The logo is the first character of the name as stored, without a case change, so a
        // non-empty name is required.
        binding.tvAccountLogo.setText(accountName.substring(0, 1));
        if (activeAccountName != null) {
            // Inactive rows get black name text and the acc_bg logo; the active row gets
            // colorPrimaryTrans text and a white logo on acc_active_bg. Both branches set all
            // three properties because holders are recycled between rows.
            if (!activeAccountName.equals(accountName)) {
                binding.tvAccount.setTextColor(ContextCompat.getColor(mainActivity, android.R.color.black));
                binding.tvAccountLogo.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorPrimary));
                binding.tvAccountLogo.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.acc_bg));
            } else {
                binding.tvAccount.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorPrimaryTrans));
                binding.tvAccountLogo.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorWhite));
                binding.tvAccountLogo.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.acc_active_bg));
            }
        }
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    /**
     * Every row is redrawn because both the old and the new active rows change styling.
     */
    public void setActiveAccount(String activeAccount) {
        this.activeAccountName = activeAccount;
        notifyDataSetChanged();
    }

    /**
     * The reference is replaced rather than copied, so the caller's list becomes the one the
     * listeners index.
     */
    public void updateAccounts(List<Account> accounts) {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

}
