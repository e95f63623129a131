/*
 * Holds one row of cart_table for the Room DAO, which reads, inserts, updates and deletes these
 * rows. Room builds rows through the single constructor and reads them through the getters, since
 * the fields are private and have no setters. Each column is named after its field.
 */
package com.prisarix.app155032.RoomDatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cart row: a product or variation, its prices and stock as the product details had them, and
 * the quantity chosen (text, a whole number). Every value but id is kept as text. id is given by
 * the database when the row is inserted with a null id.
 */
@Entity(tableName = "cart_table")
public class CartTableEntity {

    /**
     * The id is a boxed Integer so that a new row can carry null and get its key from the
     * database; rows read back through getProducts have it filled in.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    /**
     * Each field's name is its column name, so renaming a field changes the schema. A database
     * already created at version 1 will then no longer match unless the version and a migration
     * change too.
     */
    private String productID;
    private String productVariation;
    private String productNanme;
    private String productImage;
    private String productPrice;
    private String productSaleprice;
    private String stockQuantity;
    private String productManageStock;
    private String productSoldIndividually;
    private String productStatus;
    private String productOnsale;
    private String productQuantity;
    private String productCategory;
    private String productParent_id;
    private String productRewards;
    private String amsPriceToDisplay;
    private String variationId;
    private String status;
    private String virtual;
    private String _productType;
    private String _amsDiscountPercentage;
    private String regular_price;
    private String _productRating;
    private String _productDefault;

    /**
     * Room matches each parameter to the field of the same name, so parameter names must stay
     * equal to the field names. Callers pass all 25 values by position, so their order matters to
     * them.
     */
    public CartTableEntity(
            Integer id,
            String productID,
            String productVariation,
            String productNanme,
            String productImage,
            String productPrice,
            String productSaleprice,
            String stockQuantity,
            String productManageStock,
            String productSoldIndividually,
            String productStatus,
            String productOnsale,
            String productQuantity,
            String productCategory,
            String productParent_id,
            String productRewards,
            String amsPriceToDisplay,
            String variationId,
            String status,
            String virtual,
            String _productType,
            String _amsDiscountPercentage,
            String regular_price,
            String _productRating,
            String _productDefault) {
        this.id = id;
        this.productID = productID;
        this.productVariation = productVariation;
        this.productNanme = productNanme;
        this.productImage = productImage;
        this.productPrice = productPrice;
        this.productSaleprice = productSaleprice;
        this.stockQuantity = stockQuantity;
        this.productManageStock = productManageStock;
        this.productSoldIndividually = productSoldIndividually;
        this.productStatus = productStatus;
        this.productOnsale = productOnsale;
        this.productQuantity = productQuantity;
        this.productCategory = productCategory;
        this.productParent_id = productParent_id;
        this.productRewards = productRewards;
        this.amsPriceToDisplay = amsPriceToDisplay;
        this.variationId = variationId;
        this.status = status;
        this.virtual = virtual;
        this._productType = _productType;
        this._amsDiscountPercentage = _amsDiscountPercentage;
        this.regular_price = regular_price;
        this._productRating = _productRating;
        this._productDefault = _productDefault;
    }

    /**
     * RoomDAO.updateProduct finds the row by this key, so an entity meant for an update needs its
     * stored id. deleteProductById takes an int, so passing a null id there unboxes it and throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductVariation() {
        return productVariation;
    }

    public String getProductNanme() {
        return productNanme;
    }

    public String getProductImage() {
        return productImage;
    }

    /**
     * Prices are kept as text and the entity does no arithmetic, so any sum or comparison must
     * parse them first.
     */
    public String getProductPrice() {
        return productPrice;
    }

    public String getProductSaleprice() {
        return productSaleprice;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public String getProductManageStock() {
        return productManageStock;
    }

    public String getProductSoldIndividually() {
        return productSoldIndividually;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public String getProductOnsale() {
        return productOnsale;
    }

    /**
     * There is no setter, so changing the quantity means parsing this text (for example "2" to 2)
     * and building a new entity through the constructor with the same id.
     */
    public String getProductQuantity() {
        return productQuantity;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getProductParent_id() {
        return productParent_id;
    }

    public String getProductRewards() {
        return productRewards;
    }

    public String getAmsPriceToDisplay() {
        return amsPriceToDisplay;
    }

    public String getVariationId() {
        return variationId;
    }

    public String getStatus() {
        return status;
    }

    public String getVirtual() {
        return virtual;
    }

    public String get_productType() {
        return _productType;
    }

    public String get_amsDiscountPercentage() {
        return _amsDiscountPercentage;
    }

    public String getRegular_price() {
        return regular_price;
    }

    public String get_productRating() {
        return _productRating;
    }

    public String get_productDefault() {
        return _productDefault;
    }
}
