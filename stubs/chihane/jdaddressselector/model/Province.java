/* Stand-in for chihane JDAddressSelector (not served): one level of an address. */
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;
}
