package com.example.jspl_angul;

/** A site as the server sends it. */
public class SiteNameConst {
    private String site_name;

    public String getSite_name() {
        return site_name;
    }
}
