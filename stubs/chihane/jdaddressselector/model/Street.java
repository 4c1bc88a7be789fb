/* Stand-in for chihane JDAddressSelector (not served): one level of an address. */
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public int county_id;
    public String name;
}
