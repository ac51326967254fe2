package com.example.module_notice.data;

/** The link parameters of a notice that opens a news article or a page. */
public class NoticePrameBean {
    private Extend extend;

    public Extend getExtend() {
        return extend;
    }

    public static class Extend {
        private String newsId;
        private String url;

        public String getNewsId() {
            return newsId;
        }

        public String getUrl() {
            return url;
        }
    }
}
