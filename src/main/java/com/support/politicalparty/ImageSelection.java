/*
 * Lets the user pick a picture from the gallery or take one with the camera, sends it to cropping,
 * and shows the cropped result, with a slide-out menu of other apps and banner and interstitial
 * ads around it. openGallery and openCamera start activities with request codes 36551 and 36552.
 * onActivityResult turns each result into imageFile and calls showSelectedImage, which passes the
 * file to AppUtils.cropImage. The 36553 branch reads the cropped file's path from the
 * "profile_image" extra, shows it in squareImage and keeps it in imagePath. The ad methods share
 * AdHelper's static interstitial and AdCounter.count with the app's other activities.
 */
package com.support.politicalparty;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.slider.SlidingMenu;
import com.support.cricket_team.R;
import com.support.politicalparty.adapter.AppAdapter;
import com.support.politicalparty.adapter.AppItem;
import com.support.politicalparty.base.PictureActivity;
import com.support.politicalparty.util.AdCounter;
import com.support.politicalparty.util.AdHelper;
import com.support.politicalparty.util.AppUtils;
import com.support.politicalparty.util.Helper;
import com.support.politicalparty.util.Logger;
import com.support.politicalparty.util.UriUtils;

import java.io.File;
import java.util.ArrayList;

public class ImageSelection extends PictureActivity {
    ImageView squareImage;
    LinearLayout cameraLayout, galleryLayout, disclaimerLayout, shareLayout;
    TextView nextText;
    /**
     * Path of the last cropped picture. It is set only when a crop result arrives, and reset to an
     * empty string whenever a result branch throws.
     */
    String imagePath;
    /**
     * Source picture that is waiting to be cropped, taken from the gallery Uri or from the camera
     * output path just before showSelectedImage runs.
     */
    File imageFile;
    ListView menuList;
    AppAdapter menuAdapter;
    public SlidingMenu slider;
    com.google.android.gms.ads.AdView adView;
    Helper helper = new Helper();
    public View.OnClickListener clickListener = new ImageSelectionClickListener(this);
    /**
     * Raw "profile_image" value from the crop result; it is copied into imagePath once the picture
     * has been shown.
     */
    String savedImagePath = null;
    ArrayList<AppItem> menuItems = new ArrayList<AppItem>();
    /**
     * True for the window after a first Back press; a second press while it is true closes the
     * activity.
     */
    Boolean exitPending = false;
    private final String logTag = ImageSelection.class.getSimpleName();

    private void bindViews() {

        // Must run after setContentView, or every findViewById here returns null and the
        // setOnClickListener calls below throw. One shared clickListener handles all six views, so
        // it has to tell them apart by view.
        squareImage = (ImageView) this.findViewById(R.id.squreimage);

        cameraLayout = (LinearLayout) this.findViewById(R.id.txt_camera);
        galleryLayout = (LinearLayout) this.findViewById(R.id.txt_gallery);
        disclaimerLayout = (LinearLayout) this.findViewById(R.id.txt_disclaimer);
        nextText = (TextView) this.findViewById(R.id.txt_next);
        shareLayout = (LinearLayout) this.findViewById(R.id.txt_share);

        cameraLayout.setOnClickListener(clickListener);
        galleryLayout.setOnClickListener(clickListener);
        nextText.setOnClickListener(clickListener);
        disclaimerLayout.setOnClickListener(clickListener);
        shareLayout.setOnClickListener(clickListener);
        squareImage.setOnClickListener(clickListener);
    }

