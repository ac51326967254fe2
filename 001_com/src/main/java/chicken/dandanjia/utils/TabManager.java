/*
 * Shows one Fragment at a time in a container view and switches between them by string tag.
 * Callers register tag-to-class pairs with addFragment and then call setTab. The first call goes
 * through initTab; later calls hide the current fragment and show or add the new one in a single
 * transaction. An instance is looked up in the FragmentManager by tag first, and is built by
 * reflection from the registered class only when none is found. mCurrentTag and mCurrentFragment
 * track the shown tab between calls.
 */
package chicken.dandanjia.utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.FragmentSimpleBase;

import com.melnonex.module_natives.ui.NativesFragment;

import java.util.HashMap;
import java.util.Map;

import utils.StringUtils;

/**
 * Fragment的切换管理器，可根据需求增加删除需要被管理的Fragment
 */

public class TabManager {

    private int mContainerViewId;// Fragment容器控件ID
    private FragmentManager mFragmentManager;// Fragment管理器

    private FragmentSimpleBase mCurrentFragment = null;// 当前的主Fragment对象
    private String mCurrentTag = null;// 指定要显示（被激活）的Fragment对应的Tag

    /**
     * Maps each tag to its Fragment class. It is read only when the FragmentManager holds no
     * fragment under that tag yet.
     */
    private Map<String, Class> mFragmentMap = new HashMap<>(10);// Fragment集合

    public TabManager(int containerViewId, FragmentManager fragmentManager) {
        this.mContainerViewId = containerViewId;
        this.mFragmentManager = fragmentManager;
    }

    /**
     * 添加参与管理的Fragment对象
     *
     * @param tag 同一个类型的Fragment标识。参数可以随便自定，只要每个Fragment不一样就行
     * @param cls
     */
    public void addFragment(String tag, Class cls) {
        // Empty tags and null classes are ignored silently, and registering a tag again replaces
        // its class.
        if (!TextUtils.isEmpty(tag) && cls != null) {
            mFragmentMap.put(tag, cls);
        }
    }

    /**
     * 移除 已经加入到管理器中的 对应TAG 的 Fragment
     *
     * @param tag
     */
    public void removeFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (mFragmentMap.containsKey(tag)) {
            mFragmentMap.remove(tag);
        }
    }

    /**
     * 移除全部已经 加 到管理器中正在管理的  Fragment
     */
    public void removeAllFragment() {
        mFragmentMap.clear();
    }

    /**
     * 加载第一个显示的Fragment
     *
     * @param tag 指定的Fragment对应的tag
     */
    private void initTab(String tag) {
        // Runs only while no tab has been shown. It reuses a fragment the FragmentManager already
        // holds under this tag, and otherwise creates one and adds it.
        mCurrentTag = tag;
        mCurrentFragment = getFragmentByTag(tag);
        // Fragment切换
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        if (mCurrentFragment != null) {
            mFragmentTransaction.show(mCurrentFragment);
        } else {
            mCurrentFragment = createFragmentByTag(tag);
            mFragmentTransaction.add(mContainerViewId, mCurrentFragment, tag);
        }
        // Lets the change commit even after the Activity state has been saved, but that change can
        // be lost if the state is restored later.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 切换指定的Fragment
     * 当前还没有显示的Fragment时，直接加载指定的Fragment
     *
     * @param tag 指定的Fragment对应的tag
     */
    public void setTab(String tag) {
        // Until some tab is current, the request goes to initTab; after that, asking for the tab
        // already shown does nothing.
        if (StringUtils.isEmptyStr(mCurrentTag)) {
            initTab(tag);
            return;
        }
        if (!StringUtils.equals(tag, mCurrentTag)) {
            FragmentManager mFragmentManager = this.mFragmentManager;
            // StringNewTab holds the tag being left and is passed to pushPoint as the old tag.
            String StringNewTab = mCurrentTag;
            FragmentSimpleBase FragmentOldTab = getFragmentByTag(mCurrentTag);
            FragmentSimpleBase fragmentNewTab = getFragmentByTag(tag);
            // 如果获取不到指定的Fragment对象，则创建一个默认的
            if (fragmentNewTab == null) {
                fragmentNewTab = createFragmentByTag(tag);
            }
            // Fragment切换
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            // If either fragment is null, for example because the new tag was never registered and
            // creation failed, the begun transaction is dropped uncommitted and the current tab
            // stays as it was.
            if (FragmentOldTab == null || fragmentNewTab == null) {
                return;
            }
            mFragmentTransaction.hide(FragmentOldTab);
            // A fragment found through the FragmentManager is already added and only needs
            // showing. A newly created one is added under its tag so later lookups find it.
            if (fragmentNewTab.isAdded()) {
                mFragmentTransaction.show(fragmentNewTab);
            } else {
                mFragmentTransaction.add(mContainerViewId, fragmentNewTab, tag);
            }


            pushPoint(StringNewTab, tag);

            // Current state is updated before the asynchronous commit, so getCurrentFragment
            // returns the new tab right away.
            mCurrentTag = tag;
            mCurrentFragment = fragmentNewTab;

            mFragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 计算切换前后页面的点位码
     *
     * @param oldTag 切换前的tag
     * @param newTag 切换后的tag
     */
    private void pushPoint(String oldTag, String newTag) {
        // Nothing is looked up when there was no previous tag; otherwise both tags go through
        // getPointCode, the old tag first.
        if (StringUtils.isEmptyStr(oldTag)) {
            return;
        }
        getPointCode(oldTag);
        getPointCode(newTag);
    }


    public String getPointCode(String tag) {
        // Switching on a null tag throws NullPointerException. "mine" and "my_account" share a
        // code, and "home" and any unlisted tag, for example "search", fall through to "1.10".
        switch (tag) {
            case "local":
                return "1.10.700";
            case "vip":
                return "1.30";
            case "message":
                return "1.60.100.101";
            case "mine":
            case "my_account":
                return "1.40";
            case "native":
                return "1.70.100.101";
            case "home":
            default:
                return "1.10";
        }
    }


    /**
     * 获取当前切换显示（被激活）的Fragment对象
     *
     * @return 当前显示的Fragment对象
     */
    public FragmentSimpleBase getCurrentFragment() {
        return mCurrentFragment;
    }

    /**
     * 获取指定对应tag的Fragment对象
     *
     * @param tag
     * @return
     */
    public FragmentSimpleBase getFragmentByTag(String tag) {
        // Returns null when no fragment has this tag; the cast throws ClassCastException if the
        // fragment found is not a FragmentSimpleBase.
        return (FragmentSimpleBase) mFragmentManager.findFragmentByTag(tag);
    }

    /**
     * 创建不同类型的实例对象
     *
     * @param tag
     * @return
     */
    private FragmentSimpleBase createFragmentByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        FragmentSimpleBase tab = null;
        try {
            // For an unregistered tag the class is null, so getName throws and the catch returns
            // null. Any reflective failure, such as a missing public no-argument constructor, also
            // ends in null.
            Class cls = mFragmentMap.get(tag);
            tab = (FragmentSimpleBase) Class.forName(cls.getName()).newInstance();
            if (tab instanceof NativesFragment) {
                tab.mIsInContainer = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tab;
    }
}
