/*
 * Polls the payment code service every five seconds while the service is started. When a response
 * carries an order ID, it broadcasts SCAN_TO_PAY_SUCCESS with that ID. onCreate builds a
 * background HandlerThread and its Handler, onStartCommand runs the transactionStatus Runnable
 * once, and that Runnable reposts itself after each run. Each poll sends the payment code of the
 * current QRCode from PaymentCodeServiceManager, and a successful reply stores the server's QRCode
 * for the next poll.
 */
package com.galraro.galraro.Services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.ErrorHandler.detailErrorHandler;
import com.galraro.galraro.APILayer.NYServices;
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeRequest;
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeResponse;
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeServiceManager;
import com.galraro.galraro.APILayer.PaymentCode.QRCode;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.extras.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Instrumented
public class InAppPaymentV2 extends Service {

    /**
     * Created in onCreate, which the system calls before onStartCommand, so both are set before
     * the loop first runs.
     */
    private HandlerThread thread;
    private Handler handler;

    /**
     * Only the first run happens on the main thread, called directly from onStartCommand; every
     * later run is posted to handler and so executes on the HandlerThread.
     */
    Runnable transactionStatus = new Runnable() {
        @Override
        public void run() {
            try {
                getTransactionStatus();
            } catch (Exception ex) {
                // Errors are ignored; polling continues with the next scheduled run
            } finally {
                // In finally so the next poll is scheduled even when getTransactionStatus throws;
                // once the thread has quit, the post is no longer delivered, which ends the loop.
                handler.postDelayed(this, 5000);
            }
        }
    };

    public InAppPaymentV2() {
    }

    @Override
    public void onCreate() {
        thread = new HandlerThread("InAppPaymentV2");
        thread.start();
        Looper l = thread.getLooper();
        handler = new Handler(l);
    }

    void startGetTransactionLoop() {
        transactionStatus.run();
    }

    void stopGetTransactionLoop() {
        handler.removeCallbacks(transactionStatus);
        thread.quit();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command begins another polling chain, because postDelayed does not drop a
        // copy of the same Runnable already queued; two starts give two polls every five seconds.
        startGetTransactionLoop();
        // 0 is START_STICKY_COMPATIBILITY passed as a raw value, hence the WrongConstant
        // suppression.
        return 0;
    }

    @Override
    public void onDestroy() {
        stopGetTransactionLoop();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }


    public void getTransactionStatus() {

        String payment_code = "";
        QRCode qrCode;
        PaymentCodeServiceManager.getPaymentCodeServiceManager();
        qrCode = PaymentCodeServiceManager.getQrCode();

        if (qrCode != null) {
            payment_code = qrCode.getPaymentCode();
            String pattern = qrCode.getPattern();
            if (pattern.length() != 0) {
                payment_code = pattern.replace(pattern, payment_code);
            }
        }

        // With no QRCode, or an empty payment code, the request built by the no-argument
        // constructor is sent.
        PaymentCodeRequest paymentCodeRequest = new PaymentCodeRequest();
        if (!"".equals(payment_code)) {
            paymentCodeRequest = new PaymentCodeRequest(payment_code);
        }
        try {
            if (new CheckNetwork().isNetworkAvailable())
                NYServices.getNYServiceInstance(this)
                        .getPaymentCode(paymentCodeRequest)
                        .enqueue(new Callback<PaymentCodeResponse>() {
                            @Override
                            public void onResponse(Call<PaymentCodeResponse> call, Response<PaymentCodeResponse> response) {
                                // Codes outside these three ranges fall through every branch and
                                // are ignored.
                                if ((response.code() >= 200) && (response.code() <= 299)) {
                                    if (response.body() != null) {
                                        if (response.body().getOrderId() != null && !"".equals(response.body().getOrderId())) {
                                            PaymentCodeServiceManager.getPaymentCodeServiceManager();
                                            // Storing the returned QRCode makes the next poll send
                                            // its payment code instead of the previous one.
                                            PaymentCodeServiceManager.setQrCode(response.body().getQrCode());
                                            Intent intent = new Intent("SCAN_TO_PAY_SUCCESS");
                                            // The order ID must be numeric text; any other value
                                            // makes parseInt throw, so the broadcast is not sent.
                                            try {
                                                intent.putExtra("orderID", Integer.parseInt(response.body().getOrderId()));
                                                sendBroadcast(intent);
                                            } catch (NumberFormatException ex) {
                                                // Not numeric text; no broadcast this poll
                                            }
                                        }
                                    }
                                } else if ((response.code() >= 400) && (response.code() <= 499)) {
                                    // A 4xx shows a toast only when the error body parses into a
                                    // detail message; otherwise nothing is shown.
                                    detailErrorHandler errorhandlerResponse = Utilities.getDetailErrorFromAPIError(response.errorBody());
                                    if (errorhandlerResponse != null) {
                                        Utilities.showToast(MyApplication.getAppContext(), errorhandlerResponse.getDetailErrorMessage());
                                    }

                                } else if ((response.code() >= 500) && (response.code() <= 599)) {
                                    detailErrorHandler errorhandlerResponse = Utilities.getDetailErrorFromAPIError(response.errorBody());
                                    if (errorhandlerResponse != null) {
                                        Utilities.showToast(MyApplication.getAppContext(), errorhandlerResponse.getDetailErrorMessage());
                                    } else {
                                        // Unlike the 4xx branch, a 5xx without a parsable error
                                        // body still shows the generic Error_500 text.
                                        Utilities.showToast(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.Error_500));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<PaymentCodeResponse> call, Throwable t) {
                                // Transport failures show the Throwable's message as a toast; the
                                // poll loop keeps running regardless.
                                call.cancel();
                                Utilities.showToast(MyApplication.getAppContext(), t.getMessage());
                            }
                        });
        } catch (Exception ex) {
            // Exceptions from building or enqueueing the call are logged here and not rethrown, so
            // the Runnable's own catch never sees them.
            LogInstrumentation.e("Payment scan code", " API Call get scan card Exception Endpoint : https://api.payments.example/consumer/v2/payment-code");
        }
    }
}