    /**
     * Crops only when the file is really on storage. A gallery path that resolved to a missing
     * file gets a toast and never reaches the cropper.
     */
    private void showSelectedImage() {
        if (imageFile != null && imageFile.exists()) {
            AppUtils.cropImage(getActivity(), imageFile.getAbsolutePath());
        } else {
            AppUtils.showToast(this.getActivity(), getString(R.string.Picture_not_exist_in_memory_card));
        }
    }
    /**
     * Needs R.id.menu_icon and R.id.lv_menu from the layout already set. menuAdapter is created
     * before loadMenuItems because loadMenuItems hands its list to that adapter.
     */
    private void setupMenu() {
        slider = new SlidingMenu(this);
        slider.setMenuLayout(R.layout.slider);
        slider.setEnabled(true);

        slider.findViewById(R.id.leftslider);
        ImageView menuB = (ImageView) findViewById(R.id.menu_icon);
        menuB.setOnClickListener(new MenuClickListener(this));
        menuList = (ListView) findViewById(R.id.lv_menu);

        menuAdapter = new AppAdapter(getActivity());
        menuList.setAdapter(menuAdapter);
        loadMenuItems();
        menuList.setOnItemClickListener(new ImageSelectionItemListener(this));
    }

    private void loadMenuItems() {
        // The four arrays are read in parallel by index, and the loop length comes from the icon
        // array alone. Each string array therefore needs at least as many entries as logo_array,
        // or textArray[i] throws ArrayIndexOutOfBoundsException. An icon entry that is not a
        // resource yields -1.
        TypedArray icons = getResources().obtainTypedArray(R.array.logo_array);
        String[] textArray = getResources().getStringArray(R.array.app_name_array);
        String[] descArray = getResources().getStringArray(R.array.app_desc_array);
        String[] packageArray = getResources().getStringArray(R.array.app_package_array);
        for (int i = 0; i < icons.length(); i++) {
            AppItem appItem = new AppItem(icons.getResourceId(i, -1), textArray[i].toString(), descArray[i].toString(), packageArray[i].toString());
            menuItems.add(appItem);
        }
        // Returns the TypedArray to the framework once every resource id has been copied into an
        // AppItem. Items are appended to menuItems, so a second call would list each app twice.
        icons.recycle();
        menuAdapter.setItems(menuItems);
    }

