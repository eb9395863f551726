package com.cytadex.domain.my;

/**
 * Messages of the user (v1/user/notice/*).
 */
public class NoticeBean {

    /** One message: type 1 is text, 2 carries an image; linkUrl, when set, opens a web page. */
    public static class ModuleBean {

        private int id;
        private int type;
        private String title;
        private String message;
        private String sendTime;
        private String imageUrl;
        private String linkUrl;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
