/*
 * Holds a DataBean with a list of Banner entries and a shareUrl next to the inherited status and
 * message.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class GoldBanner extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * banner may be null or empty independently of shareUrl, so a screen showing both must
         * check each.
         */
        private List<Banner> banner;
        private String shareUrl;

        public List<Banner> getBanner() {
            return banner;
        }

        public void setBanner(List<Banner> banner) {
            this.banner = banner;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Each Banner is a key and url pair of strings; it must stay Serializable so the list
         * inside DataBean can be serialized.
         */
        public static class Banner implements Serializable {
            private String key;
            private String url;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
