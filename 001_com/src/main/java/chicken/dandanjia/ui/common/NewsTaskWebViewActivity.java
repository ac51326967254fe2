/*
 * Shows a web page for a reward task and tracks progress toward the goal. Intent extras set the
 * task type: 1 counts pages, 2 counts time, 3 needs pages plus total time, and 4 needs pages that
 * each get a full countdown. They also set the target page count and the seconds. ScrollWebView
 * reports page loads with a map of visited pages, and scrolling starts a countdown that pauses
 * every five seconds until the next scroll. onPageLoad and timerChange update the progress text.
 * Leaving through the back button or back key posts a sticky Events.NewsTaskCallBack. It carries
 * the counted pages (avaliableNum for type 4, page otherwise) and the seconds left.
 */
package chicken.dandanjia.ui.common;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ActivitySimpleBase;

import chicken.dandanjia.R;
import chicken.dandanjia.view.ScrollWebView;

import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ToastUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import pojo.Events;

/**
 * 新闻奖励任务和广告试玩任务
 */
public class NewsTaskWebViewActivity extends ActivitySimpleBase {

    ScrollWebView prWebView;
    private ImageView iv_back;
    private TextView web_info;//上部显示文字
    private TextView timeTv;
    private TextView numberTv;

    private String weburl;
    private boolean time_num;
    CountDownTimer timer;//倒计时计时器
    /**
     * Holds the goal seconds at start and is then overwritten by every tick, so it is always the
     * seconds remaining.
     */
    int time = 0;//秒
    /**
     * Derived in onPageLoad from the size of the map the web view reports.
     */
    int page = 0;//网页页数
    int finshPage = 3;//浏览页数
    private int news_type; //1为浏览篇数，2为浏览时长，3为篇数加总时长，4为篇数加单篇时长
    boolean firstEnterPage = false;//进入页面一次，不涉及网页加载刷新

