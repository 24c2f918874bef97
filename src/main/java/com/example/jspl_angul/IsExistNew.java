package com.example.jspl_angul;

/** A server answer to a registration: success 1 when stored, else the reason in message. */
public class IsExistNew {
    /**
     * A missing success reads as 0, and a missing message reads as null.
     */
    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