    private void setupAds() {
        try {

            // Ads and the shared ad request are set up before the banner is built, because loadAd
            // below uses AdHelper.adRequest.
            AdHelper.initAds(getActivity());

            AdHelper.initAdRequest(getActivity());
            LinearLayout itemLayout = (LinearLayout) this.findViewById(R.id.layout);
            adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

            adView.loadAd(AdHelper.adRequest);
            itemLayout.addView(adView);
            // The banner container starts hidden. ImageSelectionAdListener is given the container
            // so the ad events can decide when it is shown.
            itemLayout.setVisibility(View.GONE);
            adView.setAdListener(new ImageSelectionAdListener(this,itemLayout));
            AdHelper.interstitial.setAdListener(new ImageSelectionAdCloseListener(this));
            showInterstitial();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }




    /**
     * The counter only moves when an interstitial is loaded. AdCounter.count is shared by every
     * activity that calls it. From count 0 the first loaded call makes it 1 (odd, not shown) and
     * the next makes it 2 (even, shown). If nothing is loaded, a load is requested instead and the
     * count stays the same.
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

    /**
     * Calls initAds again first so AdHelper.interstitial is set up before use. The isLoading and
     * isLoaded checks keep a request already in progress, or an ad already waiting, from being
     * replaced by a new load.
     */
    final void loadInterstitial()  {

        try {
            AdHelper.initAds(getActivity());
            if (!AdHelper.interstitial.isLoading() && !AdHelper.interstitial.isLoaded()) {
                AdHelper.interstitial.loadAd(AdHelper.adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ignores the returned intent and uses the path saved before the camera started. With
     * EXTRA_OUTPUT the camera app writes straight to that file and may return no data. A null path
     * leaves the previous imageFile in place and starts no crop.
     */
    public void handleCapturedImage(Intent data) {
        String fileName = getImagePath();
        if (fileName != null) {
            imageFile = new File(fileName);
            showSelectedImage();
        }
    }

    /**
     * The result comes back to onActivityResult under request code 36551, where the content Uri is
     * turned into a file path.
     */
    public void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivityForResult(intent, 36551);
    }

    public void openCamera() {
        // Devices without a camera get a toast. If no app can handle ACTION_IMAGE_CAPTURE, nothing
        // happens at all.
        if (!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            AppUtils.showToast(getActivity(), getString(R.string.camera_not_found));
        } else {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intentCamera.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = AppUtils.createImageFile(getActivity());
                } catch (Exception ex) {
                    AppUtils.showToast(getActivity(), getString(R.string.camera_pic_saving_error));
                }
                // photoFile stays null when createImageFile throws, so after that toast the camera
                // is not launched.
                if (photoFile != null) {
                    Uri uri = Uri.fromFile(photoFile);
                    // The capture Uri and its path are stored before launch, so
                    // handleCapturedImage can find the file once the result arrives.
                    setCaptureUri(uri);
                    saveImagePath(uri.getPath());
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, getOutputUri());
                    intentCamera.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    startActivityForResult(intentCamera, 36552);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("requestCode=" + requestCode, "resultCode=" + resultCode);
        // Each request code matches a launch point: 36551 from openGallery, 36552 from openCamera,
        // and 36553 for the crop result, which arrives with the "profile_image" extra. Other codes
        // fall through untouched.
        switch (requestCode) {
            case 36551:
                try {

                    if (resultCode == RESULT_OK && data != null && data != null && data.getData() != null) {
                        Uri tmp_fileUri = data.getData();
                        Logger.log(logTag, "tmp_fileUri : "+tmp_fileUri.getPath());
                        // Turns the content Uri from the picker into a file-system path so that it
                        // can be wrapped in a File and checked for existence.
                        String imgPath = UriUtils.getPathFromUri(getActivity(), tmp_fileUri);
                        imageFile = new File(imgPath);
                        Logger.log(logTag, "fileUri : "+imageFile.getAbsolutePath());



                        showSelectedImage();



                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while resolving the gallery result clears the selection and
                    // shows the trasn drawable.
                    imagePath = "";
                    squareImage.setImageResource(R.drawable.trasn);
                }
                break;
            case 36552:
                try {
                    // RESULT_OK goes on to cropping. A cancel is ignored silently, and any other
                    // code reports a failed capture.
                    if (resultCode == RESULT_OK) {
                        handleCapturedImage(data);
                    } else if (resultCode == RESULT_CANCELED){
                        // Do: Nothing, User canceled camera, just don't do anything.
                    } else {
                        // Capture failed: tell the user
                        AppUtils.showToast(getApplicationContext(), getString(R.string.failed_capture_image));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    imagePath = "";
                    squareImage.setImageResource(R.drawable.default_avatar);
                }
                break;
            case 36553:
                try {
                    if (resultCode == RESULT_OK) {
                        Bundle extras = data.getExtras();
                        savedImagePath = (String) extras.get("profile_image");
                        Logger.log("PIC_CROP SavePath::", "" + savedImagePath);
                        imageLoader.displayImage("file://" + savedImagePath, squareImage);
                        imagePath = savedImagePath;
                        AppUtils.showToast(this.getActivity(), "Press Next");
                    } else if (resultCode == RESULT_CANCELED) {
                        // Cancelling the crop puts the placeholder avatar back in place of any
                        // earlier picture.
                        squareImage.setImageResource(R.drawable.default_avatar);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    imagePath = "";
                    squareImage.setImageResource(R.drawable.default_avatar);
                }
                break;


        }
    }

    @Override
    public void onBackPressed() {
        // The first Back press only arms exitPending and shows a toast. ResetFlagRunnable is
        // posted to run 3000 ms later and is given this activity.
        if (exitPending) {
            finish();
        } else {
            AppUtils.showToast(this.getActivity(), "Press Back again to exit."); // Press Back again to exit
            exitPending = true;
            new Handler().postDelayed(new ResetFlagRunnable(this), 3000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        // setContentView must come before bindViews and the ad and menu setup, because all three
        // look up views in this layout.
        bindViews();
        setupAds();
        setupMenu();
        trackScreen("Support country team Frame: ImageSelection");
    }

    @Override
    public void onDestroy() {
        try {
            // adView is null if setupAds never got as far as creating it. Exceptions from the ad
            // SDK are printed so the activity still finishes tearing down.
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
