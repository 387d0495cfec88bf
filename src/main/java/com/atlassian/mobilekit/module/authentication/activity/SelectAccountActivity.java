/*
 * Screen listing the user's accounts that returns the chosen one to whoever started it. It acts as
 * a passive view: the toolbar close button, the back key, the add button and list taps are all
 * forwarded to the presenter. The presenter pushes data back through setAccounts and ends the
 * screen through closeScreen. onCreated sets the content view before initToolbar and initView
 * because both look up views in that layout. setAccounts relies on the adapter that initView
 * creates.
 */
package com.atlassian.mobilekit.module.authentication.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.authentication.R;
import com.atlassian.mobilekit.module.authentication.activity.base.PresentableActivity;
import com.atlassian.mobilekit.module.authentication.adapter.AccountsAdapter;
import com.atlassian.mobilekit.module.authentication.presenter.SelectAccountMvpView;
import com.atlassian.mobilekit.module.authentication.presenter.SelectAccountPresenter;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile;
import com.atlassian.mobilekit.module.authentication.utils.DrawableUtils;
import com.atlassian.mobilekit.module.authentication.utils.ViewUtils;

import java.util.List;

/**
 * Allows the user to pick an account to use in the app.
 */
public class SelectAccountActivity extends PresentableActivity<SelectAccountMvpView, SelectAccountPresenter>
        implements SelectAccountMvpView {

    /**
     * Intent extra indicating the account was selected, extra value is the selected account
     */
    public static final String EXTRAS_PROFILE = "EXTRAS_PROFILE";

    /**
     * Result code indicating the 'go back' button was pressed
     */
    public static final int RESULT_BACK = 10;

    /**
     * Created in initView and filled by setAccounts. It is null until onCreated has run.
     */
    private AccountsAdapter adapter;

    @Override
    protected SelectAccountPresenter createPresenter(Bundle savedInstanceState) {
        return new SelectAccountPresenter();
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        super.onCreated(savedInstanceState);

        setContentView(R.layout.auth_activity_accounts);
        initToolbar();
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.auth_select_account, menu);
        // The plus icon is tinted white at runtime and replaces the icon the add item got from the
        // menu resource.
        Drawable icon = DrawableUtils.getColoredDrawable(this, R.drawable.auth_ic_plus, Color.WHITE);
        menu.findItem(R.id.add).setIcon(icon);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button, which shows a close icon, goes to the same presenter call as the system
        // back key, so both ways out share one path.
        if (item.getItemId() == android.R.id.home) {
            getPresenter().onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.add) {
            getPresenter().onAddAccountClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity does not finish here. In this class
        // it finishes only in closeScreen.
        getPresenter().onBackPressed();
    }

    @Override
    public void setAccounts(List<AuthAccountProfile> accounts) {
        adapter.setData(accounts);
    }

    @Override
    public void closeScreen(AuthAccountProfile accountProfile, int resultCode) {
        // The launching intent is reused as the result data, so any extras it arrived with are
        // returned as well.
        Intent intent = getIntent();

        // With a null profile the result carries only the intent's existing extras and the given
        // result code.
        if (accountProfile != null) {
            intent.putExtra(EXTRAS_PROFILE, accountProfile);
        }

        setResult(resultCode, intent);
        finish();
    }

    @Override
    protected SelectAccountMvpView getMvpView() {
        return this;
    }

    private void initView() {
        // Each tapped list item is handed straight to the presenter.
        adapter = new AccountsAdapter(this, item -> getPresenter().onAccountSelected(item));

        RecyclerView recyclerView = ViewUtils.findById(this, R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    private void initToolbar() {
        // The close icon is tinted white for use as the up indicator.
        Drawable drawable = DrawableUtils.getColoredDrawable(this, R.drawable.ic_close, Color.WHITE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
    }
}
