/*
 * Declares an empty public class with no members of its own.
 */
package top.torrovio.smarthome.manager;

public class DataBindingTriggerClass {
}
