/*
 * Holds an inspection status, a product status and a third status string for one entry. The
 * constructor sets all three and the setters replace them one at a time.
 */
package com.example.jspl_angul;

public class ProjectColorConst {

    private String Inspection_Status, Product_Status, Statusd;

    /**
     * Arguments are assigned in declaration order with no checks, so nulls are stored as given.
     */
    public ProjectColorConst(String inspection_Status, String product_Status, String statusd) {
        Inspection_Status = inspection_Status;
        Product_Status = product_Status;
        Statusd = statusd;
    }

    public String getInspection_Status() {
        return Inspection_Status;
    }

    public void setInspection_Status(String inspection_Status) {
        Inspection_Status = inspection_Status;
    }

    public String getProduct_Status() {
        return Product_Status;
    }

    public void setProduct_Status(String product_Status) {
        Product_Status = product_Status;
    }

    public String getStatusd() {
        return Statusd;
    }

    public void setStatusd(String statusd) {
        Statusd = statusd;
    }
}
