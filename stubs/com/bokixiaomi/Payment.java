// Stand-in for the channel SDK's billing, which is not rebuilt here: it logs the order it was
// handed and answers unpaid.
package com.bokixiaomi;

import android.app.Activity;
import android.util.Log;

import com.bokixiaomi.entity.GameRoleInfo;
import com.bokixiaomi.entity.OrderInfo;

public class Payment {
    private static final String TAG = "Payment";
    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.i(TAG, "pay: cpOrderID " + order.getCpOrderID() + ", goodsID " + order.getGoodsID()
                + ", count " + order.getCount() + ", amount " + order.getAmount()
                + ", price " + order.getPrice());
        Platform.getInstance().getPayNotifier().onFailed(order.getCpOrderID(),
                "unpaid: no billing service", order.getExtrasParams());
    }
}
