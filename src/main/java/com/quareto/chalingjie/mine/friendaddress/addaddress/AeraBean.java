package com.quareto.chalingjie.mine.friendaddress.addaddress;

/**
 * Region (province, city or county).
 */
public class AeraBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
