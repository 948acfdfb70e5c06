/*
 * Holds a nested vertical list of cart items inside a checkout row: the constructor sets up the
 * inner RecyclerView once, and each bindData call wraps the given list in a new
 * OAV2_OrderItemAdapter and attaches it.
 */
package com.galraro.galraro.ViewHolder.Checkout;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Adapters.OrderAhead.OAV2Cart.OAV2_OrderItemAdapter;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;

import java.util.ArrayList;

public class ProductViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView orderContent;
    private OAV2_OrderItemAdapter adapter;
    Context context;

    public ProductViewHolder(View t,Context c) {
        super(t);
        context=c;
        orderContent=t.findViewById(R.id.orderContent);
        orderContent.setLayoutManager(new LinearLayoutManager(c));
        orderContent.setHasFixedSize(true);
    }

    public void bindData(ArrayList<DynamicCartItem> data)
    {
        // A new adapter is built on every bind, so a recycled holder shows only the most recent
        // list.
        adapter =new OAV2_OrderItemAdapter(context,data);
        orderContent.setAdapter(adapter);

    }
}
