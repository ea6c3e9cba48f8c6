/*
 * Home header data for Gson: public fields are read directly, while private flags are reached
 * through accessors.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** Header row of the home list: the user's data and the header tasks. */
public class NewHomeMainUserInfo {
    public DataBean data;
    public List<MainHeaderTaskBean> taskBeanList;
    private boolean cache;

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public static class DataBean {
        public String kf_url;
        public int yundong_red_time;
        public String pfhb_icon;
        public String cgpfrk_icon;
        /**
         * Private with only a getter; Gson still fills it by reflection from the baiyuan_guide
         * key.
         */
        private boolean baiyuan_guide;
        public int gold;
        private boolean showGuideLmk;

        public boolean isBaiyuan_guide() {
            return baiyuan_guide;
        }

        public boolean isShowGuideLmk() {
            return showGuideLmk;
        }

        /**
         * The one flag with a setter, so callers can change it after parsing.
         */
        public void setShowGuideLmk(boolean showGuideLmk) {
            this.showGuideLmk = showGuideLmk;
        }
    }
}
