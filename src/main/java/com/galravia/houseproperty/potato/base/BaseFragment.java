/*
 * Base fragment whose hooks build the view by assigning rootView or contentView from the saved
 * inflater and container. onCreateView then injects annotated fields into that view and returns
 * it. The popup and next-step methods are empty defaults that a host can call on any fragment.
 */
package com.galravia.houseproperty.potato.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;

/**
 * Fragment 基类
 * <p>
 * onCreateView 保存 inflater 与 container，调用子类的布局钩子（它们给 rootView 或 contentView 赋值），
 * 注入 @ViewInject / @OnClick 标注的控件，然后调用 init() 与 loadData()。
 */
public class BaseFragment extends Fragment {

    protected View rootView;
    protected View contentView;
    protected LayoutInflater inflater;
    /**
     * Holds the same inflater as the inflater field, because onCreateView sets both.
     */
    protected LayoutInflater layoutInflater;
    protected ViewGroup container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.layoutInflater = inflater;
        this.container = container;

        createView();
        createContentView();
        inflateLayout();
        inflateView();
        initView();

        // rootView wins when both are set. If a subclass sets neither, nothing is injected and
        // null is returned, yet init and loadData still run.
        View view = rootView != null ? rootView : contentView;
        if (view != null) {
            ViewUtils.inject(this, view);
        }
        init();
        loadData();
        return view;
    }

    protected void createView() {
    }

    protected void createContentView() {
    }

    protected void inflateLayout() {
    }

    protected void inflateView() {
    }

    protected void initView() {
    }

    protected void init() {
    }

    protected void loadData() {
    }

    /**
     * 是否有弹出层显示（返回键先关闭弹出层）
     */
    public boolean hasPopWindow() {
        // The default reports no popup, so a host checking this on back closes nothing here.
        return false;
    }

    public void closePopWindow() {
    }

    /**
     * 发布房源的“下一步”
     */
    public void onNextClick() {
    }
}
