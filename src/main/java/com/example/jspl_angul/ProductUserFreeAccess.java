/*
 * Builds a row that never changes: every field is final, set once in the constructor and only read
 * back through getters. The constructor receives the full row in the server's column order and
 * assigns twelve of its values. ProductsAdapter_Userfreeaccesss reads all twelve, the image for
 * Glide and the other eleven for the row's text.
 */
package com.example.jspl_angul;

/**
 * One product row of the free-access details screen, built from the 57 values of a row of the
 * server's answer in their order; the list shows the ones kept here.
 */
public class ProductUserFreeAccess {
    /**
     * Only these twelve survive construction. The code, shelf and usage life, inspection
     * frequency, the specifications, the certification image and other1 to other10 are passed in
     * and dropped, so a getter for any of them would need a new field and assignment.
     */
    private final String tag_id, ser_no, product_category, sub_category, product_brand_name, product_name,
            product_description, certification, product_image, site_name, activation_date, insp_dated;

    /**
     * Every parameter is a String, so the compiler cannot catch two swapped arguments; the caller
     * must keep the row's exact order. Here certification comes before product_description, while
     * the fields list them the other way round.
     */
    public ProductUserFreeAccess(String tag_id, String ser_no, String product_category, String sub_category,
            String product_brand_name, String product_name, String certification,
            String product_description, String product_code, String product_shelf_life,
            String product_usage_life, String product_inspe_frequency, String specification1,
            String specification2, String specification3, String specification4,
            String specification5, String specification6, String specification7,
            String specification8, String specification9, String specification10,
            String specification11, String specification12, String specification13,
            String specification14, String specification15, String specification16,
            String specification17, String specification18, String specification19,
            String specification20, String specification21, String specification22,
            String specification23, String specification24, String specification25,
            String specification26, String specification27, String specification28,
            String specification29, String specification30, String product_image, String site_name,
            String certification_image, String other1, String other2, String other3, String other4,
            String other5, String other6, String other7, String other8, String other9,
            String other10, String activation_date, String insp_dated) {
        this.tag_id = tag_id;
        this.ser_no = ser_no;
        this.product_category = product_category;
        this.sub_category = sub_category;
        this.product_brand_name = product_brand_name;
        this.product_name = product_name;
        // Assignment is by name, so the difference between the field order and the parameter order
        // has no effect here.
        this.product_description = product_description;
        this.certification = certification;
        this.product_image = product_image;
        this.site_name = site_name;
        this.activation_date = activation_date;
        this.insp_dated = insp_dated;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getSer_no() {
        return ser_no;
    }

    public String getProduct_category() {
        return product_category;
    }

    public String getSub_category() {
        return sub_category;
    }

    public String getProduct_brand_name() {
        return product_brand_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_description() {
        return product_description;
    }

    public String getCertification() {
        return certification;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getActivation_date() {
        return activation_date;
    }

    public String getInsp_dated() {
        return insp_dated;
    }
}
