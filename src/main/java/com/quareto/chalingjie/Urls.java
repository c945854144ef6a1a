/*
 * Holds server endpoint addresses as public static final strings. All but the last are built by
 * appending a fixed path to API. They are computed once, when Urls is first loaded, and because
 * API is not a compile-time constant they are read at runtime rather than inlined into callers. A
 * chalingjie.api value set after that first load therefore changes nothing. Paths group by prefix:
 * /api/index, /api/personal, /api/addressee, /api/send and /api/bounce.
 */
package com.quareto.chalingjie;

/**
 * Static fields initialize top to bottom, so API must stay above every constant that reads it;
 * otherwise a qualified Urls.API reference would still be null there.
 */
public class Urls {




    /**
     * Base host with no trailing slash, taken from the system property chalingjie.api (default
     * below); each path below starts with "/" so concatenation yields exactly one separator.
     */
    public static final String API = System.getProperty("chalingjie.api", "https://api.letters.example");


     public static final String  getSendAddressList         =  API + "/api/personal/getSendAddressList";   //获取发货地址
     /**
      * Holds the same string as personal_insertAddress further down, so both constants reach one
      * endpoint.
      */
     public static final String  insertAddress              =  API + "/api/personal/insertAddress";   //插入发货地址
    public static final String  getVersion                 =  API + "/api/Index/getVersion";    //获取最新版本

    public static final String  zhaohuiOne                 =  API + "/api/index/zhaohuiOne";    //找回密码第一步
    public static final String  zhaohuiTwo                 =  API + "/api/index/zhaohuiTwo";    //找回密码第2步
    public static final String  zhaohuipwd                 =  API + "/api/index/zhaohuipwd";    //找回密码第3步

    public static final String  upload                     =  API + "/api/index/upload";    //上传文件

    public static final String  appRegister                        =  API + "/api/index/appRegister";  //注册接口
    /**
     * Unlabelled, and it shares the /api/index prefix used by registration, login and the zhaohui
     * steps.
     */
    public static final String  preserve                        =  API + "/api/index/preserve";
    /**
     * The constant name differs from the path, whose last segment is just code.
     */
    public static final String  sendCode                        =  API + "/api/index/code"; //发送验证码
    /**
     * Likewise named login while its path segment is appLogin.
     */
    public static final String  login                        =  API + "/api/index/appLogin"; //登录接口

    public static final String  personal_indexress                        =  API + "/api/personal/indexress";
    /**
     * It is the only API-based path without the /api prefix; it starts with /index/personal
     * instead.
     */
    public static final String  index_protocol                        =  API + "/index/personal/protocol"; //用户协议

    public static final String  personal_add_balance =  API + "/api/personal/add_balance";

    /**
     * The path ends only in del; addressee_del, send_del and bounce_del end the same way, so the
     * middle segment alone tells them apart.
     */
    public static final String  personal_del_address =  API + "/api/personal/del"; // 删除地址

    public static final String  personal_phonePost =  API + "/api/personal/phonePost"; // 修改手机

    public static final String  personal_postcode =  API + "/api/personal/postcode";

    public static final String  personal_defaAddress =  API + "/api/personal/defaAddress"; // 设置默认地址

    public static final String  personal_editaddress =  API + "/api/personal/editaddress"; // 修改地址

    public static final String  personal_insertAddress =  API + "/api/personal/insertAddress"; // 添加地址
/**
 * Appends Post to the insertAddress segment and is a separate endpoint from
 * personal_insertAddress.
 */
public static final String  personal_insertAddressPost =  API + "/api/personal/insertAddressPost";






             public static final String  personal_editpwdpost =  API + "/api/personal/editpwdpost";


    public static final String  personal_mobile =  API + "/api/personal/mobile"; // 修改手机号

    public static final String  personal_invite =  API + "/api/personal/invite"; // 邀请好友

