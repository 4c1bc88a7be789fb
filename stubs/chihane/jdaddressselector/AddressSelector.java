/*
 * Stand-in for chihane JDAddressSelector (not served): a view with one tab per chosen level and a
 * list of the current level's entries. Choosing an entry asks the provider for the next level;
 * when that level is empty (or after the street) the listener gets the chosen levels.
 */
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class AddressSelector {
    private static final int PROVINCE = 0, CITY = 1, COUNTY = 2, STREET = 3;

    private final Context context;
    private final LinearLayout view;
    private final LinearLayout tabs;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private AddressProvider provider;
    private OnAddressSelectedListener listener;

    /** entries shown per level, and the chosen entry per level (or null) */
    private final List<List<?>> levels = new ArrayList<>();
    private final Object[] chosen = new Object[4];
    private int level = PROVINCE;

    public AddressSelector(Context context) {
        this.context = context;
        for (int i = 0; i < 4; i++) levels.add(null);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        view.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                choose(position);
            }
        });
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setAddressProvider(AddressProvider provider) {
        this.provider = provider;
        request(PROVINCE);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    private void request(final int target) {
        // In this stub, a selector with no provider requests nothing and its list stays empty
        // until setAddressProvider is called. The library differs: it loads provinces from its own
        // bundled address data when no provider is set.
        if (provider == null) return;
        AddressProvider.AddressReceiver receiver = new AddressProvider.AddressReceiver() {
            @Override
            public void send(List data) {
                received(target, data);
            }
        };
        switch (target) {
            case PROVINCE:
                provider.provideProvinces(receiver);
                break;
            case CITY:
                provider.provideCitiesWith(((Province) chosen[PROVINCE]).id, receiver);
                break;
            case COUNTY:
                provider.provideCountiesWith(((City) chosen[CITY]).id, receiver);
                break;
            default:
                provider.provideStreetsWith(((County) chosen[COUNTY]).id, receiver);
                break;
        }
    }

    private void received(int target, List<?> data) {
        if (data == null || data.isEmpty()) {
            if (target > PROVINCE) finish();
            return;
        }
        levels.set(target, data);
        show(target);
    }

    private void choose(int position) {
        List<?> entries = levels.get(level);
        chosen[level] = entries.get(position);
        for (int i = level + 1; i < 4; i++) {
            chosen[i] = null;
            levels.set(i, null);
        }
        if (level == STREET) {
            show(level);
            finish();
        } else {
            show(level);
            request(level + 1);
        }
    }

    /** shows the entries of one level and one tab per level up to it */
    private void show(final int target) {
        level = target;
        tabs.removeAllViews();
        for (int i = 0; i <= target; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setPadding(24, 24, 24, 24);
            tab.setGravity(Gravity.CENTER);
            String name = nameOf(chosen[i]);
            tab.setText(name == null ? "请选择" : name);
            tab.setTextColor(i == target ? Color.RED : Color.DKGRAY);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (levels.get(tabLevel) != null) show(tabLevel);
                }
            });
            tabs.addView(tab);
        }
        adapter.clear();
        List<?> entries = levels.get(target);
        if (entries != null) {
            for (Object entry : entries) adapter.add(nameOf(entry));
        }
        adapter.notifyDataSetChanged();
    }

    private static String nameOf(Object entry) {
        if (entry instanceof Province) return ((Province) entry).name;
        if (entry instanceof City) return ((City) entry).name;
        if (entry instanceof County) return ((County) entry).name;
        if (entry instanceof Street) return ((Street) entry).name;
        return null;
    }

    private void finish() {
        if (listener != null) {
            listener.onAddressSelected((Province) chosen[PROVINCE], (City) chosen[CITY],
                    (County) chosen[COUNTY], (Street) chosen[STREET]);
        }
    }
}
