/*
 * Data holder for one pen friend in the friendship lists. It uses plain getter and setter pairs,
 * the form fastjson's parse methods fill by property name, so the underscored address_time matches
 * its key as written.
 */
package com.quareto.chalingjie.mine.setting.friendship.friendship;

/**
 * Pen friend of the friendship lists.
 */
public class FriendShipBean {
    /**
     * Kept as text even when the value is numeric, so compare ids as strings.
     */
    private String id;
    private String nickname;
    private String phone;
    private String type;
    private String collection;
    private String address_time;
    /**
     * Only hasAcquired and gender are ints. Every other field, id and phone included, is text, so
     * a missing key leaves a string null but an int 0.
     */
    private int hasAcquired;
    private int gender;
    private String portrait;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getAddress_time() {
        return address_time;
    }

    public void setAddress_time(String address_time) {
        this.address_time = address_time;
    }

    public int getHasAcquired() {
        return hasAcquired;
    }

    public void setHasAcquired(int hasAcquired) {
        this.hasAcquired = hasAcquired;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
