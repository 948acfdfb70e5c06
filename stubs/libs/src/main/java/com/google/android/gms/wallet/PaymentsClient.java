// Stand-in for Google Pay's PaymentsClient. A payment stand-in: by default Google Pay is not ready
// (isReadyToPay gives false) and a payment sheet is cancelled (loadPaymentData fails with
// CommonStatusCodes.CANCELED). Only a test may change that, through the two *ForTest hooks.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static volatile boolean readyToPay;
    private static volatile PaymentData paymentData;

    PaymentsClient() {
    }

    /** Test hook: what isReadyToPay answers from now on (false by default). */
    public static void setReadyToPayForTest(boolean ready) {
        readyToPay = ready;
    }

    /** Test hook: the PaymentData the payment sheet hands back from now on (null: cancelled). */
    public static void setPaymentDataForTest(PaymentData data) {
        paymentData = data;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        PaymentData data = paymentData;
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Payment cancelled")));
        }
        return Tasks.forResult(data);
    }
}
