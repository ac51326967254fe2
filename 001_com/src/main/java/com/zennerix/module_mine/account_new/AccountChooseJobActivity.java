/*
 * Lets the user pick a job type from one list and then a job category from a second list, and
 * hands the pair on to the job-edit screen. initData takes any ReqJob passed in and gives its type
 * name to the label adapter as the default. It then subscribes to the view model's dictionary
 * LiveData and requests the job list, and each emitted list fills the label adapter. The label
 * adapter's callbacks write the type into the shared reqJob and fill the content adapter. A
 * content click writes the category, routes to the edit screen with reqJob and closes this screen.
 */
package com.zennerix.module_mine.account_new;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basenew.BaseViewModelActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.api.pojo.DictBean;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.adapter.JobContentAdapter;
import com.zennerix.module_mine.adapter.JobLableAdapter;
import com.zennerix.module_mine.net.Injection;

import java.util.ArrayList;
import java.util.List;

import pojo.request.ReqJob;

import views.TitleBar;

@Route(path = "/mine/activity/choosejob")
public class AccountChooseJobActivity extends BaseViewModelActivity<AccountViewModelNew> {

    /**
     * Holds the selection across both lists; when a ReqJob extra arrives it replaces this empty
     * instance, so the company and title it already holds are forwarded as well.
     */
    private ReqJob reqJob = new ReqJob();

    private TitleBar title_bar;
    private RecyclerView rv_lable;
    private RecyclerView rv_content;
    private JobLableAdapter jobLableAdapter;
    private JobContentAdapter jobContentAdapter;
    //请求观察者
    Observer<List<DictBean>> dictListObserver = this::setDictList;
    private String jobTypeName;
    private String jobCategoryName;

    /**
     * Adapters are built in the constructor so both exist before any lifecycle callback touches
     * them.
     */
    public AccountChooseJobActivity(){
        jobLableAdapter = new JobLableAdapter();
        jobContentAdapter = new JobContentAdapter();
    }

    @Override
    protected AccountViewModelNew createViewModel() {
        return Injection.getmViewModel(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_account_choose;
    }

    @Override
    protected void initView() {
        title_bar = $(R.id.title_bar);
        rv_lable = $(R.id.rv_lable);
        rv_content = $(R.id.rv_content);

        //状态栏相关
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, title_bar);
    }

    @Override
    protected void initData() {

        // Without the extra, reqJob stays the empty instance from the field initializer.
        if(getIntent().hasExtra("reqJob")){
            ReqJob reqJob = (ReqJob) getIntent().getSerializableExtra("reqJob");
            this.reqJob = reqJob;
            // Given to the adapter before the job list is requested and observed.
            jobLableAdapter.setDefaultLable(reqJob.getJobTypeName()); //将第一次的职业类型放入
        }

        // Observation is tied to this activity's lifecycle, so updates stop when it is destroyed.
        mViewModel.getDictListLiveData().observe(this,dictListObserver);
        mViewModel.obtainJobList();
    }

    @Override
    protected void initEvent() {

        jobLableAdapter.setOnLableClickListener(new JobLableAdapter.OnLableClickListener() {
            @Override
            public void onLableClick(DictBean dictBean) {
                if(dictBean==null)
                    return;
                // Picking the label "无" closes the screen and leaves reqJob unchanged.
                if("无".equals(dictBean.getLabel())){
                    finish();
                }else{
                    reqJob.setJobType(dictBean.getId());
                    reqJob.setJobTypeName(dictBean.getLabel());
                }
            }

            @Override
            public void setDefaultLable(DictBean dictBean) {
                if(dictBean==null)
                    return;

                reqJob.setJobType(dictBean.getId());
                reqJob.setJobTypeName(dictBean.getLabel());
            }

            @Override
            public void setContentAdapter(List<DictBean> dictData) {
                // A null or empty category list clears the content list with a fresh empty list
                // instead of passing null on.
                if(dictData!=null && dictData.size()>0){
                    jobContentAdapter.setDatas(dictData);
                }else{
                    jobContentAdapter.setDatas(new ArrayList<>());
                }
            }
        });
        rv_lable.setLayoutManager(new LinearLayoutManager(this));
        rv_lable.setAdapter(jobLableAdapter);

        jobContentAdapter.setOnLableClickListener(new JobContentAdapter.OnLableClickListener() {
            @Override
            public void onLableClick(DictBean dictBean) {
                if(dictBean==null)
                    return;
                reqJob.setJobCategory(dictBean.getId());
                reqJob.setJobCategoryName(dictBean.getLabel());

                ARouter.getInstance().build("/mine/activity/editjobinfo")
                        .withSerializable("reqJob",reqJob)
                        .navigation();
                // Closed after routing, so going back from the edit screen does not return here.
                finish();
            }
        });
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        rv_content.setAdapter(jobContentAdapter);
    }

    private void setDictList(List<DictBean> dicts){
        jobLableAdapter.setDatas(dicts);
    }
}
