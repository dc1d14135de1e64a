/*
 * Collects static helpers used across the app: bitmap decoding with power-of-two downsampling and
 * rotation, version and package lookups, device and screen queries, time formatting and parsing,
 * checks for phone, trade and address wording, camera and video capture launchers, loading-spinner
 * toggling, and the local database handle with its schema migrations. The class holds no fields,
 * so the methods share no state. Few methods call each other: getHouseType uses getChinaNumber,
 * getGridItemWidth uses getScreenWidth, the one-argument formatTime and paserTime pass a default
 * pattern to their two-argument forms, and appVersionGreaterThanVersion reads getAppVersionCode
 * from the application instance.
 */
package com.galravia.houseproperty.potato.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.TApplication;
import com.lidroid.xutils.DbUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public final class AppUtils {
    /**
     * Returns true when the installed code equals num as well as when it exceeds it. A failed
     * lookup yields 0, so any num of 0 or less still passes. A null num throws on unboxing.
     */
    public static boolean appVersionGreaterThanVersion(Integer num) {
        return getAppVersionCode(TApplication.getInstance()) >= num.intValue();
    }

    public static Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        // The cache is copied before it is disabled, because disabling the drawing cache discards
        // the cached bitmap that getDrawingCache returned.
        Bitmap createBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return createBitmap;
    }

    /**
     * Decodes in two passes so that a large image is never fully loaded. The first pass reads only
     * the dimensions, and the second decodes with a power-of-two sample size. A SecurityException
     * while opening for the bounds pass yields null.
     */
    public static Bitmap decodeImage(ContentResolver contentResolver, Uri uri, int maxSize) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        InputStream boundsStream = null;
        try {
            boundsStream = contentResolver.openInputStream(uri);
            BitmapFactory.decodeStream(boundsStream, null, options);
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (boundsStream != null) {
                try {
                    boundsStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // If the bounds pass could not read the image, both values are -1, so the size check below
        // fails and the full decode runs unsampled.
        int width = options.outWidth;
        int height = options.outHeight;
        options.inJustDecodeBounds = false;
        options.inScaled = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inDither = true;
        // RGB_565 uses two bytes per pixel and stores no alpha, which halves memory against
        // ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // A second stream is opened because the first was consumed and closed by the bounds pass.
        InputStream openInputStream = contentResolver.openInputStream(uri);
        Bitmap decodeStream;
        if (width > maxSize || height > maxSize) {
            int sampleSize = 1;
            // Halving stops once both halves fall below maxSize, so the decoded sides stay under
            // twice maxSize but can still exceed it. For example, 4000x3000 with maxSize 1000
            // halves to 2000x1500 and then to 1000x750, giving sampleSize 4. A 1500x900 image
            // keeps sampleSize 1 and decodes at full size.
            while (width / 2 >= maxSize || height / 2 >= maxSize) {
                width /= 2;
                height /= 2;
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            decodeStream = BitmapFactory.decodeStream(openInputStream, null, options);
        } else {
            decodeStream = BitmapFactory.decodeStream(openInputStream, null, options);
        }
        try {
            openInputStream.close();
            return decodeStream;
        } catch (IOException e) {
            e.printStackTrace();
            return decodeStream;
        }
    }

    /**
     * Follows the same two-pass scheme as the ContentResolver overload but reads a file path. An
     * empty or null path returns null before any decode.
     */
    public static Bitmap decodeImage(String path, int maxSize) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(path, options);
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }
        int width = options.outWidth;
        int height = options.outHeight;
        options.inJustDecodeBounds = false;
        options.inScaled = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (width > maxSize || height > maxSize) {
            int sampleSize = 1;
            while (width / 2 >= maxSize || height / 2 >= maxSize) {
                width /= 2;
                height /= 2;
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Converts through the current display metrics, so the result depends on the device density.
     */
    public static int dpToPx(Resources resources, int dp) {
        // The cast truncates, so 3 dp at density 1.5 gives 4 px, not 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * From Honeycomb on, plain execute runs tasks one at a time on a serial executor. Passing
     * THREAD_POOL_EXECUTOR lets this task run in parallel with others.
     */
    public static <Params, Progress, Result> void executeAsyncTask(AsyncTask<Params, Progress, Result> asyncTask, Params... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            asyncTask.execute(params);
        }
    }

    public static String formatTime(long time) {
        return formatTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter instance is shared between
     * threads. It formats in the default locale and time zone.
     */
    @SuppressLint({"SimpleDateFormat"})
    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * Reads versionName from this app's own package info. On lookup failure it returns a fixed
     * placeholder text instead of null.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "版本号未知";
        }
    }

    /**
     * Returns 0 when the package info cannot be found.
     */
    public static int getAppVersionCode(Context context) {
        int i = 0;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return i;
        }
    }

    /**
     * Returns null when the named package is not installed. Otherwise it casts the label
     * CharSequence to String.
     */
    public static String getApplicationName(Context context, String packageName) {
        ApplicationInfo applicationInfo;
        PackageManager packageManager = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return applicationInfo == null ? null : (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * Picks the supported preview size with the largest area that fits within both bounds, and
     * returns null if none fits. For example, with a limit of 1280x720 and sizes 1920x1080,
     * 1280x720 and 640x480, the first is skipped and 1280x720 wins, because 921600 exceeds 307200.
     */
    public static Camera.Size getBestPreviewSize(int maxWidth, int maxHeight, Camera.Parameters parameters) {
        Camera.Size size = null;
        for (Camera.Size candidate : parameters.getSupportedPreviewSizes()) {
            if (candidate.width <= maxWidth && candidate.height <= maxHeight) {
                if (size == null) {
                    size = candidate;
                } else {
                    // Using >= keeps the earlier size when two sizes have equal area.
                    size = size.width * size.height >= candidate.width * candidate.height ? size : candidate;
                }
            }
        }
        return size;
    }

    /**
     * Indexes an eleven-entry numeral table, so only 0 to 10 are valid. Any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getChinaNumber(int i) {
        return new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"}[i];
    }

    /**
     * Opens the database named "house" at schema version 8. The listener brings an older schema up
     * to version 8 by starting at the case matching oldVersion.
     */
    public static DbUtils getDBInstance() {
        return DbUtils.create(TApplication.getInstance().getApplicationContext(), "house", 8, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                // Cases fall through so every migration after the old version runs
                switch (oldVersion) {
                    case 1:
                        // Each StringBuilder round trip yields the same SQL text it was given.
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table userHouseResourceConsultDetail add userId int")).toString());
                    // Cases 1 to 4 have no try blocks, so a failing ALTER here propagates out of
                    // onUpgrade.
                    case 2:
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table devicePush add appVersionName varchar(255)")).toString());
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table devicePush add appVersionCode int")).toString());
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table tagSearchHistory add decorateType int")).toString());
                    case 3:
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add houseShapeAddress varchar(128)")).toString());
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add houseShapeDrawComplete bit")).toString());
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add buildYear int")).toString());
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add houseIdentifyStatus int")).toString());
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add identifyType int")).toString());
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add identifyRejectReason varchar(128)")).toString());
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table user add listHouseLimit bit")).toString());
                    case 4:
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add houseShapeDrawFailReason varchar(128)")).toString());
                        dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add houseShapeDrawStatus int")).toString());
                    case 5:
                        // A failing statement in a try block skips the remaining statements of
                        // that same block, and the exception is discarded. The next block still
                        // runs.
                        try {
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add certificateTime varchar(128)")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add extraHouseSize decimal(10,2)")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add livingStatus int")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add parkingInfo int")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add qrcodeUrl varchar(128)")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add star int")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add cityName varchar(128)")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add completeness varchar(128)")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add pushCount int")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add viewCount int")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add hasCheckIn int")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table houseResoure add viewRate decimal(10,2)")).toString());
                        } catch (Exception e) {
                        }
                        try {
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table user add profession varchar(128)")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table user add buyingIntention int")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table user add avgReplyTime int")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table user add subscribeCount int")).toString());
                        } catch (Exception e) {
                        }
                    // This block re-adds two user columns that case 5 also adds, so when upgrading
                    // from 5 or lower the ALTER fails and the exception is swallowed.
                    case 6:
                        try {
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table user add profession varchar(128)")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table user add buyingIntention int")).toString());
                        } catch (Exception e) {
                        }
                    case 7:
                        try {
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table subscribe_house_resource_info add pushTime bigint")).toString());
                            dbUtils.getDatabase().execSQL(new StringBuilder(String.valueOf("alter table userHouseResourceConsultDetail add sendStatus int")).toString());
                        } catch (Exception e) {
                        }
                    // Version 8 and any other unlisted value perform no migration.
                    default:
                }
            }
        });
    }

    /**
     * Returns JSON with "mac" and "device_id". The device ID falls back to the MAC address and
     * then to the secure ANDROID_ID setting. Any exception, such as a missing permission, returns
     * null.
     */
    public static String getDeviceInfo(Context context) {
        try {
            JSONObject jSONObject = new JSONObject();
            String deviceId = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
            String macAddress = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo().getMacAddress();
            jSONObject.put("mac", macAddress);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = macAddress;
            }
            jSONObject.put("device_id", TextUtils.isEmpty(deviceId) ? Settings.Secure.getString(context.getContentResolver(), "android_id") : deviceId);
            return jSONObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Splits the screen width left after the padding on both sides and the gaps between columns.
     * For example, with width 1080, padding 20, spacing 10 and 3 columns, (1080 - 40 - 20) / 3 =
     * 340. Integer division drops any remainder, and 0 columns throws ArithmeticException.
     */
    public static int getGridItemWidth(Activity activity, int padding, int spacing, int columns) {
        return ((getScreenWidth(activity) - (padding * 2)) - ((columns - 1) * spacing)) / columns;
    }

    /**
     * Appends a numeral and a unit character for each positive count, in room, hall, bathroom
     * order. Zero counts are left out, so all zeros give an empty string. Each count must be 10 or
     * less for getChinaNumber.
     */
    public static String getHouseType(int rooms, int halls, int bathrooms) {
        String str = "";
        if (rooms > 0) {
            str = str + getChinaNumber(rooms) + "室";
        }
        if (halls > 0) {
            str = str + getChinaNumber(halls) + "厅";
        }
        return bathrooms > 0 ? str + getChinaNumber(bathrooms) + "卫" : str;
    }

    public static String getNativePhoneNumber() {
        String line1Number = ((TelephonyManager) TApplication.getInstance().getSystemService("phone")).getLine1Number();
        // When the number contains "+", the first three characters are dropped. An empty or null
        // number is returned unchanged.
        return !TextUtils.isEmpty(line1Number) && line1Number.contains("+") ? line1Number.substring(3) : line1Number;
    }

    /**
     * Returns 0 for schemes other than content and file, for a null cursor and for an empty
     * result.
     */
    public static int getOrientationFromContentUri(ContentResolver contentResolver, Uri uri) {
        Cursor cursor;
        if ("content".equals(uri.getScheme())) {
            cursor = contentResolver.query(uri, new String[]{"orientation"}, null, null, null);
            if (cursor != null) {
                try {
                    // getColumnIndexOrThrow throws if the provider lacks the column, and the
                    // finally block still closes the cursor.
                    return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndexOrThrow("orientation")) : 0;
                } finally {
                    cursor.close();
                }
            }
        } else if ("file".equals(uri.getScheme())) {
            // File URIs have no provider to query, so the orientation comes from the file's EXIF
            // data through CameraUtils.
            return CameraUtils.getExifOrientation(uri.getPath());
        }
        return 0;
    }

    /**
     * Point-based getSize exists from HONEYCOMB_MR2 on. Older releases fall back to the deprecated
     * getHeight.
     */
    @SuppressLint({"NewApi"})
    public static int getScreenHeight(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point point = new Point();
            defaultDisplay.getSize(point);
            return point.y;
        }
        return defaultDisplay.getHeight();
    }

    /**
     * Uses the same API-level switch as getScreenHeight, returning the x extent.
     */
    @SuppressLint({"NewApi"})
    public static int getScreenWidth(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point point = new Point();
            defaultDisplay.getSize(point);
            return point.x;
        }
        return defaultDisplay.getWidth();
    }

    /**
     * Unlike getDeviceInfo, this has no ANDROID_ID fallback, so it can return an empty or null
     * value.
     */
    public static String getUniqueCode(Context context) {
        String deviceId = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
        return TextUtils.isEmpty(deviceId) ? ((WifiManager) context.getSystemService("wifi")).getConnectionInfo().getMacAddress() : deviceId;
    }

    /**
     * Counts either a back or a front camera.
     */
    public static boolean hasCamera(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature("android.hardware.camera") || packageManager.hasSystemFeature("android.hardware.camera.front");
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasHoneycombMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    /**
     * Returns on the first word found. A null text throws NullPointerException.
     */
    public static boolean isContainPhoneSensitiveWords(String text) {
        for (String word : new String[]{"手机", "电话", "通话", "号码"}) {
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A read-only mount has a different state string and returns false.
     */
    public static boolean isExternalStorageAvilable() {
        return "mounted".equals(Environment.getExternalStorageState());
    }

    /**
     * Checks only the manufacturer string, not the ROM itself.
     */
    public static boolean isMIUI() {
        return Build.MANUFACTURER.toLowerCase().contains("xiaomi");
    }

    /**
     * Looks only at the most recent task's top activity. An empty task list makes get(0) throw.
     */
    public static boolean isRunningForeground(Context context) {
        String packageName = ((ActivityManager) context.getSystemService("activity")).getRunningTasks(1).get(0).topActivity.getPackageName();
        return !TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName());
    }

    /**
     * Only the first 30 running services are scanned. className must be the full class name,
     * because it is compared with getClassName exactly.
     */
    public static boolean isServiceAlive(Context context, String className) {
        List<ActivityManager.RunningServiceInfo> runningServices = ((ActivityManager) context.getSystemService("activity")).getRunningServices(30);
        for (int i = 0; i < runningServices.size(); i++) {
            if (className.equals(runningServices.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void main(String[] args) {
        System.out.print("alter table aaa add userId int");
        System.out.print("alter table bbb add appVersionName varchar(20)");
        System.out.print("alter table ccc add appVersionCode int");
    }

    /**
     * Creates the directory if needed, then asks a capture app to write the photo into
     * dirPath/fileName. The File is returned at once, before any photo exists. If launching fails,
     * for example because no camera app handles the intent, it returns null.
     */
    public static File openCamera(String dirPath, String fileName, Activity activity, int requestCode) {
        File file = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, fileName);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", Uri.fromFile(file));
            // The result arrives later in the activity's onActivityResult under requestCode. The
            // caller keeps the returned File to find the image.
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    /**
     * Same as the Activity overload, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static File openCamera(String dirPath, String fileName, Fragment fragment, int requestCode) {
        File file = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, fileName);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
            intent.putExtra("output", Uri.fromFile(file));
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    /**
     * Launches video capture into dirPath/fileName and returns the target File, or null if the
     * launch fails.
     */
    public static File openVideo(String dirPath, String fileName, Activity activity, int requestCode) {
        File file = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, fileName);
            Intent intent = new Intent("android.media.action.VIDEO_CAPTURE", null);
            intent.putExtra("output", Uri.fromFile(file));
            // The size limit is in bytes (1048576, that is 1 MiB), and the duration limit on the
            // next line is in seconds.
            intent.putExtra("android.intent.extra.sizeLimit", 1048576);
            intent.putExtra("android.intent.extra.durationLimit", 10);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    /**
     * Parses with the same default pattern that formatTime uses, so the two round-trip.
     */
    @SuppressLint({"SimpleDateFormat"})
    public static long paserTime(String time) {
        return paserTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Returns 0 on a parse failure, which equals the epoch, so callers cannot tell that from a
     * real epoch time. A null time throws instead.
     */
    public static long paserTime(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean regexPhone(String phone) {
        // Accepts 11 digits: a prefix of 13, 15, 17 or 18, one more digit, then 8 digits. After
        // 15, the class [^4,\D] rejects 4, so "15412345678" fails while "15512345678" passes.
        return phone.matches("^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$");
    }

    /**
     * Checks exactly one list, chosen by checkTrade. It returns the matching warning string
     * resource for the first hit, or "" when nothing matches.
     */
    public static String regexSensitiveWords(Context context, boolean checkTrade, String text) {
        String[] tradeWords = new String[]{"买", "交易", "卖", "过户", "贷款"};
        String[] addressWords = new String[]{"地址", "位置", "在哪里", "在那里"};
        // The trade words are checked only when checkTrade is true.
        if (checkTrade) {
            for (String word : tradeWords) {
                if (text.contains(word)) {
                    return context.getResources().getString(R.string.note_warn_trans);
                }
            }
        }
        // Address words are checked only when checkTrade is false, so a text can never trigger
        // both warnings.
        if (!checkTrade) {
            for (String word : addressWords) {
                if (text.contains(word)) {
                    return context.getResources().getString(R.string.note_warn_address);
                }
            }
        }
        return "";
    }

    /**
     * Draws the bitmap rotated onto a new bitmap, swapping width and height for 90 and 270. Any
     * other angle that is not a multiple of 360 keeps the original size, so corners may be
     * clipped. Multiples of 360 return the input untouched.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 != 0) {
            boolean swapSides;
            if (degrees == 90 || degrees == 270) {
                swapSides = true;
            } else {
                swapSides = false;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int newWidth = swapSides ? height : width;
            int newHeight = swapSides ? width : height;
            Bitmap createBitmap = Bitmap.createBitmap(newWidth, newHeight, bitmap.getConfig());
            Canvas canvas = new Canvas(createBitmap);
            Matrix matrix = new Matrix();
            // The translation centres the source in the new canvas before rotating about the
            // canvas centre. For example, with 400x300 at 90 degrees the canvas is 300x400, the
            // offset is (-50, 50), and the source centre lands on (150, 200).
            matrix.preTranslate(((float) (newWidth - width)) / 2.0f, ((float) (newHeight - height)) / 2.0f);
            matrix.postRotate((float) degrees, ((float) createBitmap.getWidth()) / 2.0f, (float) (createBitmap.getHeight() / 2));
            canvas.drawBitmap(bitmap, matrix, null);
            // The input bitmap is recycled here, so callers must use only the returned bitmap
            // after a real rotation.
            bitmap.recycle();
            bitmap = createBitmap;
        }
        return bitmap;
    }

    /**
     * Adds the file to the media store with an image MIME type. The listener is called once the
     * scan finishes.
     */
    public static void scanMediaJpegFile(Context context, String path, MediaScannerConnection.OnScanCompletedListener onScanCompletedListener) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpg"}, onScanCompletedListener);
    }

    public static void startLoading(ImageView imageView) {
        // Repeated calls are no-ops. The image's drawable must be an AnimationDrawable or the cast
        // throws.
        if (imageView != null && imageView.getVisibility() != View.VISIBLE) {
            ((AnimationDrawable) imageView.getDrawable()).start();
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does the reverse of startLoading: it runs only when the view is not already GONE, so an
     * INVISIBLE view is still stopped and hidden. The drawable must be an AnimationDrawable.
     */
    public static void stopLoading(ImageView imageView) {
        if (imageView != null && imageView.getVisibility() != View.GONE) {
            ((AnimationDrawable) imageView.getDrawable()).stop();
            imageView.setVisibility(View.GONE);
        }
    }
}
