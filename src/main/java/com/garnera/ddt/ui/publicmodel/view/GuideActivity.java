/*
 * Runs a three-page swipe intro whose last page lets the user pick the borrower or manager role
 * and then enter the app. initParams builds the two image pages and the role page, binds the role
 * buttons through ViewHolder and sets the content view. initListener then attaches the pager
 * adapter, so it needs viewPager and pageViews already filled by initParams. Role taps only update
 * selectedGuide and the radio-style icons; the experience button calls enterApp, which saves the
 * role, clears the token when the role changed and opens the screen for that role.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.AppState;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.navigation.BridgeManager;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.storage.PrefsProvider;
import com.garnera.ddt.ui.borrower.activity.BorrowerActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面（引导和主页进行切换）
 */

public class GuideActivity extends BaseActivity {
    public static final int TYPE_BORROWER = 1;// 借款人
    public static final int TYPE_MANAGER = 2;// 乡届经理
    /**
     * Role that enterApp uses when the user never taps a role; it defaults to manager.
     */
    private int selectedGuide = TYPE_MANAGER;
    private LayoutInflater inflater;// 进行xml映射，并将xml映射成view
    private ViewPager viewPager;// 滑动控件
    /**
     * Holds the three page views for the whole activity; the adapter reuses these same View
     * objects instead of inflating new ones.
     */
    private ArrayList<View> pageViews = new ArrayList<View>(); // 创建填充Vpager集合（将滑动内容加入到集合中）
    private ViewGroup rootView;
    private ViewHolder viewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initParams() {// 初始化控建
        if (inflater == null) {
            inflater = getLayoutInflater();
        }
        // Inflated with no parent and later passed straight to setContentView, so the layout is
        // built here rather than set through a layout id.
        rootView = (ViewGroup) inflater.inflate(R.layout.activity_guide, null);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpage);

        ImageView imgOne = (ImageView) inflater.inflate(R.layout.index_image, null);
        imgOne.setImageResource(R.drawable.index1);// 给imageview增加图片
        ImageView imgTwo = (ImageView) inflater.inflate(R.layout.index_image, null);
        imgTwo.setImageResource(R.drawable.index2);
        View guide_last_pager = inflater.inflate(R.layout.guide_last_pager, null);
        viewHolder = new ViewHolder(guide_last_pager);
        // The activity itself is the click listener, and onClick routes by view id.
        viewHolder.guideBorrow.setOnClickListener(this);
        viewHolder.guideManager.setOnClickListener(this);
        viewHolder.guideExperience.setOnClickListener(this);

        pageViews.add(imgOne);
        pageViews.add(imgTwo);
        pageViews.add(guide_last_pager);
        setContentView(rootView);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        GuidePagerAdapter adapter = new GuidePagerAdapter(pageViews);
        viewPager.setAdapter(adapter);// 加载页面
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.guide_borrow://借我钱(借款人)
            setRole(TYPE_BORROWER);
            break;
        case R.id.guide_experience:
            enterApp();
            break;
        case R.id.guide_manager://向乡亲放款(乡届经理)
            setRole(TYPE_MANAGER);
            break;
        default:
            break;
        }

    }

    private void enterApp() {
        // Compares the stored role with the chosen one; e.g. stored 1 (borrower) and chosen 2
        // (manager) clears the token, and then 2 is stored.
        int userType = SharedPrefsStore.getInstance(this).getUserType();
        if(userType != selectedGuide){
            AppUtils.getInstance().clearToken();
        }
        // Saves the chosen role, then records the current app version name under prefs_preversion
        // in the user-info prefs.
        SharedPrefsStore.getInstance(this).setUserType(selectedGuide);
        ((PrefsProvider) BridgeManager.getBridge("com.focustech.electronicbrand.SHARED_PREFERENCE")).getUserInfoPrefs()
                .putString("prefs_preversion", AppState.getInstance().getPackageInfo().versionName);

        // A role value other than these two opens nothing, but the activity is still finished
        // below.
        if (selectedGuide == TYPE_MANAGER) {
            Navigator.openHome(context);
        } else if (selectedGuide == TYPE_BORROWER) {
            startActivity(new Intent(GuideActivity.this,BorrowerActivity.class));
        }
        finish();
    }

    /**
     * 设置角色
     * @param type
     */
    private void setRole(int type) {
        // Shows the selected role with guide_rb_sel as its left drawable and the other role with
        // guide_rb_nor; any other type changes nothing.
        if (type == TYPE_BORROWER) {
            selectedGuide = TYPE_BORROWER;
            viewHolder.guideBorrow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.guide_rb_sel, 0, 0, 0);
            viewHolder.guideManager.setCompoundDrawablesWithIntrinsicBounds(R.drawable.guide_rb_nor, 0, 0, 0);
        } else if (type == TYPE_MANAGER) {
            selectedGuide = TYPE_MANAGER;
            viewHolder.guideBorrow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.guide_rb_nor, 0, 0, 0);
            viewHolder.guideManager.setCompoundDrawablesWithIntrinsicBounds(R.drawable.guide_rb_sel, 0, 0, 0);
        }
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding, which throws if the
     * last-page layout lacks any of the three ids.
     */
    static class ViewHolder {
        @BindView(R.id.guide_borrow) TextView guideBorrow;
        @BindView(R.id.guide_manager) TextView guideManager;
        @BindView(R.id.guide_experience) TextView guideExperience;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 定义指导页adapter
     */
    class GuidePagerAdapter extends PagerAdapter {
        private List<View> views;// 将指引页集合

        public GuidePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {// 获取指导页的数量
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {// 判断是否从对象中构建View
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same View objects are added each time a page is created.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {// 删除指引页
            // The view must be removed here: a reused view still attached to the container would
            // make the next addView throw because it already has a parent.
            container.removeView(views.get(position));// 按照位置信息移除container中的view
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so no key, back included, gets the activity's
        // default handling on this screen.
        return false;
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    
    @Override
    public void onPause() {
        //友盟统计功能
        MobclickAgent.onPause( this);
        super.onPause();
    }
}
