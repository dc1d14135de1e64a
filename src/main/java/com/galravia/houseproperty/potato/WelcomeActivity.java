/*
 * Welcome guide shown in a ViewPager with three image pages and a final page that has no image.
 * Swiping fades three background images, and three dots mark the current page. Arriving at the
 * fourth page opens MainActivity and closes the guide. The "status" extra (1 from LaunchActivity
 * on first launch, -1 when absent) decides what closing and Back do.
 */
package com.galravia.houseproperty.potato;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.util.AppCacheManager;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎启动页
 *
 */
public class WelcomeActivity extends BaseActivity {

    @ViewInject(R.id.vp_welcome)
    private ViewPager viewPager;
    //定义背景1
    @ViewInject(R.id.iv_backgroup_1)
    private ImageView backgroundImage1;
    //定义背景2
    @ViewInject(R.id.iv_backgroup_2)
    private ImageView backgroundImage2;
    //定义背景3
    @ViewInject(R.id.iv_backgroup_3)
    private ImageView backgroundImage3;
    //定义指示点1

    @ViewInject(R.id.iv_point1)
    private ImageView pointDot1;
    //定义指示点2

    @ViewInject(R.id.iv_point2)
    private ImageView pointDot2;
    //定义指示点3

    @ViewInject(R.id.iv_point3)
    private ImageView pointDot3;

    /**
     * Page drawable ids. The trailing 0 marks the image-less page, and index 3 is the one that
     * triggers leaving.
     */
    private List<Integer> pageResIds;
    /**
     * Read before super.onCreate. It is -1 when the intent carries no "status" extra.
     */
    private int status;

    //定义加载bitmap
    private Bitmap loadBitmap(int resId) {
        AppCacheManager cacheManager = AppCacheManager.getInstance(this);
        // Keyed by the resource id as a string. This is the same key format WelcomeAdapter uses,
        // so both share AppCacheManager entries.
        Bitmap bitmap = cacheManager.getBitmap(String.valueOf(resId));
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inScaled = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inDither = true;
            // RGB_565 takes 2 bytes per pixel instead of 4 and drops alpha. inScaled false with
            // sample size 1 decodes at the resource's own pixel size, with no density scaling.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeResource(getResources(), resId, options);
            cacheManager.putBitmap(String.valueOf(resId), bitmap);
        }
        return bitmap;
    }

    @Override
    protected final void loadContent() {
        super.loadContent();
        // pageResIds is filled in initViews and must already hold the four ids here, since the
        // adapter's page count comes from it.
        viewPager.setAdapter(new WelcomeAdapter(this, pageResIds, status));
    }
    //定义开始加载欢迎界面函数
    @Override
    protected final void initLayout() {
        super.initLayout();
        setContentView(R.layout.il_welcome);
    }

    @Override
    protected final void initViews() {
        super.initViews();

        pageResIds = new ArrayList<Integer>();
        pageResIds.add(R.drawable.step_one);
        pageResIds.add(R.drawable.step_two);
        pageResIds.add(R.drawable.step_three);
        // 最后一页无图片
        pageResIds.add(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                switch (position) {
                    case 0:
                        // positionOffset runs from 0 to 1 while leaving page `position`, so that
                        // page's background fades from opaque to clear. Halfway from page 0 to
                        // page 1 gives offset 0.5 and alpha 0.5. Position 3 changes nothing.
                        backgroundImage1.setAlpha(1.0f - positionOffset);
                        break;

                    case 1:
                        backgroundImage2.setAlpha(1.0f - positionOffset);
                        break;

                    case 2:
                        backgroundImage3.setAlpha(1.0f - positionOffset);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public final void onPageSelected(int position) {
                // All three dots are reset and then one is marked. Position 3, the image-less
                // page, opens MainActivity instead.
                if (position <= 2) {
                    pointDot1.setImageResource(R.drawable.normal_dot);
                    pointDot2.setImageResource(R.drawable.normal_dot);
                    pointDot3.setImageResource(R.drawable.normal_dot);
                    switch (position) {
                        case 0:
                            pointDot1.setImageResource(R.drawable.seleted_dot);
                            break;
                        case 1:
                            pointDot2.setImageResource(R.drawable.seleted_dot);
                            break;
                        case 2:
                            pointDot3.setImageResource(R.drawable.seleted_dot);
                            break;
                    }
                } else {
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        backgroundImage1.setImageBitmap(loadBitmap(R.drawable.step_one_background));
        backgroundImage2.setImageBitmap(loadBitmap(R.drawable.step_two_background));
        backgroundImage3.setImageBitmap(loadBitmap(R.drawable.step_three_background));
    }

    /**
     * 关闭
     */
    @OnClick(value = {R.id.tv_close})
    public void clickClose(final View view) {
        // 首次启动时(status 1)关闭欢迎页后进入主页
        if (status == 1) {
            // Only status 1 opens MainActivity. Other values just finish back to the caller. The
            // exit animation is set after finish.
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
        overridePendingTransition(0, R.anim.push_login_out);
    }

    @Override
    public void onBackPressed() {
        // Status 2 or 3 route Back through clickClose and its exit animation. Every other value
        // uses default Back.
        if ((status == 2 || status == 3)) {
            clickClose(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        status = getIntent().getIntExtra("status", -1);
        super.onCreate(savedInstanceState);
    }

}
