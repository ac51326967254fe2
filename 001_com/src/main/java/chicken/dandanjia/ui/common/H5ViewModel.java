/*
 * View model for web detail screens. It extends BaseNewsDetailViewModel with three single-event
 * resources: a news detail Url result, an account-binding result carrying UserInfo, and an
 * opening-notice result with no payload. It declares no logic of its own.
 */
package chicken.dandanjia.ui.common;

import com.zennerix.framework.data.livedata.SingleLiveEventResource;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_news.news.BaseNewsDetailViewModel;
import com.zennerix.module_news.pojo.Url;

import user.data.UserInfo;

public class H5ViewModel extends BaseNewsDetailViewModel {
    public SingleLiveEventResource<CommonResult<Url>> newsDetailUrlLiveResource = new SingleLiveEventResource<>();
    public SingleLiveEventResource<CommonResult<UserInfo>> bindAccountResource= new SingleLiveEventResource<>();
    public final SingleLiveEventResource<CommonResult<Void>> openingNoticeResource = new SingleLiveEventResource<>();


}
