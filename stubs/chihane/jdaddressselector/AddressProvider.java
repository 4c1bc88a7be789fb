/* Stand-in for chihane JDAddressSelector (not served): the source of each address level. */
package chihane.jdaddressselector;

import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface AddressProvider {
    void provideProvinces(AddressReceiver<Province> receiver);

    void provideCitiesWith(int provinceId, AddressReceiver<City> receiver);

    void provideCountiesWith(int cityId, AddressReceiver<County> receiver);

    void provideStreetsWith(int countyId, AddressReceiver<Street> receiver);

    /** Gets one level's entries; null or an empty list ends the selection at the level above. */
    interface AddressReceiver<T> {
        void send(List<T> data);
    }
}
