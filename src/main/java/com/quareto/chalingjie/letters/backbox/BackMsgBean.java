package com.quareto.chalingjie.letters.backbox;

/**
 * Bounced letter or reply of the back box.
 */
public class BackMsgBean {
    private String id;
    private String content;
    private String huifucontent;
    private String type;
    private String reason;
    private String address_time;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHuifucontent() {
        return huifucontent;
    }

    public void setHuifucontent(String huifucontent) {
        this.huifucontent = huifucontent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAddress_time() {
        return address_time;
    }

    public void setAddress_time(String address_time) {
        this.address_time = address_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
