/* Stand-in for chihane JDAddressSelector (not served): one level of an address. */
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public int province_id;
    public String name;
}
