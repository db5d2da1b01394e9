/*
 * String key names for a data value, an error message and a success flag.
 */
package ice.tech.bo;

public class TagName {

    public static final String TAG_DATA = "result_value";
    public static final String TAG_ERRMSG = "err_msg";
    public static final String TAG_STATUS = "is_success";

}
