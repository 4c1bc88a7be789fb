/* Stand-in for chihane JDAddressSelector (not served): one level of an address. */
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public int city_id;
    public String name;
}
