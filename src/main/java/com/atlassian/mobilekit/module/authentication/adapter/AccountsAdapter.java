/*
 * Shows account profiles in a RecyclerView and reports a tap on a row to a Listener with that
 * row's profile. setData replaces the held list and redraws every row; each row is an
 * AccountProfileView filled with the profile's name, email and picture URL.
 */
package com.atlassian.mobilekit.module.authentication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.authentication.R;
import com.atlassian.mobilekit.module.authentication.account.ui.view.AccountProfileView;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;

import java.util.ArrayList;
import java.util.List;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.ViewHolder> {

    /**
     * The adapter's own list: setData copies entries in, so later changes to the caller's list do
     * not show until setData is called again.
     */
    private final List<AuthAccountProfile> profiles;
    private final LayoutInflater layoutInflater;
    private final Listener listener;

    public AccountsAdapter(Context context, Listener listener) {
        layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
        profiles = new ArrayList<>();
    }

    public void setData(List<AuthAccountProfile> profiles) {
        this.profiles.clear();
        this.profiles.addAll(profiles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the root view of auth_account_item to be an AccountProfileView.
        final AccountProfileView view = (AccountProfileView) layoutInflater.inflate(R.layout.auth_account_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        initClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AuthAccountProfile profile = profiles.get(position);
        holder.view.setUserName(profile.name);
        holder.view.setUserEmail(profile.email);
        holder.view.setUserImage(profile.pictureUrl);
    }

    /**
     * Installed once per holder. The position is read at click time so that a recycled holder
     * reports its current profile, and NO_POSITION, meaning the row was removed or is not yet laid
     * out, is ignored.
     */
    private void initClickListener(final ViewHolder holder) {
        holder.itemView.setOnClickListener(__ -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClicked(profiles.get(position));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private AccountProfileView view;

        ViewHolder(AccountProfileView view) {
            super(view);
            this.view = view;
        }
    }

    public interface Listener {
        void onItemClicked(AuthAccountProfile account);
    }
}
