/*
 * Central set of string keys shared across the app, held as constants on an interface. Interface
 * fields are implicitly public, static and final, so each value is a compile-time constant copied
 * into the code that uses it. The code that writes a key and the code that reads it must use the
 * same constant, and changing a value changes the key for both sides.
 */
package cn.gardavan.memore;

public interface Constants {
    String USER = "user_json";
    String TOKEN = "userToken";
    String FROM_CART = "is_from_cart";
    String MESSAGE_TYPE = "messageType";
    String NEED_RESULT = "needResult";
    String REPLY_SUCCESS = "reply_success";
    String IMAGE = "imageURl";
    String POSITION = "position";
    String PAY_RESULT = "pay_result";
    String COMMENT_SUCCESS = "comment_request_success";
    String FOCUS_CHANGE = "focus_change";

    String CONTENT = "content_text";
    String TYPE = "type_intent";
    String TITLE_NAME = "titleName";
    String ID = "intentId";
    String ID2 = "intent_id2";
    String ADDRESS = "address";
    String DATA = "data";
    String OBJECT = "jsonObject";
    String BOOLEAN = "booleanValue";
    String TOTAL_PRICE = "totalprice";
    String COMMENT_DETAIL = "commentDetail";
    String RESULT_MSG = "result_msg";
    String ORDER_HAS_CHANGED = "orderhaschanged";
    String CLOSE_LOGIN = "login_close_activity";
    String CHANGE_CART_NUMBER = "changeCartNUmber";
    String ADDRESS_RESULT ="address_result";
    String ADDRESS_HAS_UPDATE = "addressHasUpdate";
    String PARCELABLE_OBJECT = "parcelable_object";
    String USER_UPDATE = "userUpdate";
    String ORDER_TYPE = "orderType";
    String PAY_RESULT_FROM_WX = "pay_result_from_wx";
    String EMPTY_ACTION_CLICK = "empty_action_click";
    String COMMENT_TYPE = "commentType";
    String STRING_ARRAY = "StringArray";
    String DELETE_TASTE_ORDER = "DELETE_TASTE_ORDER";
    String DELETE_EXPERIENCE_ORDER = "delete_experience_order";
    String PUSH_EVALUATE_SUCCESS = "PUSH_EVALUATE_SUCCESS";
    String LOGIN_IN = "loginIn";
    String LOGIN_OUT = "loginOut";
    String PAY_MODE = "pay_mode";
    String EXPERIENCE_CLASS = "experience_class";
    String IS_NEED_CLOSE_CART = "isNeedCloseCart";

    String IGNORE_VERSION = "ignore_version";

    String ORDER_NUMBER = "order_number";
    String SHARE_ACTION = "share_action";

    /**
     * DONT_SHOW_GUIDE and NOT_SHOW_GUIDE hold different strings, so a value saved under one is not
     * found by looking up the other.
     */
    String DONT_SHOW_GUIDE = "don`t show guide";
    String NOT_SHOW_GUIDE = "dont_show_guide";
}
