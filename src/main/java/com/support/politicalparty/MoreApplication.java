/*
 * Lists other apps in a CategoryAdapter and shows banner and interstitial ads. Icons, names,
 * descriptions and package names are read from four parallel resource arrays, and taps on the list
 * go to MoreAppItemListener. The ad code shares AdHelper's interstitial and AdCounter.count with
 * the other activities.
 */
package com.support.politicalparty;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.support.cricket_team.R;
import com.support.politicalparty.adapter.AppItem;
import com.support.politicalparty.adapter.CategoryAdapter;
import com.support.politicalparty.util.AdCounter;
import com.support.politicalparty.util.AdHelper;

import java.util.ArrayList;

public class MoreApplication extends BaseActivity {
    ListView categoryList;
    CategoryAdapter categoryAdapter;
    /**
     * Starts as null and stays null if setupAds fails before creating the banner, which the
     * lifecycle methods check for.
     */
    com.google.android.gms.ads.AdView adView = null;

    ArrayList<AppItem> categoryItems = new ArrayList<AppItem>();

    private void loadCategories() {
        // Reads the arrays in parallel by index, bounded by logo_array's length, so the string
        // arrays must be at least as long as it. An icon entry that is not a resource becomes -1.
        // Items are appended to categoryItems, so repeated calls would list each app twice.
        TypedArray icons = getResources().obtainTypedArray(R.array.logo_array);
        String[] textArray = getResources().getStringArray(R.array.app_name_array);
        String[] descArray = getResources().getStringArray(R.array.app_desc_array);
        String[] packageArray = getResources().getStringArray(R.array.app_package_array);
        for (int i = 0; i < icons.length(); i++) {
            AppItem appItem = new AppItem(icons.getResourceId(i, -1), textArray[i].toString(), descArray[i].toString(), packageArray[i].toString());
            categoryItems.add(appItem);
        }
        icons.recycle();
        categoryAdapter.setItems(categoryItems);
    }

    private void setupAds() {
        try {
            AdHelper.initAds(getActivity());

            AdHelper.initAdRequest(getActivity());
            LinearLayout itemLayout = (LinearLayout) this.findViewById(R.id.layout);
            adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

            adView.loadAd(AdHelper.adRequest);
            itemLayout.addView(adView);
            // The banner container is hidden here. MoreAppAdListener receives it and handles it
            // from the ad events.
            itemLayout.setVisibility(View.GONE);
            adView.setAdListener(new MoreAppAdListener(this,itemLayout));
            AdHelper.interstitial.setAdListener(new MoreAppAdCloseListener(this));
            showInterstitial();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Only loaded ads move the shared counter, and only even values show the ad. If the count is
     * 3, a loaded call here makes it 4 and shows the ad. Without a loaded ad, it falls back to
     * loadInterstitial.
     */
    private void showInterstitial() {
        try {
            if (AdHelper.interstitial != null && AdHelper.interstitial.isLoaded()) {

                // Only every second call actually shows the interstitial
                AdCounter.count++;
                if(AdCounter.count%2==0)
                {
                    AdHelper.interstitial.show();
                }

            } else {
                loadInterstitial();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    final void loadInterstitial()  {

        try {
            AdHelper.initAds(getActivity());
            // Leaves a load in progress, or an ad already waiting, untouched.
            if (!AdHelper.interstitial.isLoading() && !AdHelper.interstitial.isLoaded()) {
                AdHelper.interstitial.loadAd(AdHelper.adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_application);
        setupAds();
        categoryList = (ListView) findViewById(R.id.lv_Categories);
        // The adapter must exist before loadCategories, because loadCategories hands it the item
        // list.
        categoryAdapter = new CategoryAdapter(getActivity());
        categoryList.setAdapter(categoryAdapter);
        loadCategories();
        categoryList.setOnItemClickListener(new MoreAppItemListener(this));
    }

    @Override
    public void onDestroy() {
        try {
            // Exceptions from the ad SDK are printed so that super.onDestroy still runs.
            if (adView != null)
                adView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (adView != null)
                adView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adView != null)
                adView.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
