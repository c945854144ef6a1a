/*
 * Feeds a ViewPager its pages from the array given at construction: the page count is the array
 * length and page n is element n. The array reference is stored as passed, so the pages follow
 * that array's contents.
 */
package top.zenriza.library.utils.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages over a fixed array of fragments, in array order.
 */
public class LFragmentAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments;

    public LFragmentAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the array throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
