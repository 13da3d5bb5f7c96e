package dp.android.Line25_5003;

import billing.Store;

import dp.android.framework.Screen;
import dp.android.framework.impl.AndroidGame;

public class MAINActivity extends AndroidGame {
    /**
     * SKUS and ITEMS are parallel arrays: the product at index i grants ITEMS[i] credit.
     */
    private static final String[] SKUS = { Consts.SKU_1, Consts.SKU_2, Consts.SKU_3, Consts.SKU_4, Consts.SKU_5 };
    private static final int[] ITEMS = { Consts.ITEM_1, Consts.ITEM_2, Consts.ITEM_3, Consts.ITEM_4, Consts.ITEM_5 };

    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }

    // 購入が完了したらクレジットを加算して保存
    @Override
    public void onBuyButtonClicked(String sku) {
        Store.purchase(this, sku, Consts.RC_REQUEST, Consts.payload, new Store.Listener() {
            public void onPurchaseFinished(String sku, boolean paid) {
                // An unpaid result changes nothing, and a paid SKU that is not in SKUS adds
                // nothing either.
                if (!paid) return;
                for (int i = 0; i < SKUS.length; i++) {
                    if (SKUS[i].equals(sku)) {
                        Settings.credit = Settings.addSettings(Settings.credit, ITEMS[i]);
                        // Saving right after the addition writes the new credit before the
                        // listener returns.
                        Settings.save(getFileIO(), MAINActivity.this);
                    }
                }
            }
        });
    }
}
