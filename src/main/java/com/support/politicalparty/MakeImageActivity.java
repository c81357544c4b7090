/*
 * Receives the path of an edited picture in the "Imagepath" extra and loads that file
 * asynchronously through imageLoader, using MakeImageLoadListener as the callback. It fills a
 * PartyAdapter list whose taps go to MakeImageItemListener. It also builds the same app menu and
 * banner and interstitial ads as the picture-selection screen. setupAds and setupMenu run before
 * the extra is read, and the list adapter must exist before loadImage is called.
 */
package com.support.politicalparty;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.slider.SlidingMenu;
import com.support.cricket_team.R;
import com.support.politicalparty.adapter.AppAdapter;
import com.support.politicalparty.adapter.AppItem;
import com.support.politicalparty.adapter.PartyAdapter;
import com.support.politicalparty.adapter.StyleItem;
import com.support.politicalparty.util.AdCounter;
import com.support.politicalparty.util.AdHelper;

import java.util.ArrayList;

public class MakeImageActivity extends BaseActivity {
    ListView listView;
    PartyAdapter adapter;
    ArrayList<StyleItem> items = new ArrayList<StyleItem>();
    String imagePath = null;
    /**
     * One-slot, final holder for a Bitmap, so the reference is fixed while the slot's contents can
     * be replaced.
     */
    final Bitmap[] bitmapHolder = new Bitmap[1];
    ListView menuList;
    AppAdapter menuAdapter;
    ArrayList<AppItem> menuItems = new ArrayList<AppItem>();
    public SlidingMenu slider;
    com.google.android.gms.ads.AdView adView;

    private void loadImage() {
        // Clears the style items before each reload so a repeated load does not add entries on top
        // of the old ones.
        items.clear();
        imageLoader.loadImage(
                "file://" + imagePath,
                new MakeImageLoadListener(this));
    }

    /**
     * Needs the views from activity_make_image. menuAdapter is created before loadMenuItems, which
     * passes its list to it.
     */
    private void setupMenu() {
        slider = new SlidingMenu(this);
        slider.setMenuLayout(R.layout.slider);
        slider.setEnabled(true);
        slider.findViewById(R.id.leftslider);
        ImageView menuB = (ImageView) findViewById(R.id.menu_icon);
        menuB.setOnClickListener(new MakeImageMenuListener(this));
        menuList = (ListView) findViewById(R.id.lv_menu);

        menuAdapter = new AppAdapter(getActivity());
        menuList.setAdapter(menuAdapter);
        loadMenuItems();
        menuList.setOnItemClickListener(new MakeImageListListener(this));
    }

    private void loadMenuItems() {
        // The three string arrays are indexed by the icon array's length, so each needs at least
        // as many entries as logo_array. The TypedArray is recycled once all resource ids have
        // been read.
        TypedArray icons = getResources().obtainTypedArray(R.array.logo_array);
        String[] textArray = getResources().getStringArray(R.array.app_name_array);
        String[] descArray = getResources().getStringArray(R.array.app_desc_array);
        String[] packageArray = getResources().getStringArray(R.array.app_package_array);
        for (int i = 0; i < icons.length(); i++) {
            AppItem appItem = new AppItem(icons.getResourceId(i, -1), textArray[i].toString(), descArray[i].toString(), packageArray[i].toString());
            menuItems.add(appItem);
        }
        icons.recycle();
        menuAdapter.setItems(menuItems);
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
            // The banner container stays hidden. MakeImageAdListener is handed the container and
            // controls it from the ad events.
            itemLayout.setVisibility(View.GONE);
            adView.setAdListener(new MakeImageAdListener(this,itemLayout));
            AdHelper.interstitial.setAdListener(new MakeImageAdCloseListener(this));
            showInterstitial();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Increments the AdCounter.count it shares with the other screens, but only while an ad is
     * loaded, and shows the ad on even values. If a previous screen left the count at 1, the first
     * loaded call here makes it 2 and shows the ad. If no ad is loaded, a new load is requested
     * instead.
     */
    final void showInterstitial()  {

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
            // Skips a new request while one is in progress or an ad is already waiting.
            if (!AdHelper.interstitial.isLoading() && !AdHelper.interstitial.isLoaded()) {
                AdHelper.interstitial.loadAd(AdHelper.adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_image);
        setupAds();
        setupMenu();
        Bundle bundle = getIntent().getExtras();
        // The extra is required. A missing key or a null value calls finish().
        if (bundle.containsKey("Imagepath")) {
            imagePath = bundle.getString("Imagepath");
            if (imagePath == null) {
                finish();
            }
        } else {
            finish();
        }


        listView = (ListView) findViewById(R.id.listView);
        adapter = new PartyAdapter(getActivity());
        listView.setAdapter(adapter);
        // loadImage decodes the chosen file asynchronously; MakeImageLoadListener receives the result
        // once decoding finishes.
        loadImage();
        listView.setOnItemClickListener(new MakeImageItemListener(this));
        trackScreen("Support country team Frame: Party Selection");
    }

    @Override
    public void onDestroy() {
        try {
            // adView is null when setupAds failed before creating it. Pause, resume and destroy
            // are forwarded to the banner only when it exists.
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
