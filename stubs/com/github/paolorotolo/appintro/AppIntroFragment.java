/*
 * Stand-in for the AppIntro library's AppIntroFragment: one intro slide showing a SliderPage's
 * title, picture and description on its background colour.
 */
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.model.SliderPage;

public class AppIntroFragment extends Fragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_DESC = "desc";
    private static final String ARG_DRAWABLE = "drawable";
    private static final String ARG_BG_COLOR = "bg_color";

    public static AppIntroFragment newInstance(SliderPage sliderPage) {
        AppIntroFragment fragment = new AppIntroFragment();
        Bundle args = new Bundle();
        args.putCharSequence(ARG_TITLE, sliderPage.getTitle());
        args.putCharSequence(ARG_DESC, sliderPage.getDescription());
        args.putInt(ARG_DRAWABLE, sliderPage.getImageDrawable());
        args.putInt(ARG_BG_COLOR, sliderPage.getBgColor());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());

        LinearLayout slide = new LinearLayout(requireContext());
        slide.setOrientation(LinearLayout.VERTICAL);
        slide.setGravity(Gravity.CENTER);
        slide.setPadding(padding, padding, padding, padding);
        slide.setBackgroundColor(args.getInt(ARG_BG_COLOR));

        TextView title = new TextView(requireContext());
        title.setText(args.getCharSequence(ARG_TITLE));
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        slide.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int drawable = args.getInt(ARG_DRAWABLE);
        if (drawable != 0) {
            ImageView image = new ImageView(requireContext());
            image.setImageResource(drawable);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
            imageParams.setMargins(0, padding, 0, padding);
            slide.addView(image, imageParams);
        }

        TextView description = new TextView(requireContext());
        description.setText(args.getCharSequence(ARG_DESC));
        description.setTextColor(Color.WHITE);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        description.setGravity(Gravity.CENTER);
        slide.addView(description, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return slide;
    }
}
