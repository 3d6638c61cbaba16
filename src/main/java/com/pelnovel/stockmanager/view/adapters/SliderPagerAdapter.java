/*
 * Supplies a fixed set of four pager pages, each a SliderItemFragment built for its index.
 */
package com.pelnovel.stockmanager.view.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelnovel.stockmanager.view.fragments.SliderItemFragment;

public class SliderPagerAdapter extends FragmentPagerAdapter {
    public SliderPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return SliderItemFragment.newInstance(position);
    }

    /**
     * Positions passed to getItem run from 0 to this count minus one.
     */
    @Override
    public int getCount() {
        return 4;
    }
}
