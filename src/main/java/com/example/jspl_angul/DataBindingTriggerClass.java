package com.example.jspl_angul;

/**
 * Empty class whose presence triggers data binding code generation.
 */
public class DataBindingTriggerClass {
}
