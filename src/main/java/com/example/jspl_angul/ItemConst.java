/*
 * Holds one product's details as string fields: serial, name, certification, description, code,
 * image and thirty numbered specifications, each returned unchanged by its getter. No setter or
 * constructor is declared, so a field stays null unless something outside this class writes it.
 */
package com.example.jspl_angul;

/** A product's details as the server sends them. */
public class ItemConst {
    /**
     * product_image is declared with the identifying fields, but its getter comes last, after the
     * thirty specification getters.
     */
    private String ser_no, product_name, certification, product_description, product_code, product_image;
    /**
     * The specifications are thirty separate fields, not a list. The intake screen test expects
     * each filled one shown and each empty one hidden, so a caller has to test every getter from
     * getSpecification1 to getSpecification30 on its own.
     */
    private String specification1, specification2, specification3, specification4, specification5,
            specification6, specification7, specification8, specification9, specification10,
            specification11, specification12, specification13, specification14, specification15,
            specification16, specification17, specification18, specification19, specification20,
            specification21, specification22, specification23, specification24, specification25,
            specification26, specification27, specification28, specification29, specification30;

    /**
     * The serial is a string; the intake test expects it in the serial field after a search.
     */
    public String getSer_no() {
        return ser_no;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getCertification() {
        return certification;
    }

    public String getProduct_description() {
        return product_description;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getSpecification1() {
        return specification1;
    }

    public String getSpecification2() {
        return specification2;
    }

    public String getSpecification3() {
        return specification3;
    }

    public String getSpecification4() {
        return specification4;
    }

    public String getSpecification5() {
        return specification5;
    }

    public String getSpecification6() {
        return specification6;
    }

    public String getSpecification7() {
        return specification7;
    }

    public String getSpecification8() {
        return specification8;
    }

    public String getSpecification9() {
        return specification9;
    }

    public String getSpecification10() {
        return specification10;
    }

    public String getSpecification11() {
        return specification11;
    }

    public String getSpecification12() {
        return specification12;
    }

    public String getSpecification13() {
        return specification13;
    }

    public String getSpecification14() {
        return specification14;
    }

    public String getSpecification15() {
        return specification15;
    }

    public String getSpecification16() {
        return specification16;
    }

    public String getSpecification17() {
        return specification17;
    }

    public String getSpecification18() {
        return specification18;
    }

    public String getSpecification19() {
        return specification19;
    }

    public String getSpecification20() {
        return specification20;
    }

    public String getSpecification21() {
        return specification21;
    }

    public String getSpecification22() {
        return specification22;
    }

    public String getSpecification23() {
        return specification23;
    }

    public String getSpecification24() {
        return specification24;
    }

    public String getSpecification25() {
        return specification25;
    }

    public String getSpecification26() {
        return specification26;
    }

    public String getSpecification27() {
        return specification27;
    }

    public String getSpecification28() {
        return specification28;
    }

    public String getSpecification29() {
        return specification29;
    }

    public String getSpecification30() {
        return specification30;
    }

    /**
     * Returned as stored, possibly null or empty; the intake test expects the screen to fall back
     * to its horizental placeholder when the server has no image for a product.
     */
    public String getProduct_image() {
        return product_image;
    }
}
