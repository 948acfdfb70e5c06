/*
 * Builds the transaction card binding from an inflated card view. mapBindings fills a ten-slot
 * array using the id table, the private constructor casts each slot into the superclass field of
 * the same view, and the root CardView is tagged with this binding. Because nothing is bound to
 * data, invalidateAll, executeBindings and hasPendingBindings only cycle one dirty flag between 1
 * and 0.
 */
package com.galraro.galraro.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.MaryBrowns.R;

public class TransactionDetailCardviewV2BindingImpl extends TransactionDetailCardviewV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine child ids take slots 1 to 9, and slot 0 holds the root CardView, so mapBindings is
        // given a count of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_purchase_from_label, 1);
        sViewsWithIds.put(R.id.img_arrow, 2);
        sViewsWithIds.put(R.id.storeName, 3);
        sViewsWithIds.put(R.id.transaction_refund_text, 4);
        sViewsWithIds.put(R.id.transaction_layout_points, 5);
        sViewsWithIds.put(R.id.txtPoints, 6);
        sViewsWithIds.put(R.id.total, 7);
        sViewsWithIds.put(R.id.txtDate, 8);
        sViewsWithIds.put(R.id.txtTotal, 9);
    }

    public TransactionDetailCardviewV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TransactionDetailCardviewV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot numbers. For example, imgArrow
        // comes first but is slot 2, total is slot 7 and transactionCard is slot 0, so any change
        // to the id table must be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // The root's plain tag has already been consumed by mapBindings. setRootTag then attaches
        // this binding to the root under the library's key.
        this.transactionCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, whose executeBindings only resets the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Nonzero at first, set to 1 by invalidateAll and cleared by executeBindings.
     * hasPendingBindings tests only whether it is nonzero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
