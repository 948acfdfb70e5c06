/*
 * Base for FlexibleAdapter list items in the order-ahead customizer. Each item wraps one of three
 * payloads (a price, an option group or an item), chosen by which constructor runs, so the other
 * two fields stay null. Equality and hashing rest only on the id string, so two items with the
 * same id count as the same entry.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder;

import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYPrice;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class OAV2AbstractViewHolder<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> {

    protected String id;
    protected DynamicOptions dynamicOptions;
    protected DynamicItems dynamicItems;

    protected NYPrice varinatPrice;

    public OAV2AbstractViewHolder(String id,NYPrice varinatPrice){
        this.id=id;
        this.varinatPrice=varinatPrice;
    }

    public OAV2AbstractViewHolder(String id, DynamicOptions dynamicOptions) {
        this.id=id;
        this.dynamicOptions=dynamicOptions;
    }

    public OAV2AbstractViewHolder(String id, DynamicItems dynamicItems) {

        this.id=id;
        this.dynamicItems=dynamicItems;
    }

    public DynamicItems getDynamicItems() {
        return dynamicItems;
    }

    public DynamicOptions getDynamicOptions() {
        return dynamicOptions;
    }

    @Override
    public boolean equals(Object o) {
        // Any subclass instance compares by id alone, so an option row and an item row that share
        // an id are equal.
        if(o instanceof OAV2AbstractViewHolder) {
            OAV2AbstractViewHolder inst = (OAV2AbstractViewHolder) o;
            return this.id.equals(inst.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

}
