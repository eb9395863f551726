/*
 * The outer type only groups ModuleBean, which is one lottery activity of the user; each field is
 * private and has only a getter, so unset strings read as null.
 */
package com.cytadex.domain.my;

/**
 * The lottery activities of the user (v1/lottery/myactivities).
 */
public class ActivityBean {

    public static class ModuleBean {

        private String name;
        private String img;
        private String startTimeStr;
        private String endTimeStr;
        /**
         * An int, so a missing remainChangce reads as 0.
         */
        private int remainChangce;
        private String appLinkId;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public int getRemainChangce() {
            return remainChangce;
        }

        public String getAppLinkId() {
            return appLinkId;
        }
    }
}
