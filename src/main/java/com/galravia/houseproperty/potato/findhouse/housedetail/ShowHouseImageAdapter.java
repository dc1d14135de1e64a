package com.galravia.houseproperty.potato.findhouse.housedetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.houseresource.picture.HouseResourcePicture;
import com.galravia.houseproperty.potato.net.ImageLoader;
import com.galravia.houseproperty.potato.util.AppCacheManager;
import com.galravia.houseproperty.potato.util.AppUtils;
import com.galravia.houseproperty.potato.util.NetUtils;
import com.galravia.houseproperty.potato.util.PhotoUpload;
import com.galravia.houseproperty.potato.util.PhotoUtils;
import com.galravia.houseproperty.potato.ui.views.viewpager.CustomViewPager;
import com.galravia.houseproperty.potato.video.PlayerActivity;
import com.galravia.houseproperty.potato.views.ui.photoview.PhotoView;
import com.galravia.houseproperty.potato.views.ui.photoview.PhotoViewAttacher;
import com.lidroid.xutils.bitmap.core.BitmapDecoder;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShowHouseImageAdapter extends PagerAdapter {
    Activity activity;
    private List<HouseResourcePicture> pictures;
    private int currentPage;
    private BitmapDrawable defaultDrawable;
    private OnBigImageTouchListener touchListener;
    private LayoutInflater inflater;

    /**
     * The placeholder is decoded once and shared by every page for empty addresses and as the
     * ImageLoader listener's drawables.
     */
    public ShowHouseImageAdapter(Activity activity, List<HouseResourcePicture> data, int currentPage, OnBigImageTouchListener touchListener) {
        this.activity = activity;
        pictures = data;
        this.currentPage = currentPage;
        Bitmap bitmap = BitmapDecoder.decodeResource(activity.getResources(), R.drawable.house_detail_default);
        defaultDrawable = new BitmapDrawable(activity.getResources(), bitmap);
        this.touchListener = touchListener;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View view = ((CustomViewPager) container).findViewFromObject(position);
            // Only inner pages are cleared: with 5 pictures, positions 1 to 3 lose their bitmap
            // and pending request, while pages 0 and 4 are only removed.
            if (position > 0 && position < getCount() - 1) {
                Object obj = view.getTag();


                ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
                iv_image.setImageBitmap(null);
                if (obj instanceof BigImageHolder) {
                    ImageContainer imageContainer = ((BigImageHolder) obj).imageRequest;
                    if (imageContainer != null)
                        imageContainer.cancelRequest();
                }
            }
            // Removal happens for every View object, whatever its position.
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.il_house_resource_big_image, null);
        // A new holder is made when the view carries no tag. An existing holder first has its
        // pending request cancelled so a stale load cannot land in this page.
        BigImageHolder holder = (BigImageHolder) v.getTag();
        if (holder == null) {
            holder = new BigImageHolder(v);
            v.setTag(holder);
        } else {
            if (holder.imageRequest != null) {
                holder.imageRequest.cancelRequest();
            }
        }
        holder.build(pictures.isEmpty() ? null : pictures.get(position), position);
        container.addView(v);
        // The position is stored under its own key, apart from the holder tag.
        v.setTag(R.id.item_position, position);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view is also its own key object.
        return view == object;
    }

    public interface OnBigImageTouchListener {
        public void onBigImageTouch(View view, float x, float y);
    }

    /**
     * Keeps one page's views and its pending network request so the request can be cancelled
     * later.
     */
    final class BigImageHolder {
        private PhotoView photoView;
        private ImageView playButton;

        private ImageContainer imageRequest;

        public BigImageHolder(View view) {
            photoView = (PhotoView) view.findViewById(R.id.iv_image);
            playButton = (ImageView) view.findViewById(R.id.iv_play);
        }

        public final void build(final HouseResourcePicture picture, int position) {
            if (picture.isVideo()) {
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.GONE);
            }

            PhotoViewAttacher attacher = photoView.getAttacher();
            attacher.setEdit(true);

            // Higher image quality on WiFi, lower otherwise
            final String address = picture.getPictureAddress();
            final String url = address != null && address.startsWith("http://") ? address + (NetUtils.isWIFIConnectivity(activity) ? "?imageView/1/w/1000/h/1000/q/85" :
                    "?imageView/1/w/1000/h/1000/q/50") : address;

            final ImageView imageView = photoView;
            // A null or empty address shows the placeholder and starts no load.
            if (TextUtils.isEmpty(url)) {
                imageView.setImageDrawable(defaultDrawable);
            } else if (url.startsWith("http://")) {
                // The request is sized to the screen, and its container is kept so destroyItem or
                // a later instantiateItem can cancel it.
                imageRequest = ImageLoader.loadImage(url, ImageLoader.getImageListener(imageView, defaultDrawable, defaultDrawable, false), AppState.screenWidth, AppState.screenHeight);
            } else {
                // Local path: the cache lookup and the decode run off the UI thread, and a decoded
                // bitmap is cached under the same address. Only a non-null result is applied, so
                // on a miss the view keeps its current image.
                AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Object[] params) {
                        Bitmap bm = AppCacheManager.getInstance(activity).getBitmap(url);
                        if (bm == null) {
                            PhotoUpload photoUpload = PhotoUtils.getPhotoUpload(activity, url);
                            if (photoUpload == null)
                                bm = null;
                            else {
                                bm = photoUpload.getDisplayImage(activity);
                                if (bm != null) {
                                    AppCacheManager.getInstance(activity).putBitmap(url, bm);
                                }
                            }
                        }
                        return bm;
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }

            // Photo taps are forwarded to the constructor's listener; in the activity this toggles
            // the tab bar.
            attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View view, float x, float y) {
                    touchListener.onBigImageTouch(view, x, y);
                }
            });

            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(activity, PlayerActivity.class);
                    // The player gets the local name unless it is blank, otherwise the video
                    // address.
                    i.putExtra("url", StringUtils.isBlank(picture.getPictureLocalName()) ? picture.getVideoAddress() : picture.getPictureLocalName());
                    activity.startActivity(i);
                }
            });

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
