/*
 * Holds one inspection as plain string fields, each returned unchanged by its getter: the
 * identifying and timing fields, the inspector and site, a product status, and thirty numbered
 * inspection answers. No constructor or setter is declared, so every field starts null and changes
 * only when something outside this class writes it.
 */
package com.example.jspl_angul;

/** An inspection record as the server sends it. */
public class FinalInspection {
    /**
     * Dates and times are kept as strings, so nothing here parses or checks their format; a caller
     * that compares or sorts them must parse them itself.
     */
    private String tag_id, ser_no, insp_dated, insp_time, inspector_name, product_status, site_name;
    /**
     * The thirty answers are separate fields rather than an array, so code that walks them must
     * call getInsp1 through getInsp30 one by one, and a thirty-first answer would need a new field
     * and getter.
     */
    private String insp1, insp2, insp3, insp4, insp5, insp6, insp7, insp8, insp9, insp10, insp11, insp12,
            insp13, insp14, insp15, insp16, insp17, insp18, insp19, insp20, insp21, insp22, insp23,
            insp24, insp25, insp26, insp27, insp28, insp29, insp30;

    public String getTag_id() {
        return tag_id;
    }

    public String getSer_no() {
        return ser_no;
    }

    public String getInsp_dated() {
        return insp_dated;
    }

    public String getInsp_time() {
        return insp_time;
    }

    public String getInspector_name() {
        return inspector_name;
    }

    /**
     * Unlike most getters here this one starts in lower case, and callers must use the name
     * exactly as written.
     */
    public String getproduct_status() {
        return product_status;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getInsp1() {
        return insp1;
    }

    public String getInsp2() {
        return insp2;
    }

    public String getInsp3() {
        return insp3;
    }

    public String getInsp4() {
        return insp4;
    }

    public String getInsp5() {
        return insp5;
    }

    public String getInsp6() {
        return insp6;
    }

    public String getInsp7() {
        return insp7;
    }

    public String getInsp8() {
        return insp8;
    }

    public String getInsp9() {
        return insp9;
    }

    public String getInsp10() {
        return insp10;
    }

    public String getInsp11() {
        return insp11;
    }

    public String getInsp12() {
        return insp12;
    }

    public String getInsp13() {
        return insp13;
    }

    public String getInsp14() {
        return insp14;
    }

    public String getInsp15() {
        return insp15;
    }

    public String getInsp16() {
        return insp16;
    }

    public String getInsp17() {
        return insp17;
    }

    public String getInsp18() {
        return insp18;
    }

    public String getInsp19() {
        return insp19;
    }

    public String getInsp20() {
        return insp20;
    }

    public String getInsp21() {
        return insp21;
    }

    public String getInsp22() {
        return insp22;
    }

    public String getInsp23() {
        return insp23;
    }

    public String getInsp24() {
        return insp24;
    }

    public String getInsp25() {
        return insp25;
    }

    public String getInsp26() {
        return insp26;
    }

    public String getInsp27() {
        return insp27;
    }

    public String getInsp28() {
        return insp28;
    }

    public String getInsp29() {
        return insp29;
    }

    public String getInsp30() {
        return insp30;
    }
}
