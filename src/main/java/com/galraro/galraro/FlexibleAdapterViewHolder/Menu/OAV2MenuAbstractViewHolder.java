/*
 * Base for menu list items, each keyed by a string id. An item carries either a category or a
 * product, depending on which constructor made it. Equality and hashing use only the id.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder.Menu;

import com.galraro.galraro.APILayer.OrderAheadV2.Menu.NYCategory;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class OAV2MenuAbstractViewHolder<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> {
    /**
     * Must be non-null, because equals and hashCode both dereference it.
     */
    protected String id;
    protected NYCategory category;
    protected NYProduct product;
    public NYProduct getProduct() {
        return this.product;
    }

    /**
     * Leaves product null; getProduct then returns null for category items.
     */
    public OAV2MenuAbstractViewHolder(String id, NYCategory category) {
        this.id = id;
        this.category = category;
    }
    /**
     * Leaves category null.
     */
    public OAV2MenuAbstractViewHolder(String id, NYProduct nyProduct) {
        this.id = id;
        this.product = nyProduct;
    }


    @Override
    public boolean equals(Object o) {
        // Any two menu items with equal ids are equal, whatever their subclass or payload, so a
        // category and a product sharing an id compare equal.
        if (o instanceof OAV2MenuAbstractViewHolder) {
            OAV2MenuAbstractViewHolder inItem = (OAV2MenuAbstractViewHolder) o;
            return this.id.equals(inItem.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, which keeps the two consistent in hash-based
        // collections.
        return id.hashCode();
    }

    public String getId() {
        return this.id;
    }
}
