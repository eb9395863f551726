/*
 * Holds total and unread message counts; both getters turn a missing count into 0, so callers
 * always get a plain int.
 */
package com.cytadex.domain.my;

public class NoticeNumBean {
    public Integer totalNum;//总消息数量
    public Integer unreadNum;//未读消息数量

    public int getTotalNum() {
        return totalNum != null ? totalNum : 0;
    }

    public int getUnreadNum() {
        return unreadNum != null ? unreadNum : 0;
    }
}
