/*
 * Holds the preference key strings as public static fields.
 */
package llcc.infosys.videoplayer.Model;

public class PrefKeys {

	public static String searchOrdersKey = "PREF_SEARCH_ORDERS";

	public static String lastPageKey = "PREF_LAST_OPSEN_PAGE";

}
