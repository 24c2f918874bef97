package com.example.jspl_angul;

/** A server record that Api names as a result type; no screen here reads its fields. */
public class FreeAccessConst {
}
