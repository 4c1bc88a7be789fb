/*
 * Holds a server response whose data object carries many lists of OptionBaseTypeBean, one list per
 * fixed key. Gson fills each field from the JSON key with exactly the same name, so a field's
 * spelling is the contract with the server: renaming a field silently leaves that list null.
 * OptionBean.objectFromData parses a whole response, while DataBean.objectFromData parses only the
 * inner data object. After parsing, the getters and setters just read and write the stored
 * references.
 */
package com.garnera.ddt.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Gson also fills fields inherited from BaseBean, so any common response fields declared there are
 * read in the same pass as data.
 */
public class OptionBean extends BaseBean {

    /**
     * Stays null when the JSON has no "data" key or maps it to null, so getData() must be
     * null-checked before any getPxxx call.
     */
    private DataBean data;

    /**
     * Builds a new Gson on every call. A null or empty string gives null rather than an object,
     * and malformed JSON throws an unchecked JsonSyntaxException. JSON keys that match no field
     * are ignored.
     */
    public static OptionBean objectFromData(String str) {

        return new Gson().fromJson(str, OptionBean.class);
    }

    /**
     * Stores the given reference as is, with no copy, so later changes to that DataBean are seen
     * through getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each field name below is also the JSON key it is read from, matched case-sensitively. Field
     * order has no effect on parsing. A key missing from the JSON leaves its list null, while a
     * key mapped to [] gives an empty list, so callers need to handle both. Because this class is
     * Serializable, serializing it also writes every list and its elements. That fails with
     * NotSerializableException if OptionBaseTypeBean is not serializable too.
     */
    public static class DataBean implements Serializable {

        /**
         * For a JSON array under "P20100002", Gson builds an ArrayList of OptionBaseTypeBean and
         * stores it here.
         */
        private List<OptionBaseTypeBean> P20100002;

        private List<OptionBaseTypeBean> P20300003;

        private List<OptionBaseTypeBean> P20300006;

        private List<OptionBaseTypeBean> P20100004;

        private List<OptionBaseTypeBean> P20100006;

        private List<OptionBaseTypeBean> P20100015;

        private List<OptionBaseTypeBean> P20300004;

        private List<OptionBaseTypeBean> P20100003;

        private List<OptionBaseTypeBean> P20100005;

        private List<OptionBaseTypeBean> P20300009;

        private List<OptionBaseTypeBean> P20100010;

        private List<OptionBaseTypeBean> P20100009;

        private List<OptionBaseTypeBean> P20100012;

        private List<OptionBaseTypeBean> P20100011;

        private List<OptionBaseTypeBean> P20100008;

        private List<OptionBaseTypeBean> P20300008;

        private List<OptionBaseTypeBean> P20300005;

        private List<OptionBaseTypeBean> P20100014;

        private List<OptionBaseTypeBean> P20100007;

        private List<OptionBaseTypeBean> P20300001;

        private List<OptionBaseTypeBean> P20300007;

        private List<OptionBaseTypeBean> P20300002;

        private List<OptionBaseTypeBean> P20100017;

        private List<OptionBaseTypeBean> P20100016;

        private List<OptionBaseTypeBean> P20100022;

        private List<OptionBaseTypeBean> P20100024;

        private List<OptionBaseTypeBean> P20100025;

        private List<OptionBaseTypeBean> P20100026;

        private List<OptionBaseTypeBean> P20100027;

        private List<OptionBaseTypeBean> P20100028;

        private List<OptionBaseTypeBean> P20100018;

        private List<OptionBaseTypeBean> P20100019;

        private List<OptionBaseTypeBean> P20100020;

        private List<OptionBaseTypeBean> P20100021;

        /**
         * The fields in this family are read the same way as the others: one list per exact key,
         * with no link between fields that share digits.
         */
        private List<OptionBaseTypeBean> P20300010;

        private List<OptionBaseTypeBean> P20300013;

        private List<OptionBaseTypeBean> P20300014;

        private List<OptionBaseTypeBean> P20300011;

        private List<OptionBaseTypeBean> P20300012;

        private List<OptionBaseTypeBean> P20100023;

        /**
         * This field is read from key "P9920100028", which is separate from "P20100028". The two
         * are stored in different fields and never merged.
         */
        private List<OptionBaseTypeBean> P9920100028;

