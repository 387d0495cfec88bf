/*
 * Shows one onboarding page with an image and a title from an OnBoardingFrame. newInstance puts
 * the frame into the arguments as a Parcelable, so the frame is restored when the fragment is
 * recreated. onCreateView inflates the layout, binds the two views, then applies the frame.
 */
package com.atlassian.mobilekit.module.authentication.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.atlassian.mobilekit.module.authentication.OnBoardingFrame;
import com.atlassian.mobilekit.module.authentication.R;

public class ValuePropositionFrameFragment extends Fragment {

    public static ValuePropositionFrameFragment newInstance(OnBoardingFrame frame) {
        ValuePropositionFrameFragment fragment = new ValuePropositionFrameFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_FRAME, frame);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Argument key that both newInstance and onCreateView use for the frame.
     */
    private static final String KEY_FRAME = "KEY_FRAME";

    private ImageView frameImage;
    private TextView title;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_* attributes are not resolved against the
        // container.
        View rootView = inflater.inflate(R.layout.auth_value_proposition_frame, null);
        loadViews(rootView);
        // loadViews must run before setFrame, because setFrame writes into the views it binds.
        OnBoardingFrame frame = getArguments().getParcelable(KEY_FRAME);
        setFrame(frame);
        return rootView;
    }

    private void loadViews(View rootView) {
        frameImage = rootView.findViewById(R.id.value_prop_image);
        title = rootView.findViewById(R.id.value_prop_title);
    }

    private void setFrame(OnBoardingFrame frame) {
        // The frame image value is used as a drawable resource id.
        frameImage.setImageResource(frame.getFrameImage());
        title.setText(frame.getTitle());
    }
}
