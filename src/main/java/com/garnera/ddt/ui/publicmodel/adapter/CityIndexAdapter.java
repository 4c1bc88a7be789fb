/*
 * Supplies the rows of an indexed city list through two row kinds that the IndexableAdapter base
 * asks for: title rows that show an index string and content rows that show one CityEntity's name.
 * Each kind has its own layout and holder class, so each bind method's cast depends on the holder
 * coming from the matching create method.
 */
package com.garnera.ddt.ui.publicmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.ui.publicmodel.bean.CityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityIndexAdapter extends IndexableAdapter<CityEntity> {

    /**
     * Built once from the constructor's context and reused for every inflation.
     */
    private LayoutInflater inflater;

    public CityIndexAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false lets the layout params resolve against the list
        // while the RecyclerView still does the attaching.
        View inflate = inflater.inflate(R.layout.item_city_index, parent, false);
        return new IndexViewHolder(inflate);

    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_city, parent, false);
        return new CityViewHolder(inflate);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast only works for holders made by onCreateTitleViewHolder; any other holder type
        // throws ClassCastException.
        IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
        indexViewHolder.indexView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        cityViewHolder.nameView.setText(entity.getName());
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {

        TextView indexView;

        public IndexViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so each later bind only sets text.
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class CityViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public CityViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