    public static final String  personal_agree =  API + "/api/personal/agree";


//通信录
    public static final String  personal_address                        =  API + "/api/personal/address";
    public static final String  personal_defaul                        =  API + "/api/personal/defaul";

    /**
     * From here through personal_red, each constant's name is personal_ followed by its last path
     * segment, under /api/personal.
     */
    public static final String  personal_retrieve                 =  API + "/api/personal/retrieve";
    public static final String  personal_statement     =  API + "/api/personal/statement";
     public static final String  personal_look                        =  API + "/api/personal/look";
    public static final String  personal_manner                        =  API + "/api/personal/manner";
    public static final String  personal_advice                        =  API + "/api/personal/advice";

    public static final String  personal_friendship                        =  API + "/api/personal/friendship";
    public static final String  personal_inform                        =  API + "/api/personal/inform";
    public static final String  personal_reach                        =  API + "/api/personal/reach";
    public static final String  personal_penfriend                        =  API + "/api/personal/penfriend";
    public static final String  personal_modification                        =  API + "/api/personal/modification";
    public static final String  personal_record                        =  API + "/api/personal/record";
    public static final String  personal_money                        =  API + "/api/personal/money";
    public static final String  personal_red                        =  API + "/api/personal/red";

//信息
    public static final String  personal_message                        =  API + "/api/personal/message";
    public static final String  personal_information                        =  API + "/api/personal/information";

//设置
    public static final String  personal_set                        =  API + "/api/personal/set";
     public static final String  personal_setting                        =  API + "/api/personal/setting";
   public static final String  personal_userinfo                        =  API + "/api/personal/userinfo";
    public static final String  personal_editPayment                        =  API + "/api/personal/editPayment";
//===================问信=========================
    public static final String  addressee                        =  API + "/api/addressee/addressee";
    /**
     * The addressee and send groups share the segments addre, del, number, examine and deltishi,
     * so choose the constant by its prefix, not by its suffix.
     */
    public static final String  addressee_notify                        =  API + "/api/addressee/notify";
    public static final String  addressee_addre                        =  API + "/api/addressee/addre";
    public static final String  addressee_del                        =  API + "/api/addressee/del";
      public static final String  addressee_number                        =  API + "/api/addressee/number";
    public static final String  addressee_examine                        =  API + "/api/addressee/examine";
    public static final String  addressee_deltishi                        =  API + "/api/addressee/deltishi";
    public static final String  addressee_renew                        =  API + "/api/addressee/renew";

    public static final String  addressee_dabiao                        =  API + "/api/addressee/dabiao";
//===================回信=========================
    public static final String  send                        =  API + "/api/send/send";
    public static final String  send_del                        =  API + "/api/send/del";
    public static final String  send_addre                        =  API + "/api/send/addre";
    public static final String  send_addSend                        =  API + "/api/send/addSend";
    public static final String  send_number                        =  API + "/api/send/number";
    public static final String  send_deltishi                        =  API + "/api/send/deltishi";
    public static final String  send_examine                        =  API + "/api/send/examine";
    /**
     * Ends in manner, as personal_manner does, but under /api/send.
     */
    public static final String  send_manner                        =  API + "/api/send/manner";

    public static final String  send_replyPost                        =  API + "/api/send/replyPost";


    /**
     * The bounce constants form a fourth group under /api/bounce without a section marker, and
     * bounce_look shares its last segment with personal_look.
     */
    public static final String  bounce_bounce                        =  API + "/api/bounce/bounce";
    public static final String  bounce_del                        =  API + "/api/bounce/del";
    public static final String  bounce_editBouncePost                        =  API + "/api/bounce/editBouncePost";
    public static final String  bounce_look                        =  API + "/api/bounce/look";

/**
 * This absolute URL is not built from API, so chalingjie.api does not affect it, and unlike every
 * other constant it ends with a slash.
 */
public static final String  youbian     =  "https://myoubian.911cha.com/";         //邮编



}
