/*
 * Holds the uploadAuditPic reply, with the stored images nested under data.draftInfoList. Each
 * entry pairs a path with its idx, type and subType numbers, kept as given with no checks.
 */
package com.garnera.ddt.ui.cheyidai.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.List;

/**
 * Answer of uploadAuditPic: the images stored for the audit draft.
 */
public class ExamineMultiImageUploadJson extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Only wraps the list, so callers reach the entries through getData().getDraftInfoList() and
     * must handle a null at either step.
     */
    public static class DataEntity {
        private List<DraftInfoListEntity> draftInfoList;

        public List<DraftInfoListEntity> getDraftInfoList() {
            return draftInfoList;
        }

        public void setDraftInfoList(List<DraftInfoListEntity> draftInfoList) {
            this.draftInfoList = draftInfoList;
        }

        public static class DraftInfoListEntity {
            /**
             * idx, type and subType are primitive ints, so any that are never set read as 0.
             */
            private int idx;
            private String path;
            private int type;
            private int subType;

            public int getIdx() {
                return idx;
            }

            public void setIdx(int idx) {
                this.idx = idx;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSubType() {
                return subType;
            }

            public void setSubType(int subType) {
                this.subType = subType;
            }
        }
    }
}
