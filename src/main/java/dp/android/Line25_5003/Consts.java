/*
 * Billing constants: five product SKU strings for the credit packs and a request code. ITEM_1 to
 * ITEM_5 hold 500 to 10000, the same amounts named in SKU_1 to SKU_5.
 */
package dp.android.Line25_5003;

/**
 * アプリケーションで使用する定数のクラス
 *
 */
public class Consts {
    // ビリング用
    public static final boolean DEBUG    = false;
	public static final String SKU_1     = "line25_5003_500credits";
	public static final String SKU_2     = "line25_5003_1000credits";
	public static final String SKU_3     = "line25_5003_2000credits";
	public static final String SKU_4     = "line25_5003_5000credits";
	public static final String SKU_5     = "line25_5003_10000credits";
	public static final int RC_REQUEST   = 10001;
	public static final int ITEM_1       = 500;
	public static final int ITEM_2       = 1000;
	public static final int ITEM_3       = 2000;
	public static final int ITEM_4       = 5000;
	public static final int ITEM_5       = 10000;
	public static final String payload    = "";
}
