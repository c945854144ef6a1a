/*
 * Data holder for one deleted letter in the retrieval list; all five fields are strings, filled
 * through the getter and setter pairs.
 */
package com.quareto.chalingjie.mine.setting.getbackfriend;

/**
 * Deleted pen friend letter that can be retrieved.
 */
public class PenFriendBean {
    private String id;
    private String number;
    private String content;
    private String del_time;
    /**
     * Kept as text, not a number, so it must be compared as a string; no values for it are defined
     * here.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDel_time() {
        return del_time;
    }

    public void setDel_time(String del_time) {
        this.del_time = del_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
