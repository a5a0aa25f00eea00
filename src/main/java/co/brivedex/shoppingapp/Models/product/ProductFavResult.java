/*
 * Reply of toggleProductFavorite, whose results hold the product's favourite state after the
 * toggle.
 */
package co.brivedex.shoppingapp.Models.product;

import co.brivedex.shoppingapp.Models.BaseModel.BaseResponse;

public class ProductFavResult extends BaseResponse<FavStatus> {
}
