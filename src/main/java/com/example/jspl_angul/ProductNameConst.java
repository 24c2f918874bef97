package com.example.jspl_angul;

/** One entry of the product pickers (category, sub-category, brand or system uid). */
public class ProductNameConst {
    /**
     * Each entry feeds one of the four pickers; a value the record lacks reads as null.
     */
    private String product_category, sub_category, product_brand_name, system_uid;

    public String getProduct_category() {
        return product_category;
    }

    public String getSub_category() {
        return sub_category;
    }

    public String getProduct_brand_name() {
        return product_brand_name;
    }

    public String getSystem_uid() {
        return system_uid;
    }
}
