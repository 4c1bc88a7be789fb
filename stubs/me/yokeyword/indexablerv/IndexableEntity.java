/* Stand-in for YoKeyword IndexableRecyclerView (not served): an entry indexed by its pinyin. */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
