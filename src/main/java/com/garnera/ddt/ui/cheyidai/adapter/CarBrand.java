/*
 * Holds one car brand for an alphabetically indexed list: its display name, its pinyin and a
 * numeric brand id. The name is also the index field, so the IndexableEntity getter and setter
 * read and write the same field as getName and setName.
 */
package com.garnera.ddt.ui.cheyidai.adapter;

import me.yokeyword.indexablerv.IndexableEntity;

public class CarBrand implements IndexableEntity {
    private String name;
    private String pinyin;
    private long brandId;

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public CarBrand() {
    }

    public CarBrand(String name) {
        this.name = name;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexByField) {
        this.name = indexByField;
    }

    /**
     * Writes the same field as setPinyin, so whichever of the two is called last decides the
     * stored pinyin.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