    private boolean isStartTime = false;// 是否开始计时
    private LinearLayout time_num_root;
    /**
     * For type 4, the number of distinct URLs whose countdown reached zero.
     */
    private int avaliableNum = 0;
    /**
     * Keyed by URL; filled only by checkAvaliablePage.
     */
    private HashMap<String,Object> avaliableMap=new HashMap<>();
    @Override
    protected void initView() {
        super.initView();
        time_num_root = (LinearLayout) findViewById(R.id.time_num_root);
        firstEnterPage = true;
        // All extras arrive as strings; a non-numeric newsType, webPage or webTime makes parseInt
        // throw.
        String newsType = getIntent().getStringExtra("newsType");
        String webUrl = getIntent().getStringExtra("webUrl");
        String timeNum = getIntent().getStringExtra("timeNum");
        String webPage = getIntent().getStringExtra("webPage");
        String webTime = getIntent().getStringExtra("webTime");

        if (TextUtils.isEmpty(newsType)) {
            news_type = 0;
        } else {
            news_type = Integer.parseInt(newsType);
        }

        if (TextUtils.isEmpty(timeNum)) {
            time_num = false;
        } else {
            time_num = Boolean.parseBoolean(timeNum);
        }

        if (TextUtils.isEmpty(webPage)) {
            // Defaults to a three-page target.
            finshPage = 3;
        } else {
            finshPage = Integer.parseInt(webPage);
        }


        if (TextUtils.isEmpty(webTime)) {
            // Defaults to sixty seconds.
            time = 60;
        } else {
            time = Integer.parseInt(webTime);
        }
        // The timer is built but not started; it starts on the first scroll or, for type 4, on a
        // page load.
        initTimer(time);
        prWebView = (ScrollWebView) findViewById(com.fenneLin.R.id.webview);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        web_info = (TextView) findViewById(R.id.web_info);
        timeTv = (TextView) findViewById(R.id.web_time);
        numberTv = (TextView) findViewById(R.id.web_num);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first walks the web history; only with no history left is the result posted
                // and the screen closed.
                if (prWebView.canGoBack()) {
                    prWebView.goBack();
                } else {
                    // Sticky posting lets a subscriber that registers later still receive the
                    // result.
                    if (news_type == 4) {
                        //广告试玩
                        EventBus.getDefault().postSticky(new Events.NewsTaskCallBack(avaliableNum,time));
                    } else {
                        EventBus.getDefault().postSticky(new Events.NewsTaskCallBack(page,time));
                    }
                    finish();
                }
            }
        });


        // Sets the initial goal text; type 2 has no page target, so the counter is hidden.
        switch (news_type) {
            case 1:
                //只要看finshPage篇即认为达标,刷新一次计为1篇
                web_info.setText("浏览" + finshPage + "篇内容，发放奖励");
                numberTv.setText(page + "/" + finshPage);
                break;
            case 2:
                web_info.setText("浏览" + time + "秒，发放奖励");
                numberTv.setVisibility(View.GONE);
                break;
            case 3:
                web_info.setText("浏览" + finshPage + "篇内容且总时长" + time + "秒，发放奖励");
                numberTv.setText(page + "/" + finshPage);

                break;
            case 4:
                //广告试玩，不看完广告不计入统计
                web_info.setText("浏览" + finshPage + "篇内容且单篇时长" + time + "秒，发放奖励");
                numberTv.setText(page + "/" + finshPage);
                break;
            default:
                break;
        }
        if (webUrl != null && !webUrl.isEmpty()) {
            prWebView.startUrl(webUrl);
        }

        prWebView.setPageLoadInterFace(new ScrollWebView.PageLoadInterface() {
            @Override
            public void onPageLoad(HashMap map) {
                // For type 4, each load before the target resets time to the full per-page
                // seconds, so every page needs its own complete countdown.
                if (news_type == 4 && avaliableNum < finshPage){
                    if (TextUtils.isEmpty(webTime)) {
                        time = 60;
                    } else {
                        time = Integer.parseInt(webTime);
                    }
                }

                // The first map entry is not counted, so a map of 4 entries gives page 3.
                int loadedPage = map.size() - 1;//每刷新算一次，只需要数size

                if (loadedPage != page) {
                    isStartTime = true;
                }
                page = loadedPage;
                // The counter freezes at the target, so a fifth load with a target of 3 still
                // shows "3/3".
                if (page <= finshPage) {
                    numberTv.setText(page + "/" + finshPage);
                }
                switch (news_type) {
                    case 1:
                        if (page >= finshPage) {
                            web_info.setText("任务已完成，返回领取奖励");
                        }
                        break;
                    case 3:
                        if (time == 0 && page >= finshPage) {
                            web_info.setText("任务已完成，返回领取奖励");
                        }
                        break;
                    case 4:
                        if (avaliableNum <= finshPage) {
                            numberTv.setText(avaliableNum + "/" + finshPage);
                        }
                        if (time == 0 && avaliableNum >= finshPage) {
                            web_info.setText("任务已完成，返回领取奖励");
                        } else {
                            web_info.setText("浏览" + finshPage + "篇内容且单篇时长" + time + "秒，发放奖励");
                        }
                        // The extra second offsets the truncation on the first tick: with time 60
                        // the timer runs 61000 ms, and the first tick at about 60999 ms shows 60.
                        initTimer(time+1);
                        timer.start();
                        // Marking the timer as running stops the scroll listener from calling
                        // start again on this timer.
                        isTiming = true;
                        break;
                    default:
                        break;

                }
            }
        });

        prWebView.setScrollWeb(new ScrollWebView.ScrollWebInterface() {
            @Override
            public void onScroll() {
                // start is called only while paused; the paused timer was rebuilt with the
                // remaining seconds, so this resumes rather than restarts the count.
                if (isTiming == false) {
                    timer.start();
                }
                isTiming = true;
            }

        });
    }

    /**
     * 创建计时器
     *
     * @param time 倒计时秒数
     */
    private void initTimer(final int time) {
        // Cancelling the old timer first keeps a single timer ticking at a time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division writes the remaining whole seconds into the activity field, not
                // the parameter.
                NewsTaskWebViewActivity.this.time = (int) (millisUntilFinished / 1000);
                timerChange();
            }

            @Override
            public void onFinish() {

            }
        };
    }

    /**
     * Runs after every tick, refreshing the text and applying the five-second pause.
     */
    private void timerChange() {
        switch (news_type) {
            case 2:
                if (time == 0) {
                    web_info.setText("任务已完成，返回领取奖励");
                } else {
                    web_info.setText("浏览" + time + "秒，发放奖励");
                }
                break;
            case 3:
                if (time == 0 && page >= finshPage) {
                    web_info.setText("任务已完成，返回领取奖励");
                } else {
                    web_info.setText("浏览" + finshPage + "篇内容且总时长" + time + "秒，发放奖励");
                }
                break;
            case 4:
                //广告试玩，不看完广告不计入统计
                if (time == 0){
                    // Only when a page's countdown reaches zero is the current URL recorded; the
                    // count becomes the number of distinct URLs in the map.
                    avaliableNum = checkAvaliablePage(avaliableMap).size();
                }
                if (avaliableNum <= finshPage) {
                    numberTv.setText(avaliableNum + "/" + finshPage);
                }
                if (time == 0 && avaliableNum >= finshPage) {
                    web_info.setText("任务已完成，返回领取奖励");
                } else {
                    web_info.setText("浏览" + finshPage + "篇内容且单篇时长" + time + "秒，发放奖励");
                }
                break;
            default:
                break;

        }
        // 每5秒暂停计时，需再次滑动才继续
        if (time % 5 == 0) {
            timer.cancel();
            isTiming = false;
            // The rebuilt timer is not started here; onScroll starts it because isTiming is now
            // false.
            initTimer(time);
        }
    }

    /**
     * True while a countdown runs; shared by the scroll listener, the page-load handler and the
     * pause in timerChange.
     */
    boolean isTiming = false;

    /**
     * 检查可用的num，进行统计
     * @param map 已记录的网页
     */
    private HashMap<String,Object> checkAvaliablePage(HashMap<String,Object> map){
        Set<String> s=map.keySet();
        Iterator<String> it=s.iterator();
        boolean isContains = false;
        LogUtil.d("=======================新闻任务记录url=========================");
        while (it.hasNext()){
            String url = it.next();
            if (!TextUtils.isEmpty(url) && url.equals(prWebView.getUrl())){
                isContains = true;
                ToastUtil.showToast("阅读重复内容不计入统计");
            }
            LogUtil.d("网页合集url:"+url);

        }
        if (!isContains){
            map.put(prWebView.getUrl(),prWebView);
        }
        LogUtil.d("=======================新闻任务记录url-End=========================");

        return map;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理回退事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is posted whether or not the web view consumes the key.
            boolean handler = prWebView.onKeyDown(keyCode, event);
            if (news_type == 4){
                //广告试玩
                EventBus.getDefault().postSticky(new Events.NewsTaskCallBack(avaliableNum,time));
            }else {
                EventBus.getDefault().postSticky(new Events.NewsTaskCallBack(page,time));
            }
            // If the web view went back in its history the activity stays; otherwise super handles
            // the key.
            if (handler) return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_news_task;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is never null here because initView always builds one.
        timer.cancel();
    }
}
