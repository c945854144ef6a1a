package com.quareto.chalingjie.mine.friendaddress;

/**
 * Friend's address; same keys as an own address.
 */
public class AddressBean extends com.quareto.chalingjie.mine.address.AddressBean {
}
