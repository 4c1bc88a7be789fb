/*
 * Holds a three-level tree next to the inherited status and message: DataEntity has a list of
 * ListEntity groups, and each group has a labelName, a cnt and its own list of ContactsEntity
 * rows.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerListJson extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Each level can be null, so code reaching a contact must check data, list and contacts in
     * turn before indexing.
     */
    public static class DataEntity implements Serializable {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity implements Serializable {
            private String labelName;
            /**
             * cnt is stored as given and not derived from contacts; it can differ from
             * contacts.size(), for instance when contacts is null but cnt is 5.
             */
            private int cnt;
            private List<ContactsEntity> contacts;

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public int getCnt() {
                return cnt;
            }

            public void setCnt(int cnt) {
                this.cnt = cnt;
            }

            public List<ContactsEntity> getContacts() {
                return contacts;
            }

            public void setContacts(List<ContactsEntity> contacts) {
                this.contacts = contacts;
            }

            public static class ContactsEntity implements Serializable {
                /**
                 * id is an int that defaults to 0 when never set, so a row with id 0 cannot be
                 * told from one whose id was never set.
                 */
                private int id;
                private String name;
                private String phoneNo;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPhoneNo() {
                    return phoneNo;
                }

                public void setPhoneNo(String phoneNo) {
                    this.phoneNo = phoneNo;
                }
            }
        }
    }
}
