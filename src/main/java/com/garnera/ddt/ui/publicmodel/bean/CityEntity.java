/*
 * Adapts a city name to the indexable list: the library reads and writes the index field, which is
 * the name itself, and hands over the pinyin to store.
 */
package com.garnera.ddt.ui.publicmodel.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A city row of the indexed city list; indexed by its name.
 */
public class CityEntity implements IndexableEntity {

    private String name;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Overwrites name, so whatever the library writes here is also what getName returns.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // The pinyin is stored, but this class has no getter for it.
        this.pinyin = pinyin;
    }
}
