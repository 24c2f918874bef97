/*
 * Holds one inspector's profile as eight string fields, each returned unchanged by its getter;
 * nothing here assigns them, so a field not written from outside reads as null.
 */
package com.example.jspl_angul;

/** An inspector's profile as the server sends it. */
public class InspectorConst {
    private String insp_id, name, mno, email, city, address, password, insp_photo;

    public String getInsp_id() {
        return insp_id;
    }

    public String getName() {
        return name;
    }

    public String getMno() {
        return mno;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPassword() {
        return password;
    }

    public String getinsp_photo() {
        return insp_photo;
    }
}
