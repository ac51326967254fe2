/*
 * Empty public class; it declares no fields or methods.
 */
package chicken.dandanjia;

public class DataBindingInfo {}
