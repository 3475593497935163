/*
 * A fragment pager adapter that turns a growing list of image addresses into one
 * PreviewItemFragment per address. The page count is simply the list size.
 */
package com.zensalio.txsystem.common.imgpreview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreviewAdapter extends FragmentPagerAdapter {

    private List<String> imageUrls = new ArrayList<>();

    public PreviewAdapter(FragmentManager fm) {
        super(fm);
    }
    /**
     * Appends to the existing list rather than replacing it and ignores null. Callers must call
     * notifyDataSetChanged afterward so the pager sees the new count.
     */
    public void addUrls(List<String> paths){
        if(null!=paths) {
            imageUrls.addAll(paths);
        }
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Fragment getItem(int position) {
        return PreviewItemFragment.newInstance(imageUrls.get(position));
    }

}
