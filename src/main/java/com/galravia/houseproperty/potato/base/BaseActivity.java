/*
 * Base activity that sets AppState.currentActivity in both onCreate and onResume, so it points at
 * the activity created or resumed most recently. Every hook is a no-op that subclasses override as
 * needed. Each setContentView variant injects views at once, so any layout hook may set the
 * layout. EventBus registration is recorded in a flag, so onDestroy unregisters only an activity
 * that onCreate registered.
 */
package com.galravia.houseproperty.potato.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.galravia.houseproperty.potato.AppState;
import com.lidroid.xutils.ViewUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import de.greenrobot.event.EventBus;

/**
 * Activity 基类
 * <p>
 * onCreate 依次调用各个钩子：准备 → 布局（setContentView）→ 控件 → 数据 → 加载。
 * 每次 setContentView 之后注入 @ViewInject / @OnClick 标注的控件；
 * 声明了 onEvent 方法的子类在创建时注册 EventBus，销毁时注销。
 */
public class BaseActivity extends Activity {

    /**
     * Set only when onCreate registered this activity. An activity with no event methods therefore
     * never calls unregister.
     */
    private boolean eventRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.currentActivity = this;

        onPreInit();
        // 布局
        initLayout();
        // A subclass overrides whichever of these layout hooks it uses. Any of them may call
        // setContentView, because the overrides below inject the annotated views right away.
        initView();
        initContentView();
        setContentLayout();
        setLayout();
        setupContentView();
        inflateContent();
        // 控件
        onPrepare();
        // The widget hooks run only after every layout hook, so fields injected by setContentView
        // are already filled in here.
        initViews();
        initWidgets();
        initPager();
        initComponents();
        // 数据
        initData();
        initTitle();
        initListeners();
        loadData();
        loadContent();
        loadCities();
        refreshViews();
        startCountdown();

        // Registration happens only after every hook has run, so event handlers see the fields
        // those hooks set up.
        if (hasEventMethods()) {
            EventBus.getDefault().register(this);
            eventRegistered = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppState.currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (eventRegistered) {
            EventBus.getDefault().unregister(this);
            eventRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Injection must follow super.setContentView, because the annotated views are looked up in
        // the layout just set. A second setContentView injects again against the new layout.
        super.setContentView(layoutResID);
        ViewUtils.inject(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ViewUtils.inject(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ViewUtils.inject(this);
    }

    /**
     * EventBus 2 只接受有 public onEventXxx(一个参数) 方法的订阅者
     */
    private boolean hasEventMethods() {
        // Walks from the runtime class up to BaseActivity but stops before it, so methods declared
        // in BaseActivity or Activity are never counted.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // For example, public void onEventMainThread(Object e) matches, while a private or
                // two-argument onEvent method does not.
                if (m.getName().startsWith("onEvent") && Modifier.isPublic(m.getModifiers())
                        && !Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every hook below is empty. The order in which onCreate calls them is fixed, whichever ones a
     * subclass overrides.
     */
    protected void onPreInit() {
    }

    protected void onPrepare() {
    }

    /**
     * 子类自己调用（LocationMapActivity 在 initData 中调用）
     */
    protected void initParams() {
    }

    protected void initLayout() {
    }

    protected void initView() {
    }

    protected void initContentView() {
    }

    protected void setContentLayout() {
    }

    protected void setLayout() {
    }

    protected void setupContentView() {
    }

    protected void inflateContent() {
    }

    protected void initViews() {
    }

    protected void initWidgets() {
    }

    protected void initPager() {
    }

    protected void initComponents() {
    }

    protected void initData() {
    }

    protected void initTitle() {
    }

    protected void initListeners() {
    }

    protected void loadData() {
    }

    protected void loadContent() {
    }

    protected void loadCities() {
    }

    protected void refreshViews() {
    }

    protected void startCountdown() {
    }
}
