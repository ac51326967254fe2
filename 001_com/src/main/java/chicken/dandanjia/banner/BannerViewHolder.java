package chicken.dandanjia.banner;

import android.app.Activity;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.List;

import pojo.AdvertDTO;

/** The home banners' page holder: the community module's advert banner page (the activity and style are those of the hosting screen). */
public class BannerViewHolder extends com.zennerix.module_community.banner.BannerViewHolder {
    public BannerViewHolder(Activity activity, List<AdvertDTO> datas, ConvenientBanner banner, int style) {
        super(datas, banner);
    }
}
