/*
 * Shows sites in a RecyclerView as a header row followed by one row per site, and reports a tap on
 * a site row to a Listener. setData rebuilds a single mixed list of ViewModel items. Each item's
 * class decides its view type, and that type picks the layout and holder that are created and how
 * the row is bound. Site rows show the display name and an avatar, with a group icon used when the
 * site has no icon URL.
 */
package com.atlassian.mobilekit.module.authentication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.authentication.R;
import com.atlassian.mobilekit.module.authentication.account.ui.view.model.Title;
import com.atlassian.mobilekit.module.authentication.account.ui.view.model.ViewModel;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;
import com.atlassian.mobilekit.module.authentication.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_SITE = 1;

    private final LayoutInflater layoutInflater;
    private final Context context;
    private final Listener listener;

    /**
     * Mixed list: a Title at index 0 followed by AuthSite entries, or empty.
     */
    private final List<ViewModel> data;

    public SitesAdapter(Context context, Listener listener) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        data = new ArrayList<>();
    }

    public void setData(List<AuthSite> authSiteList) {
        data.clear();
        // No sites means no header either. Example: three sites give four items, with the title at
        // position 0 and the sites at 1 to 3, so a site's adapter position is its index in the
        // input list plus one.
        if (!authSiteList.isEmpty()) {
            data.add(new Title(context.getString(R.string.auth_select_your_sites)));
            data.addAll(authSiteList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the item's class, and TYPE_TITLE and TYPE_SITE in turn select the
        // holder class in onCreateViewHolder and the casts in onBindViewHolder.
        ViewModel viewModel = data.get(position);
        if (viewModel instanceof Title) {
            return TYPE_TITLE;
        } else if (viewModel instanceof AuthSite) {
            return TYPE_SITE;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View view = layoutInflater.inflate(R.layout.auth_sites_item_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_SITE) {
            View view = layoutInflater.inflate(R.layout.auth_sites_item, parent, false);
            SiteViewHolder holder = new SiteViewHolder(view);
            initClickListener(holder);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on onCreateViewHolder having built the holder class that matches
        // this same view type.
        int type = getItemViewType(position);
        if (type == TYPE_TITLE) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            Title title = (Title) data.get(position);
            initTitleItem(titleHolder, title);
        } else if (type == TYPE_SITE) {
            SiteViewHolder siteHolder = (SiteViewHolder) holder;
            AuthSite authSite = (AuthSite) data.get(position);
            initSiteItem(siteHolder, authSite);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        TitleViewHolder(View view) {
            super(view);
            titleView = (TextView) ViewUtils.findById(view, R.id.title_tv);
        }
    }

    class SiteViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        AvatarView image;

        SiteViewHolder(View view) {
            super(view);
            title = (TextView) ViewUtils.findById(view, R.id.site_title_tv);
            image = (AvatarView) ViewUtils.findById(view, R.id.site_image_iv);
        }
    }

    public interface Listener {
        void onItemClicked(AuthSite authSite);
    }

    private void initTitleItem(TitleViewHolder holder, Title title) {
        holder.titleView.setText(title.text);
    }

    private void initSiteItem(SiteViewHolder holder, final AuthSite authSite) {
        holder.title.setText(authSite.getDisplayName());
        // Without an icon URL, the fixed group-circle drawable is shown; otherwise the URL is
        // loaded with that same drawable passed alongside it.
        if (authSite.iconUrl == null) {
            holder.image.setUserAvatarResource(R.drawable.auth_ic_group_circle);
        } else {
            holder.image.setUserAvatar(authSite.iconUrl, R.drawable.auth_ic_group_circle);
        }
        // Binds the tap to the site that occupied this position when the row was bound.
        holder.itemView.setOnClickListener(view -> listener.onItemClicked(authSite));
    }

    private void initClickListener(final SiteViewHolder holder) {
        // Resolves the tapped row from its current adapter position, skipping NO_POSITION and any
        // row that is not an AuthSite, such as the title.
        holder.itemView.setOnClickListener(__ -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ViewModel viewModel = data.get(position);
                if (viewModel instanceof AuthSite) {
                    AuthSite authSite = (AuthSite) viewModel;
                    listener.onItemClicked(authSite);
                }
            }
        });
    }
}
