/*
 * Callback for three actions on a favourite product list; each receives the list position, and
 * customize and add also receive the DynamicProduct.
 */
package com.galraro.galraro.Interface;

import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;

public interface FavouriteFragmentCallBacks {
    public void CustomizeFavProductClicked(DynamicProduct dynamicProduct , int position);
    public void DeleteFavClicked(int position);
    public void AddFavProductClicked(DynamicProduct dynamicProduct ,  int position);
}
