// Stand-in for AMap's search SDK (com.amap.api.services), whose search server can't be reached here: searches a small
// list of places on this machine by keyword, city code and distance from the bound's centre, nearest first, in pages,
// and answers on the main thread with AMap's success code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /** The places this stand-in knows: id, city code, title, address, latitude, longitude. */
    private static final Object[][] PLACES = {
            {"P1", "330100", "武林广场", "下城区体育场路", 30.2745, 120.1520},
            {"P2", "330100", "杭州百货大楼", "下城区延安路546号", 30.2660, 120.1560},
            {"P3", "330100", "浙江展览馆", "下城区武林广场1号", 30.2712, 120.1440},
            {"P4", "330100", "西湖湖滨", "上城区湖滨路", 30.2460, 120.1480},
            {"P5", "330200", "天一广场", "海曙区中山东路", 29.8730, 121.5550},
    };

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        ServiceSettings.checkPrivacy();
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        for (Object[] p : PLACES) {
            PoiItem item = new PoiItem((String) p[0], new LatLonPoint((Double) p[4], (Double) p[5]), (String) p[2], (String) p[3]);
            boolean inCity = query.city == null || query.city.isEmpty() || query.city.equals(p[1]);
            boolean named = query.keyword == null || query.keyword.isEmpty() || item.getTitle().contains(query.keyword) || item.getSnippet().contains(query.keyword);
            if (inCity && named && (bound == null || metres(bound.center, item.getLatLonPoint()) <= bound.radius)) found.add(item);
        }
        if (bound != null) found.sort(Comparator.comparingDouble(i -> metres(bound.center, i.getLatLonPoint())));
        int from = Math.min(found.size(), Math.max(0, query.pageNum - 1) * query.pageSize);
        PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize))),
                (found.size() + query.pageSize - 1) / query.pageSize);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }

    /** Great-circle distance in metres. */
    private static double metres(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude()), dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
