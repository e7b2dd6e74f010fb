/*
 * Lays out a list in which rows 0, 13, 26 and so on are ad text rows and the rest are wallpaper
 * images loaded with Picasso. View type, binding and item count all rely on the same modulo-13
 * layout, so changing the spacing means changing all three.
 */
package com.dalravex.ff2021wallpapers.wallpapers;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdsManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<modelWallpaper> list;
    NativeAdsManager nativeAdsManager;

    public WallpaperAdapter(Context context, ArrayList<modelWallpaper> list, NativeAdsManager nativeAdsManager) {
        this.context = context;
        this.list = list;
        this.nativeAdsManager = nativeAdsManager;
    }

    @Override
    public int getItemViewType(int position) {
        return position % 13 == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        return new RecyclerView.ViewHolder(viewType == 0 ? new TextView(context) : imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Until ads load, ad rows stay blank. Each bind of an ad row takes the next ad, so a
        // rebound row shows a different advertiser.
        if (position % 13 != 0) {
            // Row 14 maps to wallpaper 14 - 1 - 1 = 12, skipping the ad rows at 0 and 13.
            Picasso.with(context).load(list.get(position - position / 13 - 1).image).into((ImageView) holder.itemView);
        } else if (nativeAdsManager.isLoaded()) {
            ((TextView) holder.itemView).setText(nativeAdsManager.nextNativeAd().getAdvertiserName());
        }
    }

    @Override
    public int getItemCount() {
        // Adds one ad row for each started group of 12 wallpapers: 13 wallpapers give 13 + 24/12 =
        // 15 rows, and an empty list gives 0.
        return list.size() + (list.size() + 11) / 12;
    }
}
