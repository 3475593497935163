/*
 * Shows a list of BannerItem objects as looping banner pages with a row of indicator dots.
 * setBanners copies the given list and calls notifyDataSetChanged, which rebuilds the dots first
 * and then lets the base adapter rebuild its padded page list. The base adapter asks createView to
 * bind each page's view for a data index, and reports the selected data index through
 * onItemSelected, which moves the activated flag from the previous dot to the new one.
 */
package com.zensalio.txsystem.common.banner;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.zensalio.txbase.common.util.StringUtils;
import com.zensalio.txsystem.R;

import banner.BannerItem;
import banner.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LoopViewPagerAdapter extends BaseLoopPagerAdapter {
    /**
     * Own copy of the banners; getDataCount and getItem both read it, so the page count follows
     * its size.
     */
    private final List<BannerItem> banners;
    private OnItemClickListener<BannerItem> onItemClickListener;
    private final ViewGroup indicatorContainer;
    /**
     * Index of the dot that is activated now; reset to 0 whenever the dots are rebuilt.
     */
    private int currentIndicator;

    public LoopViewPagerAdapter(ViewPager viewPager, ViewGroup indicatorContainer) {
        super(viewPager);
        this.indicatorContainer = indicatorContainer;
        banners = new ArrayList<>();
    }

    private void initIndicators() {
        // 避免重复创建，当指示器项数与Banner项数相同时不执行
        if (indicatorContainer.getChildCount() != banners.size()) {
            indicatorContainer.removeAllViews();
            currentIndicator = 0;
            if (banners.size() > 1) {
                Resources resources = indicatorContainer.getResources();
                int width = resources.getDimensionPixelOffset(R.dimen.indicator_size);
                int margin = resources.getDimensionPixelOffset(R.dimen.indicator_margin);
                // One dot per banner, each a square of the indicator size with a left margin only;
                // three banners give a row of three dots.
                for (int position = 0; position < getDataCount(); position++) {
                    ImageView imageView = new ImageView(indicatorContainer.getContext());
                    imageView.setAlpha(180);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                    layoutParams.setMargins(margin, 0, 0, 0);
                    layoutParams.gravity = Gravity.CENTER;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageDrawable(resources.getDrawable(R.drawable.selector_indicator));
                    indicatorContainer.addView(imageView);
                }
            }
        }
    }

    @Override
    public int getDataCount() {
        return banners.size();
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final BannerHolder holder;
        // A view is inflated only when no cached view is passed in; its holder is kept in the view
        // tag so later binds skip findViewById.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
            holder = new BannerHolder();
            holder.imageView = convertView.findViewById(R.id.ivBanner);
            convertView.setTag(holder);
        } else {
            holder = (BannerHolder) convertView.getTag();
        }
        final BannerItem item = banners.get(position);
        // The listener is replaced on every bind, so a click reports the data index and item of
        // the latest bind.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, item, v);
            }
        });
        // A non-blank url is loaded only when it starts with http, and the resource id is then
        // ignored; the resource id is used only when the url is blank and the id is positive.
        if (StringUtils.isNotBlank(item.imageUrl)) {
            if (item.imageUrl.startsWith("http")) {
                Picasso.get().load(item.imageUrl).fit().into(holder.imageView);
            }
        } else if (item.imageResId > 0) {
            Picasso.get().load(item.imageResId).fit().into(holder.imageView);
        }
        return convertView;
    }

    @Override
    public void onItemSelected(int position) {
        // Relies on the dots existing, which needs at least two banners; selecting page 3 of the
        // padded list calls this with 2, turning dot 0 off and dot 2 on.
        indicatorContainer.getChildAt(currentIndicator).setActivated(false);
        indicatorContainer.getChildAt(position).setActivated(true);
        currentIndicator = position;
    }

    @Override
    public BannerItem getItem(int position) {
        return banners.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener<BannerItem> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setBanners(List<BannerItem> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        initIndicators();
        super.notifyDataSetChanged();
    }

    public static class BannerHolder {
        ImageView imageView;
    }
}
