/*
 * Binds CarBrand items into an indexable RecyclerView list that mixes two row kinds: index title
 * rows and brand rows. For each row kind the IndexableAdapter base first asks a create method for
 * a holder, then passes that holder to the matching bind method, which casts it back and fills its
 * single TextView. One LayoutInflater, taken from the constructor's Context, is reused for every
 * row.
 */
package com.garnera.ddt.ui.cheyidai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnera.ddt.R;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CarBrandAdapter extends IndexableAdapter<CarBrand> {
    private LayoutInflater inflater;

    public CarBrandAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // With attachToRoot false, inflate returns the row view with the parent's layout params
        // but does not add it, because RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.item_index_car_brand, parent, false);
        return new IndexViewHolder(view);

    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_car_brand, parent, false);
        return new CarBrandViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds only for holders built by onCreateTitleViewHolder; any other holder type throws
        // ClassCastException.
        IndexViewHolder vh = (IndexViewHolder) holder;
        vh.indexText.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CarBrand carBrand) {
        // The cast holds only for holders built by onCreateContentViewHolder.
        CarBrandViewHolder vh = (CarBrandViewHolder) holder;
        // Shows only the name; a brand whose name is null shows an empty row, since setText treats
        // null as empty text.
        vh.nameText.setText(carBrand.getName());
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        public IndexViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so rebinding a recycled row skips the
            // view search.
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class CarBrandViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public CarBrandViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
