package com.example.jspl_angul;

/** An inspection form as the server sends it. */
public class InspectionMasterConst {
    /**
     * Kept as a string, not parsed as a number; null until filled.
     */
    private String inspe_form_number;

    public String getInspe_form_number() {
        return inspe_form_number;
    }
}
