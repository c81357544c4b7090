// For the test host only: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in
// its methods, which SDK 35 lacks, so WallpaperManager can't load under Robolectric without it. The
// methods that use it run on Android 16 alone; on SDK 35 it only has to exist.
package android.app.wallpaper;

/**
 * The package and class name must match exactly for the shadow to link.
 */
public final class WallpaperDescription {
}
