/*
 * Holds the server base URL and the relative endpoint paths for login, registration, config and
 * VIP price lookup, VIP and password updates, and account deletion.
 */
package travel.epsdfo.note.entity;

public class ApiConfig {

    public static final String baseUrl = "https://203.0.113.1/m/";

    /**
     * These paths have no leading slash, and baseUrl ends in one, so joining the two gives exactly
     * one separator.
     */
    public static final String login = "api/dologin";
    public static final String register = "api/doRegister";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String modifyVip = "api/updateVip";
    public static final String modifyPw = "api/updatePsw";
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";

    public static final String delAccount = "api/delAccount";

}
