/*
 * Four product cell layouts, two of them marked as grid variants.
 */
package com.galraro.galraroK.enums

//menu Product Cells
enum class MenuProductCell {
    REGULAR_PRODUCT_CELL,
    BIG_IMAGE_PRODUCT,
    REGULAR_PRODUCT_CELL_GRID,
    CIRCULAR_PRODUCT_CELL_GRID,
}
