package com.quareto.chalingjie.mine.friendaddress.addaddress;

/**
 * Region (province, city or county); same keys as the own address screen's.
 */
public class AeraBean extends com.quareto.chalingjie.mine.address.addaddress.AeraBean {
}
