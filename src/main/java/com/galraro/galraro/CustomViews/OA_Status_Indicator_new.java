/*
 * A RelativeLayout that shows order progress as one of four images. The constructor inflates
 * new_status_indicator into this view and caches statusImg, and setStatus then maps a numeric
 * status to a drawable. Statuses 3 and 4 show the same fourth image. A status of -1 goes to
 * setReject, which changes nothing, and any other value leaves the current image as it is.
 */
package com.galraro.galraro.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galraro.MaryBrowns.R;

public class OA_Status_Indicator_new extends RelativeLayout {
    Context context;
    View rootView;
    ImageView statusImg;

    /**
     * Only the two-argument constructor used for XML inflation is provided.
     */
    public OA_Status_Indicator_new(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout to this view and returns this
        // view, so the lookup below searches this view's own children.
        rootView = View.inflate(context, R.layout.new_status_indicator, this);

        statusImg = rootView.findViewById(R.id.statusImg);
    }

    public void setStatus(long status) {
        // The cast to int keeps only the low 32 bits. For example, 4294967296 becomes 0 and
        // selects setOne.
        switch ((int)status) {

            case -1:
                setReject();
                break;

            case 0:
                setOne();
                break;

            case 1:
                setTwo();
                break;

            case 2:
                setThree();
                break;

            case 3:
                setFour();
                break;

            // Status 4 shows the same fourth image as status 3.
            case 4:
                setFour();
                break;

            default:
                break;
        }
    }

    public void setOne() {
        statusImg.setImageResource(R.drawable.order_status_1);
    }

    public void setTwo() {
        statusImg.setImageResource(R.drawable.order_status_2);
    }

    private void setThree() {
        statusImg.setImageResource(R.drawable.order_status_3);
    }

    private void setFour() {
        statusImg.setImageResource(R.drawable.order_status_4);
    }

    public void setReject() {
    }
}
