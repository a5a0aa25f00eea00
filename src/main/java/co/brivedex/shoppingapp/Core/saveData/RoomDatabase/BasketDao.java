/*
 * Declares the basket operations, all keyed by product id: reading rows, changing a stored count,
 * inserting a selection, and deleting one, several or every row.
 */
package co.brivedex.shoppingapp.Core.saveData.RoomDatabase;

import co.brivedex.shoppingapp.Models.BaseModel.ProductSelection;

import java.util.List;

public interface BasketDao {

    List<ProductSelection> getAll();

    ProductSelection findById(int id_product);

    void updateCount(int id_product, double newCount);

    double getCountById(int id_product);

    void insert(ProductSelection productSelection);

    void deleteItems(ProductSelection... productSelection);

    void deleteById(int id_product);

    void deleteAll();
}