        /**
         * Expects only the inner data object, such as {"P20100002":[...]}. Given the whole
         * response instead, the top-level keys match none of these fields, so every list stays
         * null and no error is raised.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Each setter stores the caller's list reference, so later edits the caller makes to that
         * list show through the matching getter.
         */
        public void setP20300013(List<OptionBaseTypeBean> P20300013) {
            this.P20300013 = P20300013;
        }

        public void setP20300012(List<OptionBaseTypeBean> P20300012) {
            this.P20300012 = P20300012;
        }

        public void setP20300014(List<OptionBaseTypeBean> P20300014) {
            this.P20300014 = P20300014;
        }

        public void setP20300011(List<OptionBaseTypeBean> P20300011) {
            this.P20300011 = P20300011;
        }

        public void setP20300010(List<OptionBaseTypeBean> P20300010) {
            this.P20300010 = P20300010;
        }

        public void setP20100015(List<OptionBaseTypeBean> P20100015) {
            this.P20100015 = P20100015;
        }

        public void setP20300009(List<OptionBaseTypeBean> P20300009) {
            this.P20300009 = P20300009;
        }

        public void setP20100009(List<OptionBaseTypeBean> P20100009) {
            this.P20100009 = P20100009;
        }

        public void setP20100014(List<OptionBaseTypeBean> P20100014) {
            this.P20100014 = P20100014;
        }

        public void setP20100008(List<OptionBaseTypeBean> P20100008) {
            this.P20100008 = P20100008;
        }

        public void setP20100016(List<OptionBaseTypeBean> P20100016) {
            this.P20100016 = P20100016;
        }

        public void setP20100007(List<OptionBaseTypeBean> P20100007) {
            this.P20100007 = P20100007;
        }

        public void setP20300006(List<OptionBaseTypeBean> P20300006) {
            this.P20300006 = P20300006;
        }

        public void setP20100006(List<OptionBaseTypeBean> P20100006) {
            this.P20100006 = P20100006;
        }

        public void setP20300005(List<OptionBaseTypeBean> P20300005) {
            this.P20300005 = P20300005;
        }

        public void setP20100005(List<OptionBaseTypeBean> P20100005) {
            this.P20100005 = P20100005;
        }

        public void setP20300008(List<OptionBaseTypeBean> P20300008) {
            this.P20300008 = P20300008;
        }

        public void setP20100004(List<OptionBaseTypeBean> P20100004) {
            this.P20100004 = P20100004;
        }

        public void setP20300007(List<OptionBaseTypeBean> P20300007) {
            this.P20300007 = P20300007;
        }

        public void setP20100003(List<OptionBaseTypeBean> P20100003) {
            this.P20100003 = P20100003;
        }

        public void setP20300001(List<OptionBaseTypeBean> P20300001) {
            this.P20300001 = P20300001;
        }

        public void setP20300002(List<OptionBaseTypeBean> P20300002) {
            this.P20300002 = P20300002;
        }

        public void setP20100002(List<OptionBaseTypeBean> P20100002) {
            this.P20100002 = P20100002;
        }

        public void setP20300003(List<OptionBaseTypeBean> P20300003) {
            this.P20300003 = P20300003;
        }

        public void setP20300004(List<OptionBaseTypeBean> P20300004) {
            this.P20300004 = P20300004;
        }

        public void setP20100010(List<OptionBaseTypeBean> P20100010) {
            this.P20100010 = P20100010;
        }

        public void setP20100011(List<OptionBaseTypeBean> P20100011) {
            this.P20100011 = P20100011;
        }

        public void setP20100012(List<OptionBaseTypeBean> P20100012) {
            this.P20100012 = P20100012;
        }

        public void setP20100022(List<OptionBaseTypeBean> P20100022) {
            this.P20100022 = P20100022;
        }

        public void setP20100017(List<OptionBaseTypeBean> P20100017) {
            this.P20100017 = P20100017;
        }

        /**
         * Each getter returns the stored list itself, not a copy, and the result is null when the
         * key was absent and nothing was set.
         */
        public List<OptionBaseTypeBean> getP20100024() {
            return P20100024;
        }

        public void setP20100024(List<OptionBaseTypeBean> P20100024) {
            this.P20100024 = P20100024;
        }

        public List<OptionBaseTypeBean> getP20100025() {
            return P20100025;
        }

        public void setP20100025(List<OptionBaseTypeBean> P20100025) {
            this.P20100025 = P20100025;
        }

        public List<OptionBaseTypeBean> getP20100026() {
            return P20100026;
        }

        public void setP20100026(List<OptionBaseTypeBean> P20100026) {
            this.P20100026 = P20100026;
        }

