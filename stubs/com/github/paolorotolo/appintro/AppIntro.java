/*
 * Stand-in for the AppIntro library's AppIntro activity: pages through the slides added with
 * addSlide in an androidx ViewPager, above a bottom bar with a skip button, the page number and a
 * next button that becomes a done button on the last slide. Skip and done call onSkipPressed and
 * onDonePressed with the slide shown; every page change calls onSlideChanged.
 */
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {

    /**
     * A fixed id (below the range of generated resource ids) lets the slide fragments the
     * fragment manager restores after a configuration change find their pager again.
     */
    private static final int PAGER_ID = 0x00A9_1001;

    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;
    private FragmentPagerAdapter pagerAdapter;
    private View separator;
    private LinearLayout bottomBar;
    private Button skipButton;
    private Button nextButton;
    private TextView pageNumber;
    private int currentPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int barHeight = dp(56);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        pager = new ViewPager(this);
        pager.setId(PAGER_ID);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        };
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Fragment oldFragment = currentPosition < slides.size() ? slides.get(currentPosition) : null;
                currentPosition = position;
                updateBar();
                onSlideChanged(oldFragment, slides.get(position));
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        separator = new View(this);
        separator.setBackgroundColor(Color.LTGRAY);
        root.addView(separator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        bottomBar = new LinearLayout(this);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(Color.DKGRAY);

        skipButton = barButton("SKIP");
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        bottomBar.addView(skipButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));

        pageNumber = new TextView(this);
        pageNumber.setTextColor(Color.WHITE);
        pageNumber.setGravity(Gravity.CENTER);
        bottomBar.addView(pageNumber, new LinearLayout.LayoutParams(0, barHeight, 1f));

        nextButton = barButton("NEXT");
        nextButton.setOnClickListener(v -> {
            if (currentPosition < slides.size() - 1) {
                pager.setCurrentItem(currentPosition + 1, true);
            } else {
                onDonePressed(currentSlide());
            }
        });
        bottomBar.addView(nextButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));

        root.addView(bottomBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        setContentView(root);
        updateBar();
    }

    public void addSlide(@NonNull Fragment fragment) {
        slides.add(fragment);
        pagerAdapter.notifyDataSetChanged();
        updateBar();
    }

    public void setBarColor(int color) {
        bottomBar.setBackgroundColor(color);
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    /**
     * Slides cross-fade in place instead of sliding.
     */
    public void setFadeAnimation() {
        pager.setPageTransformer(false, (page, position) -> {
            if (position <= -1f || position >= 1f) {
                page.setTranslationX(0f);
                page.setAlpha(0f);
            } else {
                page.setTranslationX(-position * page.getWidth());
                page.setAlpha(1f - Math.abs(position));
            }
        });
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
    }

    @Nullable
    private Fragment currentSlide() {
        return currentPosition < slides.size() ? slides.get(currentPosition) : null;
    }

    private void updateBar() {
        boolean last = currentPosition >= slides.size() - 1;
        nextButton.setText(last ? "DONE" : "NEXT");
        skipButton.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        pageNumber.setText(slides.isEmpty() ? "" : (currentPosition + 1) + " / " + slides.size());
    }

    private Button barButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
