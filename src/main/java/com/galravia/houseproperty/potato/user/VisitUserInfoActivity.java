/*
 * Shows another user's profile. It reads the UserInfo passed as the "userInfo" Serializable extra,
 * puts its title in the header, and hosts a ConsultDetailContactorFragment that gets the same
 * object as its "userInfo" argument.
 */
package com.galravia.houseproperty.potato.user;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galravia.houseproperty.potato.R;
import com.galravia.houseproperty.potato.base.BaseActivity;
import com.galravia.houseproperty.potato.houseresource.consult.ConsultDetailContactorFragment;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class VisitUserInfoActivity extends BaseActivity {
    @ViewInject(R.id.tv_user_name)
    private TextView tvUserName;
    private UserInfo userInfo;
    /**
     * Fixed tag for the contact fragment, so initData can find a restored instance instead of
     * adding a second one.
     */
    private String fragmentTag = "TAG_FRAGMENT_USER_INFO";

    @Override
    protected final void initParams() {
        super.initParams();
    }

    @Override
    protected final void initView() {
        super.initView();
        setContentView(R.layout.il_visit_user_info);
    }

    @Override
    protected final void initData() {
        super.initData();
        // A missing extra leaves userInfo null, and the next line throws NullPointerException; the
        // header text follows getTitle's rules.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        tvUserName.setText(userInfo.getTitle());
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A fragment restored under this tag (after a rotation) is already added with its
        // arguments; only a new one is added.
        ConsultDetailContactorFragment fragment = (ConsultDetailContactorFragment) fm.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = new ConsultDetailContactorFragment();
            transaction.add(R.id.fl_user_info, fragment, fragmentTag);
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo", userInfo);
            fragment.setArguments(bundle);
        }
        // Committed even when an existing fragment was found; in that case the transaction is
        // empty.
        transaction.commit();
    }

    @OnClick(R.id.backBtn)
    public void onBackClick(View v) {
        // Sends the header back button through the normal back handling.
        onBackPressed();
    }
}
