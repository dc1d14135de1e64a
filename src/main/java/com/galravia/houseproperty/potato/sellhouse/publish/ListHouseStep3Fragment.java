/*
 * Handles the last listing step: it shows a suggested total price and sends the listing with the
 * entered price. init registers the fragment on the default EventBus and onDestroy unregisters it,
 * so between those calls a LoginRequiredEvent reruns onNextClick. onNextClick asks the activity
 * for a login when there is no current user. Otherwise it converts the entered price and calls
 * listHouse with the user id, the selected area and the basic info.
 */
package com.galravia.houseproperty.potato.sellhouse.publish;

import android.widget.TextView;

import com.galravia.houseproperty.potato.AppState;
import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseFragment;
import com.galravia.houseproperty.potato.util.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * 步骤3 fragment
 *
 */
public class ListHouseStep3Fragment extends BaseFragment {
    private PublishHouseActivity activity;
    @ViewInject(R.id.et_list_price) private TextView listPriceText; // 挂牌价格文本界面
    @ViewInject(R.id.tv_suggest_list_price) private TextView suggestPriceText; // 推荐价格文本

    @Override protected void createView() {
        super.createView();
        rootView = layoutInflater.inflate(R.layout.il_list_house_step3, null);
    }

    @Override protected void init() {
        activity = (PublishHouseActivity) getActivity();
        EventBus.getDefault().register(this);
        // 设置推荐的价格，根据区域单价计算
        if (activity.getSelectedAreaDto() != null && activity.getSelectedAreaDto().getQuotePrice() > 0 && activity.getPublishHouseBasicInfo().getSize() != null) {
            BigDecimal size = activity.getPublishHouseBasicInfo().getSize(); // 面积
            // The suggestion is the quote price times the size, divided by 10000 and truncated to
            // int; a quote of 30000 with size 90 gives 2700000 / 10000 = 270.
            Integer suggestPrice = BigDecimal.valueOf(activity.getSelectedAreaDto().getQuotePrice()).multiply(size).divide(new BigDecimal(10000)).intValue(); // 推荐总价
            suggestPriceText.setText(getResources().getString(R.string.note_house_quesstion_price, String.valueOf(suggestPrice)));
        }
    };

    /**
     * 接收事件总线
     */
    public void onEvent(LoginRequiredEvent event) {
        // Each such event repeats the whole next-step logic, including the login check.
        onNextClick();// 发生事件后自动点击
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    };

    /**
     * 步骤3下一步
     */
    @Override public void onNextClick() {
        if (AppState.currentUser == null) {
            activity.requestLogin();
            return;
        }
        // 获得挂牌价格
        if (!StringUtils.isBlank(listPriceText.getText())) {
            long listPrice = Long.valueOf(listPriceText.getText().toString());
            // The range is checked before the multiplication, which could otherwise overflow.
            if (listPrice <= 0 || listPrice > Integer.MAX_VALUE / 10000) {
                DialogUtils.showToast(getActivity(), "挂牌价格输入有误");
                return;
            }
            // The entered value is scaled by 10000, so 250 becomes 2500000; the largest accepted
            // value, 214748, gives 2147480000, which fits in an int.
            Integer salePrice = (int) listPrice * 10000; // 挂牌价格
            activity.getPublishHouseBasicInfo().setListPrice(salePrice);
            activity.listHouse((long) AppState.currentUser.getUserId(), activity.getSelectedAreaDto(), activity.getPublishHouseBasicInfo());
        }
    }

}
