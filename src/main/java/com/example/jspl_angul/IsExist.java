package com.example.jspl_angul;

/** A server answer to an update: success is 1 when it was done. */
public class IsExist {
    /**
     * An int, so a missing success reads as 0, the same as not done.
     */
    private int success;

    public int getSuccess() {
        return success;
    }
}
