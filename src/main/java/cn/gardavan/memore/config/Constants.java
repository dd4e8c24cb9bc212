/*
 * Holds int codes, 0 through 5, each naming a reason a verification code is sent; the class has
 * only these constants and no behavior.
 */
package cn.gardavan.memore.config;

public class Constants {

    /**
     *  发送验证码类型: 没有关系的、一般的， 用户注册，修改密码，修改手机号
     */
    public static final int TYPE_CODE_NO_LIMIT = 0;
    public static final int TYPE_CODE_USER_REGISTER = 1;
    public static final int TYPE_CODE_REFIND_PASSWORD = 2;
    public static final int TYPE_CODE_CHANGE_TEL = 3;
    public static final int TYPE_CODE_LOGIN = 4;
    public static final int TYPE_CODE_BUSINESS_VERIFICATION = 5;

}
