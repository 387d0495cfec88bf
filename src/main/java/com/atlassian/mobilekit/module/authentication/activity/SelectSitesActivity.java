/*
 * Screen listing the sites of one account. It has a collapsing header with the account's avatar
 * and email, and a swipe-to-refresh list. Launch parameters (account id, navigation icon, whether
 * to update sites from the server) travel as intent extras written by createIntent and read back
 * by the presenter through getter methods. The presenter drives the screen through show and hide
 * calls for loading, placeholder, errors and account data. It receives taps, refreshes, back
 * presses and the error dialog's button. The toolbar title fades in only when the app bar is fully
 * collapsed, tracked with totalScrollRange and headerExpanded.
 */
package com.atlassian.mobilekit.module.authentication.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.atlassian.mobilekit.idcore.ui.LoginErrorDialogFragment;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.authentication.R;
import com.atlassian.mobilekit.module.authentication.activity.base.PresentableActivity;
import com.atlassian.mobilekit.module.authentication.adapter.SitesAdapter;
import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesMvpView;
import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesPresenter;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite;
import com.atlassian.mobilekit.module.authentication.utils.DrawableUtils;
import com.atlassian.mobilekit.module.authentication.utils.ViewUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * Allows the user to pick the site to use in the app.
 */
public class SelectSitesActivity extends PresentableActivity<SelectSitesMvpView, SelectSitesPresenter>
        implements SelectSitesMvpView, LoginErrorDialogFragment.Listener {
    /**
     * Saved-state key used to restore the refresh spinner after the activity is recreated.
     */
    private static final String EXTRAS_REFRESHING = "EXTRAS_REFRESHING";
    /**
     * Sentinel meaning the app bar's scroll range has not been read yet. onCreated resets the
     * field to it, and the first offset callback replaces it.
     */
    private static final int INVALID_SCROLL_RANGE = -1;

    static {
        // A static initializer runs once when the class loads, before any instance inflates its
        // layout. This call turns on AppCompat vector drawable loading from resources for the
        // whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private SwipeRefreshLayout swipeRefreshLayout;
    private SitesAdapter adapter;
    private ImageView sitesPlaceholderImage;
    private TextView sitesPlaceholderText1;
    private TextView sitesPlaceholderText2;
    private TextView emailView;
    private AvatarView userAvatarView;
    private TextView toolbarTitleView;
    /**
     * Cached app bar scroll range. It is read once, lazily, and reused for every later offset
     * callback.
     */
    private int totalScrollRange;
    /**
     * Set true when the bar reaches full collapse and the title fades in. Set false once a
     * fade-out has started, so each departure from the collapsed state starts only one fade-out
     * animation.
     */
    private boolean headerExpanded;

    @Override
    protected SelectSitesPresenter createPresenter(Bundle savedInstanceState) {
        return new SelectSitesPresenter();
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        super.onCreated(savedInstanceState);

        // The no-action-bar style is applied to the theme before setContentView, so the inflated
        // views resolve their attributes against it.
        getTheme().applyStyle(R.style.Auth_NoActionBar, true);
        setContentView(R.layout.auth_activity_sites);
        totalScrollRange = INVALID_SCROLL_RANGE;
        headerExpanded = true;
        initToolbar();
        initView();

        //if storing instance state, restore values
        if (savedInstanceState != null) {
            // Only the spinner state is restored here. The site list itself is not saved by this
            // class.
            if (savedInstanceState.getBoolean(EXTRAS_REFRESHING)) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records whether a refresh was in progress, for onCreated to read back after recreation.
        outState.putBoolean(EXTRAS_REFRESHING, swipeRefreshLayout.isRefreshing());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button goes to the same presenter call as the back key.
        if (item.getItemId() == android.R.id.home) {
            getPresenter().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected SelectSitesMvpView getMvpView() {
        return this;
    }

    @Override
    public void setAccountData(AuthAccountProfile accountProfile) {
        // The email fills both the header and the toolbar title. The title stays transparent until
        // the header collapses.
        emailView.setText(accountProfile.email);
        setSupportActionBarTitle(accountProfile.email);
        userAvatarView.setUserAvatar(accountProfile.pictureUrl);
    }

    @Override
    public void hideAccountData() {
        // Only the email view is hidden. The avatar and toolbar title are left as they are.
        emailView.setVisibility(View.GONE);
    }

    @Override
    public void setSites(List<AuthSite> sites) {
        adapter.setData(sites);
    }

    @Override
    public void showNavigationIconClose() {
        Drawable icon = DrawableUtils.getColoredDrawable(this, R.drawable.ic_close, Color.WHITE);
        ActionBar actionBar = getSupportActionBar();
        // The close icon is set only if an action bar is installed.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(icon);
        }
    }

    @Override
    public String getAccountIdFromExtras() {
        // The extra keys here must match those written by createIntent. A missing extra yields
        // null, 0 or false from these three getters.
        return getIntent().getStringExtra("EXTRAS_ACCOUNT_ID");
    }

    @Override
    public int getNavigationIconFromExtras() {
        return getIntent().getIntExtra("EXTRAS_NAVIGATION_ICON", 0);
    }

    @Override
    public boolean updateSitesFromServer() {
        return getIntent().getBooleanExtra("EXTRAS_UPDATE_SITES_FROM_SERVER", false);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showPlaceholder(String productName) {
        sitesPlaceholderImage.setVisibility(View.VISIBLE);

        // The product name is formatted into the placeholder string resource.
        sitesPlaceholderText1.setText(getString(R.string.auth_select_sites_no_teams, productName));
        sitesPlaceholderText1.setVisibility(View.VISIBLE);

        sitesPlaceholderText2.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePlaceholder() {
        sitesPlaceholderImage.setVisibility(View.GONE);
        sitesPlaceholderText1.setVisibility(View.GONE);
        sitesPlaceholderText2.setVisibility(View.GONE);
    }

    @Override
    public void showError(int messageResId) {
        // emailView only anchors the snackbar, which searches upward from it for a parent to show
        // in.
        Snackbar.make(emailView, messageResId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorDialog(int messageResId) {
        // Once the activity is finishing, no dialog is added.
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            LoginErrorDialogFragment dialogFragment =
                    (LoginErrorDialogFragment) fm.findFragmentByTag("LoginErrorDialogFragment");

            //remove any existing dialog so that only one is shown
            if (dialogFragment != null) {
                // commitAllowingStateLoss lets the transaction run even after state has been
                // saved, at the cost that the change may be lost if the activity is recreated.
                fm.beginTransaction().remove(dialogFragment).commitAllowingStateLoss();
            }

            DialogFragment newDialogFragment = new LoginErrorDialogFragment()
                    .setTitleRes(getString(R.string.auth_site_error))
                    .setMessageRes(getString(messageResId))
                    .setPositiveButtonTextRes(getString(R.string.auth_ok));
            // Not cancelable, so its single positive button is the only way to close it.
            newDialogFragment.setCancelable(false);

            // The tag used here is the one the lookup above searches for, which keeps at most one
            // such dialog attached.
            fm.beginTransaction().add(newDialogFragment, "LoginErrorDialogFragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void onPositiveErrorDialogButtonClicked(String tag) {
        // The tag argument is ignored, because this screen shows only one kind of error dialog.
        getPresenter().onPositiveErrorDialogButtonClicked();
    }

    @Override
    public void onUserDismissedDialog() {
        //not required - dialog is not cancellable by the user, as the only button click will close the dialog
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. In this class the activity finishes only in
        // closeScreen.
        getPresenter().onBackPressed();
    }

    @Override
    public void closeScreen(AuthSite setSite, int resultCode) {
        // The launching intent is returned as the result data, with the chosen site added under
        // "EXTRAS_SITE" when one is given.
        Intent intent = getIntent();

        if (setSite != null) {
            intent.putExtra("EXTRAS_SITE", setSite);
        }

        setResult(resultCode, intent);
        finish();
    }

    /**
     * Static factory for launching this screen. Its extra keys are the ones the getter methods
     * above read back.
     */
    public static Intent createIntent(Context context, String accountId, int navigationIcon, boolean updateSitesFromServer) {
        Intent intent = new Intent(context, SelectSitesActivity.class);
        intent.putExtra("EXTRAS_ACCOUNT_ID", accountId);
        intent.putExtra("EXTRAS_NAVIGATION_ICON", navigationIcon);
        intent.putExtra("EXTRAS_UPDATE_SITES_FROM_SERVER", updateSitesFromServer);
        return intent;
    }

    private void initView() {
        sitesPlaceholderImage = ViewUtils.findById(this, R.id.sitesPlaceholderImage);
        sitesPlaceholderText1 = ViewUtils.findById(this, R.id.sitesPlaceholderText1);
        sitesPlaceholderText2 = ViewUtils.findById(this, R.id.sitesPlaceholderText2);
        userAvatarView = ViewUtils.findById(this, R.id.user_avatar_iv);
        emailView = ViewUtils.findById(this, R.id.user_email_tv);

        // Each tapped site is handed straight to the presenter.
        adapter = new SitesAdapter(this, item -> getPresenter().onSiteSelected(item));

        RecyclerView recyclerView = ViewUtils.findById(this, R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, typedValue.resourceId names the resource that colorAccent
        // points to. That resource is loaded below as the spinner colour.
        this.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);

        swipeRefreshLayout = ViewUtils.findById(this, R.id.swipeRefresh);
        // A pull gesture only notifies the presenter. The spinner is stopped later through
        // hideLoading.
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().onPullToRefresh());
        swipeRefreshLayout.setColorSchemeColors(
                ResourcesCompat.getColor(getResources(), typedValue.resourceId, getTheme()));

        AppBarLayout appBarLayout = this.findViewById(R.id.appBarLayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is read on the first callback and then reused.
                if (totalScrollRange == INVALID_SCROLL_RANGE) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }

                // verticalOffset is 0 when the bar is fully expanded and minus the scroll range
                // when it is fully collapsed. For example, with a range of 300 an offset of -300
                // sums to 0 and the title fades in. An offset of -120 sums to 180 and starts a
                // fade-out if the flag is still set.
                if (totalScrollRange + verticalOffset == 0) {
                    //fully collapsed
                    toolbarTitleView.animate().alpha(1).setDuration(100);
                    headerExpanded = true;
                } else if (headerExpanded) {
                    //expanding or collapsing
                    toolbarTitleView.animate().alpha(0).setDuration(100);
                    headerExpanded = false;
                }
            }
        });
    }

    private TextView findToolbarTitleView(Toolbar toolbar) {
        // Returns the first TextView child of the toolbar, taken as its title view, or null if the
        // toolbar has none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);

            if (child instanceof TextView) {
                return (TextView) child;
            }
        }

        return null;
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This runs after setSupportActionBar, so the title view is looked up once the toolbar is
        // installed as the action bar.
        toolbarTitleView = findToolbarTitleView(toolbar);
        // The title starts fully transparent, so it appears only when the offset listener fades it
        // in at full collapse.
        toolbarTitleView.setAlpha(0);
    }
}
