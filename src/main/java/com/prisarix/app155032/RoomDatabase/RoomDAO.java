package com.prisarix.app155032.RoomDatabase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * The cart's rows: read all, add one, change one (its quantity), remove one.
 */
@Dao
public interface RoomDAO {

    @Query("SELECT * FROM cart_table")
    List<CartTableEntity> getProducts();

    @Insert
    void insertProduct(CartTableEntity product);

    @Update
    void updateProduct(CartTableEntity product);

    @Query("DELETE FROM cart_table WHERE id = :id")
    void deleteProductById(int id);
}
