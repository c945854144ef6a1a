/*
 * Data holder for one entry in the friendship notices, with a nickname, portrait, content and
 * consent state.
 */
package com.quareto.chalingjie.mine.setting.friendshipnotice;

/**
 * Phone number request; is_consent 0 pending, 1 agreed, 2 refused.
 */
public class FriendShipNotice {
    private String id;
    private String nickname;
    private String content;
    private String portrait;
    /**
     * An int, so a reply without this key reads as 0, which is the pending state in this class's
     * own encoding. No meaning is given here for values other than 0, 1 and 2.
     */
    private int is_consent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getIs_consent() {
        return is_consent;
    }

    public void setIs_consent(int is_consent) {
        this.is_consent = is_consent;
    }
}
