/*
 * PagerAdapter for the welcome guide. It inflates one item layout per page and fills every page
 * except the last with its drawable, reusing bitmaps from AppCacheManager when present. When the
 * pager destroys a page, that page's bitmap is evicted, so revisiting the page decodes it again.
 */
package com.galravia.houseproperty.potato;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galravia.houseproperty.potato.util.AppCacheManager;

import java.util.List;

/**
 *
 * 欢迎启动页
 *
 */
public class WelcomeAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    private List<Integer> resIds;
    private int status;

    public WelcomeAdapter(Activity activity, List<Integer> resIds, int status) {
        this.activity = activity;
        this.resIds = resIds;
        this.status = status;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Evicts with the same key used when the page was built. For the last page this removes
        // key "0", which that page never stored.
        AppCacheManager.getInstance(activity).remove("" + String.valueOf(resIds.get(position)));
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent; the container adds the view below.
        View view = inflater.inflate(R.layout.il_welcome_item, null);
            //加载前三页
            if (position < getCount() - 1) {
                ImageView picImage = (ImageView) view.findViewById(R.id.iv_pic);
                AppCacheManager cacheManager = AppCacheManager.getInstance(activity);
                Bitmap bitmap = cacheManager.getBitmap("" + String.valueOf(resIds.get(position)));
                if (bitmap == null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    options.inScaled = false;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    options.inDither = true;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inSampleSize = 1;
                    bitmap = BitmapFactory.decodeResource(activity.getResources(), resIds.get(position), options);
                    cacheManager.putBitmap("" + String.valueOf(resIds.get(position)), bitmap);
                }
                picImage.setImageBitmap(bitmap);
            }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is returned as the key object from instantiateItem, so identity
        // comparison is enough.
        return view == object;
    }
}
