// Stand-in for the Umeng share SDK (a service that can't run here): the platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, WEIXIN, WEIXIN_CIRCLE
}
