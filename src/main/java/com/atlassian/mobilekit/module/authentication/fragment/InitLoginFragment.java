/*
 * Builds the first screen of the login flow. It inflates a single-screen or dual-screen layout
 * depending on its argument and sends login, sign-up and environment taps to the host activity.
 * The host must implement InitLoginFragmentParent, because getParent casts getActivity() without a
 * check. The host also supplies the product logo and the onboarding frames, which appear as pages
 * in a ViewPager. The host drives later changes through showLoginButtonProgress,
 * setEnvIconVisibility and updateSignUpFlag. The env icon and sign-up flags are written back into
 * the arguments Bundle, so loadViews applies them again when the view is recreated.
 */
package com.atlassian.mobilekit.module.authentication.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.atlassian.mobilekit.androidextensions.ViewExtensionsKt;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame;
import com.atlassian.mobilekit.module.authentication.R;
import com.atlassian.mobilekit.module.authentication.account.util.StringUtils;
import com.itsronald.widget.ViewPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class InitLoginFragment extends Fragment implements View.OnClickListener {

    /**
     * The logo starts 400 px below its place on the Y axis and slides up to a translation of 0.
     */
    private static final float ANIMATION_DIST_FROM = 400f;
    private static final float ANIMATION_DIST_TO = 0f;
    private static final float ANIMATION_APLHA_TO = 1F;
    /**
     * Both the logo animation and the content fade take 1000 ms; the button fade takes only 40 ms.
     */
    private static final long ANIMATION_CONTENT_DURATION = 1000;
    private static final long ANIMATION_BUTTON_DURATION = 40;

    public static final String TAG = "InitLoginFragment";
    public static final String LOGIN_CLICKED = "LOGIN_CLICKED";
    private static final String USER_NOTICE_LINK = "https://www.atlassian.com/legal/user-notice/mobile";
    private static final String PRIVACY_POLICY_LINK = "https://www.atlassian.com/legal/privacy-policy/mobile";

    /**
     * newInstance never sets KEY_SHOW_ENV_OPTIONS or KEY_SHOW_SIGNUP. They are written into the
     * arguments later, and both read as false until then.
     */
    private static final String KEY_SHOW_ENV_OPTIONS = "KEY_SHOW_ENV_OPTIONS";
    private static final String KEY_IS_DUAL_SCREEN = "KEY_IS_DUAL_SCREEN";
    private static final String KEY_SHOW_SIGNUP = "KEY_SHOW_SIGNUP";
    private static final String KEY_SHOW_BUTTONS = "KEY_SHOW_BUTTONS";

    /**
     * Only the layout choice is set here, so the env icon and the sign-up row start hidden.
     */
    public static InitLoginFragment newInstance(Boolean isDualScreen) {
        InitLoginFragment fragment = new InitLoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_DUAL_SCREEN, isDualScreen);
        fragment.setArguments(args);
        return fragment;
    }

    private View buttonContainer;
    private View signupContainer;
    private View valuePropositionContainer;
    private TextView signUpTv;
    private ImageView changeEnvironmentIv;
    private ImageView productLogo;
    private Button loginButton;
    private TextView legalTv;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        int layoutId;
        Bundle args = getArguments();
        // If there are no arguments, the single-screen layout is used.
        boolean isDualScreen = args != null ? args.getBoolean(KEY_IS_DUAL_SCREEN, false) : false;
        if (isDualScreen) {
            layoutId = R.layout.auth_fragment_init_login_dual_screen;
        } else {
            layoutId = R.layout.auth_fragment_init_login;
        }
        // The root is inflated with no parent, so the layout_* attributes of the root are not
        // resolved against the container.
        View rootView = inflater.inflate(layoutId, null);
        loadViews(rootView, savedInstanceState);
        return rootView;
    }

    /**
     * Before the view exists, changeEnvironmentIv is null, so the call does nothing and the flag
     * is not stored. Once stored, the flag survives recreation through loadViews.
     */
    public void setEnvIconVisibility(boolean visible) {
        if (changeEnvironmentIv != null) {
            changeEnvironmentIv.setVisibility(visible? View.VISIBLE: View.GONE);
            getArguments().putBoolean(KEY_SHOW_ENV_OPTIONS, visible);
        }
    }

    /**
     * This method assumes the layout holds every view it binds without a null check (login,
     * sign-up, env icon, containers, legal text). The pager and the indicator may be missing.
     */
    private void loadViews(View rootView, Bundle savedInstanceState) {
        signUpTv = rootView.findViewById(R.id.signup_tv);
        loginButton = rootView.findViewById(R.id.login_btn);
        changeEnvironmentIv = rootView.findViewById(R.id.img_env);
        buttonContainer = rootView.findViewById(R.id.button_container);
        signupContainer = rootView.findViewById(R.id.singup_container);
        valuePropositionContainer = rootView.findViewById(R.id.value_proposition_container);
        legalTv = rootView.findViewById(R.id.legal_text);
        ViewPagerIndicator indicator = rootView.findViewById(R.id.view_pager_indicator);

        loginButton.setOnClickListener(this);
        signUpTv.setOnClickListener(this);
        changeEnvironmentIv.setOnClickListener(this);
        // The icon shows only if setEnvIconVisibility(true) stored the flag earlier.
        changeEnvironmentIv.setVisibility(getArguments().getBoolean(KEY_SHOW_ENV_OPTIONS, false)? View.VISIBLE: View.GONE);

        // INVISIBLE, not GONE, so the sign-up row keeps its space in the layout when hidden.
        signupContainer.setVisibility(getArguments().getBoolean(KEY_SHOW_SIGNUP)? View.VISIBLE: View.INVISIBLE);

        List<OnBoardingFrame> frames = getOnBoardingFrames();

        productLogo = rootView.findViewById(R.id.logo_iv);
        // If the logo resource is missing, the failure is logged and frames is set to null, so the
        // pager below gets no adapter and no pages are shown.
        try {
            productLogo.setImageResource(getProductLogo());
        } catch (Resources.NotFoundException e) {
            logProductLogoResourceNotFoundAsNonFatal(getActivity(), e);
            frames = null;
        }
        // A null or empty list of frames also leaves the pager without an adapter.
        if (frames != null && !frames.isEmpty()) {
            ViewPager viewPager = rootView.findViewById(R.id.value_prop_frame_pager);
            if (viewPager != null) {
                viewPager.setAdapter(new ValuePropPagerAdapter(getChildFragmentManager(), frames));
            }

            // in case of one page only we hide the paging dots
            if (frames.size() == 1) {
                if (indicator != null) {
                    indicator.setDotRadius(0);
                }
            }
        }

        // The entry animations run only on first creation. After a recreation such as a rotation,
        // the views appear in their final state.
        if (savedInstanceState == null) {
            animateButtonsIn();
        }

        if (savedInstanceState == null) {
            // Runs animateContentIn just before the view is first drawn, once the layout has been
            // measured.
            ViewExtensionsKt.onPreDraw(rootView, true, () -> animateContentIn());
        }

        // Must run after legalTv is bound above.
        setupLegalLinks();
    }

    /**
     * While in progress, the button is activated and disabled and its label is cleared so the
     * background animation is visible. Passing false restores the label and makes the button
     * usable again.
     */
    public void showLoginButtonProgress(final boolean show) {
        loginButton.setActivated(show);
        loginButton.setEnabled(!show);
        if (show) {
            loginButton.setText("");
        } else {
            loginButton.setText(R.string.auth_log_in);
        }

        if (show) {
            this.startLoginBackgroundAnimation();
        }
    }

    /**
     * Walks a fixed drawable nesting: Inset, then layer 0 of the Ripple, then the current state of
     * the StateList, then layer 1 of that Layer, and starts that layer if it is Animatable. At any
     * level where the shape does not match, the method returns without an error.
     */
    private void startLoginBackgroundAnimation() {
        Drawable background = loginButton.getBackground();
        Drawable currentBackground = background.getCurrent();
        if (!(currentBackground instanceof InsetDrawable)) {
            return;
        }
        currentBackground = ((InsetDrawable) currentBackground).getDrawable();

        if (!(currentBackground instanceof RippleDrawable)) {
            return;
        }
        try {
            // getDrawable(index) throws when the layer does not exist, and that case is treated
            // the same as a mismatch.
            currentBackground = ((RippleDrawable) currentBackground).getDrawable(0);
        } catch (IndexOutOfBoundsException err) {
            return;
        }

        if (!(currentBackground instanceof StateListDrawable)) {
            return;
        }
        // The current state drawable follows the activated and enabled state that
        // showLoginButtonProgress sets just before this call.
        background = currentBackground.getCurrent();

        if (!(background instanceof LayerDrawable)) {
            return;
        }
        try {
            background = ((LayerDrawable) background).getDrawable(1);
        } catch (IndexOutOfBoundsException err) {
            return;
        }

        if (background instanceof Animatable) {
            ((Animatable) background).start();
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void setupLegalLinks() {
        final String USER_NOTICE_HIGHLIGHTED_TEXT = getString(R.string.auth_user_notice);
        final String PRIVACY_POLICY_HIGHLIGHTED_TEXT = getString(R.string.auth_privacy_policy);
        // The template must contain both phrases word for word. Each span is placed at the first
        // match found by indexOf; for example, a phrase starting at index 10 with 11 characters
        // gets the span 10 to 21, end exclusive. If a phrase is missing, indexOf gives -1 and
        // setSpan rejects the range.
        final String TERMS_TEXT = getString(R.string.auth_login_legal_text, USER_NOTICE_HIGHLIGHTED_TEXT, PRIVACY_POLICY_HIGHLIGHTED_TEXT);
        final Spannable spannableTermsText = SpannableString.valueOf(TERMS_TEXT);

        spannableTermsText.setSpan(new URLSpan(USER_NOTICE_LINK),
                TERMS_TEXT.indexOf(USER_NOTICE_HIGHLIGHTED_TEXT),
                TERMS_TEXT.indexOf(USER_NOTICE_HIGHLIGHTED_TEXT) + USER_NOTICE_HIGHLIGHTED_TEXT.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableTermsText.setSpan(new URLSpan(PRIVACY_POLICY_LINK),
                TERMS_TEXT.indexOf(PRIVACY_POLICY_HIGHLIGHTED_TEXT),
                TERMS_TEXT.indexOf(PRIVACY_POLICY_HIGHLIGHTED_TEXT) + PRIVACY_POLICY_HIGHLIGHTED_TEXT.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the URLSpans would still look like links but taps would not
        // open them.
        legalTv.setMovementMethod(LinkMovementMethod.getInstance());
        legalTv.setText(spannableTermsText);
    }

    /**
     * Stores the flag so that loadViews applies it again after recreation. The view must already
     * be created, because signupContainer is used directly.
     */
    public void updateSignUpFlag(boolean showSignUp) {
        getArguments().putBoolean(KEY_SHOW_SIGNUP, showSignUp);
        signupContainer.setVisibility(showSignUp? View.VISIBLE: View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Sends each click to its handler by view id; clicks from other views are ignored.
        if (v.getId() == R.id.login_btn) {
            onLoginClicked();
        } else if (v.getId() == R.id.img_env) {
            onEnvIconClicked();
        } else if (v.getId() == R.id.signup_tv) {
            onSignUpClicked();
        }
    }

    /**
     * Each click handler only forwards to the host activity.
     */
    private void onSignUpClicked() {
        getParent().onSignUpClicked();
    }

    private void onLoginClicked() {
        getParent().onLoginClicked();
    }

    private void onEnvIconClicked() {
        getParent().onEnvIconClicked();
    }

    /**
     * Creates a new page fragment for each position on demand. It holds the same frames list the
     * host returned, not a copy.
     */
    private class ValuePropPagerAdapter extends FragmentStatePagerAdapter {

        private final List<OnBoardingFrame> frames;

        private ValuePropPagerAdapter(FragmentManager fm, List<OnBoardingFrame> frames) {
            super(fm);
            this.frames = frames;
        }

        @Override
        public Fragment getItem(int i) {
            // The frame is passed into the page's arguments so the page can restore it on its own.
            return ValuePropositionFrameFragment.newInstance(frames.get(i));
        }

        @Override
        public int getCount() {
            return frames.size();
        }
    }

    private int getProductLogo() {
        return getParent().getProductLogo();
    }

    private List<OnBoardingFrame> getOnBoardingFrames() {
        return getParent().getOnBoardingFrames();
    }

    /**
     * Throws ClassCastException if the host does not implement the interface, and returns null
     * while the fragment is detached.
     */
    private InitLoginFragmentParent getParent() {
        return ((InitLoginFragmentParent) getActivity());
    }

    /**
     * The logo slides up and fades in while the value-proposition container fades in over the same
     * 1000 ms. The container may be missing from the layout.
     */
    private void animateContentIn() {
        animateUp(productLogo);
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0F, 1F);
        fadeInAnimation.setDuration(ANIMATION_CONTENT_DURATION);

        if (valuePropositionContainer != null) {
            valuePropositionContainer.startAnimation(fadeInAnimation);
        }
    }

    /**
     * Fades in the container holding the log in and sign up buttons.
     */
    private void animateButtonsIn() {
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0F, 1F);
        fadeInAnimation.setDuration(ANIMATION_BUTTON_DURATION);
        buttonContainer.startAnimation(fadeInAnimation);
    }

    /**
     * Alpha is set to 0 first, so the view does not flash at full opacity before the animator
     * starts.
     */
    private void animateUp(final View view) {
        view.setAlpha(0);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator dist = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, ANIMATION_DIST_FROM, ANIMATION_DIST_TO);
        // Only an end value is given, so the animator starts from the current alpha of 0 and ends
        // at 1.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, ANIMATION_APLHA_TO);
        set.playTogether(dist, alpha);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(ANIMATION_CONTENT_DURATION);
        set.start();
    }

    /**
     * Adds the installer package and split names to the report. A null installer, or null or empty
     * splits, is shown as "None", and splits {"a","b"} become "a,b". A NameNotFoundException while
     * reading them is logged as an error instead.
     */
    private void logProductLogoResourceNotFoundAsNonFatal(Context context, Exception exception) {
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();

            String installerPackageName = packageManager.getInstallerPackageName(packageName);
            String[] splitNames = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).splitNames;

            String errorMessage = "Failed to load product logo. Installer: %s SplitNames: %s";
            String formattedErrorMessage = String.format(errorMessage,
                    installerPackageName == null ? "None" : installerPackageName,
                    splitNames == null || splitNames.length == 0 ? "None" : StringUtils.join(",", Arrays.asList(splitNames)));

            Sawyer.safe.wtf(TAG, exception, formattedErrorMessage);
        } catch (PackageManager.NameNotFoundException error) {
            Sawyer.safe.e(TAG, error, "Error logging product logo non-fatal");
        }
    }

    /**
     * The host activity's contract: it handles the three click events and supplies the logo and
     * the frames.
     */
    public interface InitLoginFragmentParent {

        void onLoginClicked();

        void onSignUpClicked();

        void onEnvIconClicked();

        /**
         * Returns a drawable resource id, which is passed to setImageResource.
         */
        int getProductLogo();

        List<OnBoardingFrame> getOnBoardingFrames();
    }
}
