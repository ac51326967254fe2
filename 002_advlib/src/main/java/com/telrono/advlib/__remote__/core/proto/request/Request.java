package com.telrono.advlib.__remote__.core.proto.request;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.utils.JSONBeanFrm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ad request that the library sends its ad server, as JSON: the slot, the app and device, the user and the ads other networks brought. */
public class Request extends JSONBeanFrm {
    public String search_id;
    public Adslot adslot = new Adslot();
    public Media media;
    public Client client = new Client();
    public Location location = new Location();
    public UserProfile userprofile = new UserProfile();
    public List<SDKAds> sdkAdsList = new ArrayList<>();
    public List<SDKBidding> sdkBiddingList = new ArrayList<>();
    public int[] dspDayFirstReqs;

    public Request(Context context) {
        media = new Media(context);
    }

    /** A new request of this app and device; the slot and lists are filled per request. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends JSONBeanFrm> T cloneBean() {
        return (T) new Request(AppContextHolder.getAppContext());
    }

    public static class Adslot extends JSONBeanFrm {
        public String id;
        public int type;
        public int width;
        public int height;
        public String req_id;
        public int ad_num;
        public int adslot_req;
        public int total_req;
        public String debug_model;
        public String ext_info;
        public String channel;
        public String ad_package_name;
        public String memberid;
        public String book_id;
        public String chapter_id;
        public String register_time;
        public int item_position;
        public String page_scroll_timeval;
        public String ab_group;
        public int list_load_times;
        public String qk_dtu_id;
        public int page_num;
        public int page_sum;
        public int page_index;
        public int page_op;
        public int[] page_index_list;
        public String[] id_list;
    }

    public static class Client extends JSONBeanFrm {
        /** 1: Android. */
        public int type = 1;
        public String version = "3.433";
        public String os_version = Build.VERSION.RELEASE;
    }

    public static class UserProfile extends JSONBeanFrm {
        public Map<String, Object> bundle = new HashMap<>();

        /** The request's extras as they were handed in. */
        public void setBundleObj(Bundle extras) {
            bundle.clear();
            for (String key : extras == null ? new java.util.HashSet<String>() : extras.keySet()) {
                bundle.put(key, extras.get(key));
            }
        }
    }
}