        public List<OptionBaseTypeBean> getP20100027() {
            return P20100027;
        }

        public void setP20100027(List<OptionBaseTypeBean> P20100027) {
            this.P20100027 = P20100027;
        }

        public List<OptionBaseTypeBean> getP20100028() {
            return P20100028;
        }

        public void setP20100028(List<OptionBaseTypeBean> P20100028) {
            this.P20100028 = P20100028;
        }

        public List<OptionBaseTypeBean> getP20100018() {
            return P20100018;
        }

        public void setP20100018(List<OptionBaseTypeBean> P20100018) {
            this.P20100018 = P20100018;
        }

        public List<OptionBaseTypeBean> getP20100019() {
            return P20100019;
        }

        public void setP20100019(List<OptionBaseTypeBean> P20100019) {
            this.P20100019 = P20100019;
        }

        public List<OptionBaseTypeBean> getP20100020() {
            return P20100020;
        }

        public void setP20100020(List<OptionBaseTypeBean> P20100020) {
            this.P20100020 = P20100020;
        }

        public List<OptionBaseTypeBean> getP20100021() {
            return P20100021;
        }

        public void setP20100021(List<OptionBaseTypeBean> P20100021) {
            this.P20100021 = P20100021;
        }

        public List<OptionBaseTypeBean> getP20300013() {
            return P20300013;
        }

        public List<OptionBaseTypeBean> getP20300012() {
            return P20300012;
        }

        public List<OptionBaseTypeBean> getP20300014() {
            return P20300014;
        }

        public List<OptionBaseTypeBean> getP20300011() {
            return P20300011;
        }

        public List<OptionBaseTypeBean> getP20300010() {
            return P20300010;
        }

        public List<OptionBaseTypeBean> getP20100015() {
            return P20100015;
        }

        public List<OptionBaseTypeBean> getP20300009() {
            return P20300009;
        }

        public List<OptionBaseTypeBean> getP20100009() {
            return P20100009;
        }

        public List<OptionBaseTypeBean> getP20100014() {
            return P20100014;
        }

        public List<OptionBaseTypeBean> getP20100008() {
            return P20100008;
        }

        public List<OptionBaseTypeBean> getP20100016() {
            return P20100016;
        }

        public List<OptionBaseTypeBean> getP20100007() {
            return P20100007;
        }

        public List<OptionBaseTypeBean> getP20300006() {
            return P20300006;
        }

        public List<OptionBaseTypeBean> getP20100006() {
            return P20100006;
        }

        public List<OptionBaseTypeBean> getP20300005() {
            return P20300005;
        }

        public List<OptionBaseTypeBean> getP20100005() {
            return P20100005;
        }

        public List<OptionBaseTypeBean> getP20300008() {
            return P20300008;
        }

        public List<OptionBaseTypeBean> getP20100004() {
            return P20100004;
        }

        public List<OptionBaseTypeBean> getP20300007() {
            return P20300007;
        }

        public List<OptionBaseTypeBean> getP20100003() {
            return P20100003;
        }

        public List<OptionBaseTypeBean> getP20300001() {
            return P20300001;
        }

        public List<OptionBaseTypeBean> getP20300002() {
            return P20300002;
        }

        public List<OptionBaseTypeBean> getP20100002() {
            return P20100002;
        }

        public List<OptionBaseTypeBean> getP20300003() {
            return P20300003;
        }

        public List<OptionBaseTypeBean> getP20300004() {
            return P20300004;
        }

        public List<OptionBaseTypeBean> getP20100010() {
            return P20100010;
        }

        public List<OptionBaseTypeBean> getP20100011() {
            return P20100011;
        }

        public List<OptionBaseTypeBean> getP20100012() {
            return P20100012;
        }

        public List<OptionBaseTypeBean> getP20100022() {
            return P20100022;
        }

        public List<OptionBaseTypeBean> getP20100017() {
            return P20100017;
        }

        public List<OptionBaseTypeBean> getP20100023() {
            return P20100023;
        }

        public void setP20100023(List<OptionBaseTypeBean> P20100023) {
            this.P20100023 = P20100023;
        }

        public List<OptionBaseTypeBean> getP9920100028() {
            return P9920100028;
        }

        /**
         * The parameter differs from the field only in its first letter's case, so the assignment
         * reaches the field without this.
         */
        public void setP9920100028(List<OptionBaseTypeBean> p9920100028) {
            P9920100028 = p9920100028;
        }
    }
}
