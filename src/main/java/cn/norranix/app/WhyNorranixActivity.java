/*
 * Pages through four fragments in a ViewPager, with a row of four tab icons and two stacked
 * background images that cross-fade while the user swipes. The starting page comes from the
 * currentIndex extra. selectFragment is the shared path, used at start and on each onPageSelected,
 * that calls the page fragment's onShow and highlights its tab. Tab icons, background drawables
 * and fragments all follow the same 0 to 3 order, and resume and pause are reported to the Umeng
 * MobclickAgent.
 */
package cn.norranix.app;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class WhyNorranixActivity extends FragmentActivity implements OnPageChangeListener, OnClickListener {

    private FragmentManager fragmentManager;

    private ViewPager viewPager;

    private MainPagerAdapter pagerAdapter;

    private List<Fragment> fragments;
    private int currentIndex = 0;

    private ImageView tabIcon0;
    private ImageView tabIcon1;
    private ImageView tabIcon2;
    private ImageView tabIcon3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_why_norranix);
        // initViews must run first, because selectFragment and the background line below use the
        // tab icons and drawables it sets up.
        initViews();
        fragmentManager = getSupportFragmentManager();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        fragments = new ArrayList<Fragment>();
        fragments.add(new FragmentOne());
        fragments.add(new FragmentTwo());
        fragments.add(new FragmentThree());
        fragments.add(new FragmentFour());
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        // selectFragment fetches the page through pagerAdapter, so the adapter is built before
        // that call. currentIndex must be 0 to 3 to index backgroundDrawables.
        pagerAdapter = new MainPagerAdapter(this, fragmentManager, fragments);
        selectFragment(currentIndex);
        currentBackground.setImageDrawable(backgroundDrawables[currentIndex]);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Starts at -1, matching no page, so the first swipe from any page loads both background
     * images.
     */
    private int lastPosition = -1;
    private ImageView currentBackground;
    private ImageView nextBackground;
    private Drawable[] backgroundDrawables;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the left page of the visible pair, so position below 3 keeps position
        // + 1 inside the four drawables. A zero offset means a page is settled and changes
        // nothing. Images are reloaded only when the pair changes: a swipe from page 1 toward page
        // 2 loads backgrounds 1 and 2 once, and later callbacks only change alpha.
        if (lastPosition != position && position < 3 && positionOffset != 0) {
            currentBackground.setImageDrawable(backgroundDrawables[position]);
            nextBackground.setImageDrawable(backgroundDrawables[position + 1]);
            lastPosition = position;
        }
        // Cross-fades in step with the swipe. For example, at offset 0.25 the current image has
        // alpha 0.75 and the next has 0.25.
        if (lastPosition == position && positionOffset != 0) {
            currentBackground.setAlpha(1 - positionOffset);
            nextBackground.setAlpha(positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectFragment(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Chooses by the fragment's class rather than by position, calls its onShow and selects only
     * the matching tab. A fragment of any other class changes nothing.
     */
    final void selectFragment(int position) {
        Fragment currentFragment = pagerAdapter.getItem(position);
        if (currentFragment instanceof FragmentOne) {
            ((FragmentOne) currentFragment).onShow();
            resetTabs();
            tabIcon0.setSelected(true);
        } else if (currentFragment instanceof FragmentTwo) {
            ((FragmentTwo) currentFragment).onShow();
            resetTabs();
            tabIcon1.setSelected(true);
        } else if (currentFragment instanceof FragmentThree) {
            ((FragmentThree) currentFragment).onShow();
            resetTabs();
            tabIcon2.setSelected(true);
        } else if (currentFragment instanceof FragmentFour) {
            ((FragmentFour) currentFragment).onShow();
            resetTabs();
            tabIcon3.setSelected(true);
        }
    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        tabIcon0 = (ImageView) findViewById(R.id.tab_hhjczc);
        tabIcon1 = (ImageView) findViewById(R.id.tab_fc);
        tabIcon2 = (ImageView) findViewById(R.id.tab_stjc);
        tabIcon3 = (ImageView) findViewById(R.id.tab_cfjs);
        currentBackground = (ImageView)findViewById(R.id.being_background);
        nextBackground = (ImageView)findViewById(R.id.next_background);
        resetTabs();
        // The drawables follow the fragment and tab order, so page n uses backgroundDrawables[n].
        backgroundDrawables = new Drawable[4];
        backgroundDrawables[0] = getResources().getDrawable(R.drawable.bg_hhjczc);
        backgroundDrawables[1] = getResources().getDrawable(R.drawable.bg_fc);
        backgroundDrawables[2] = getResources().getDrawable(R.drawable.bg_stjc);
        backgroundDrawables[3] = getResources().getDrawable(R.drawable.bg_cfjs);
    }

    private void resetTabs() {
        tabIcon0.setSelected(false);
        tabIcon1.setSelected(false);
        tabIcon2.setSelected(false);
        tabIcon3.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(0, R.anim.top_out);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onResume report below so the Umeng agent can time each visible stay on
        // this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
