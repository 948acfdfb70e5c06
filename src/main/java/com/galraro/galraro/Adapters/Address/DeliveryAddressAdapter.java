/*
 * Shows saved delivery addresses, or a single placeholder row when the list is empty.
 * getItemViewType returns 0 for an empty list, which makes onCreateViewHolder inflate the
 * empty-state layout, and 1 otherwise for address cells. Tapping an address cell posts a
 * DeliveryAddressEvent carrying that address on the default EventBus, and its subscribers handle
 * the selection. The constructor keeps the list by reference, so its size is read fresh on each
 * count and type query.
 */
package com.galraro.galraro.Adapters.Address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Addresses.AddressObject;
import com.galraro.galraro.EventBus.DeliveryAddressEvent;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.ViewHolder.EmptyView.EmptyStateViewHolder;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeliveryAddressAdapter extends RecyclerView.Adapter {
    private List<AddressObject> addressObjectList;
    private Context context;
    /**
     * The default bus instance, so every subscriber registered on it receives the tap events.
     */
    private EventBus eventBus = EventBus.getDefault();

    public DeliveryAddressAdapter(Context context, List<AddressObject> addressObjectList) {
        this.addressObjectList = addressObjectList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Type 0 is only returned when the list is empty.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.empty_delivery_addresses_view, parent, false);
            viewHolder = new EmptyStateViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.delivery_address_item_cell, parent, false);
            viewHolder = new DeliveryAddressviewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only address cells read the list, so position indexes it directly; the empty-state
        // holder binds nothing.
        if (holder instanceof DeliveryAddressviewHolder) {
            final AddressObject addressObject = addressObjectList.get(position);
            // The type label shows only when it is non-null and non-empty.
            if (addressObject.getType() != null && !addressObject.getType().isEmpty()) {
                ((DeliveryAddressviewHolder) holder).addresstitle.setVisibility(View.VISIBLE);
                ((DeliveryAddressviewHolder) holder).addresstitle.setText(addressObject.getType());
            } else {
                ((DeliveryAddressviewHolder) holder).addresstitle.setVisibility(View.GONE);
            }
            String newAddress = "";
            // With a non-empty line2, the text reads line1, then the Unit label and line2, then
            // city and state, then zip, each on its own line, with Utilities.space() appended
            // before the first two breaks; without line2, the unit line is left out.
            newAddress = !TextUtils.isEmpty(addressObject.getLine2()) ? addressObject.getLine1() + Utilities.space() + "\n" +
                    context.getString(R.string.Unit) + " " + addressObject.getLine2() + Utilities.space() + "\n" + addressObject.getCity() + " " + addressObject.getState() + "\n" +
                    addressObject.getZipCode() : addressObject.getLine1() + Utilities.space() + "\n" + addressObject.getCity() + " " + addressObject.getState() + "\n" + addressObject.getZipCode();
            ((DeliveryAddressviewHolder) holder).address.setText(newAddress);
            ((DeliveryAddressviewHolder) holder).deliveryAddressLayout.setOnClickListener(view -> {
                // The event carries the address captured when this cell was bound.
                final DeliveryAddressEvent deliveryAddressEvent = new DeliveryAddressEvent(addressObject);
                eventBus.post(deliveryAddressEvent);
            });
        }
    }

    @Override
    public int getItemCount() {
        int noOfItems = 0;
        // An empty list still reports one item so the placeholder row appears; for example, 0
        // addresses gives 1 and 3 addresses gives 3.
        noOfItems = addressObjectList.size() == 0 ? 1 : addressObjectList.size();
        return noOfItems;
    }

    @Override
    public int getItemViewType(int position) {
        if (addressObjectList.size() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Holds the views of one address cell and sets up its house and arrow icons once, when the
     * holder is created.
     */
    public class DeliveryAddressviewHolder extends RecyclerView.ViewHolder {

        TextView addresstitle, address;
        LinearLayout deliveryAddressLayout;
        ImageView iv_home, iv_next;

        public DeliveryAddressviewHolder(View itemView) {
            super(itemView);
            this.addresstitle = itemView.findViewById(R.id.address_title);
            this.address = itemView.findViewById(R.id.address);
            this.deliveryAddressLayout = itemView.findViewById(R.id.delivery_address_layout);
            this.iv_home = itemView.findViewById(R.id.iv_home);
            this.iv_next = itemView.findViewById(R.id.iv_next);
            // Add the font of Font Awesome and set it to the image view
            FontManager.setFontAwesomeOnImageView(iv_home, R.string.font_awesome_house, R.color.font_awesome_house_color, KeysConfig.fontAwesomeFontSize);


            // Add the font of Font Awesome and set it to the image view
            FontManager.setFontAwesomeOnImageView(iv_next, R.string.font_awesome_next_arrow, R.color.font_awesome_next_arrow_account_color, KeysConfig.fontAwesomeFontSize);
        }
    }

}
