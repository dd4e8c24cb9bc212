/*
 * Version info holder whose fields, including size and forced-update flag, are all strings.
 */
package cn.gardavan.memore.common.model;

public class VersionBean {
    public String versionSize;
    public String versionCode;
    public String downloadUrl;
    public String isForcedUpdate;
}
