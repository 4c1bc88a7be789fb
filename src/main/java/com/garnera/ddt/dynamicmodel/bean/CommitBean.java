package com.garnera.ddt.dynamicmodel.bean;

/**
 * One submitted field of a dynamic form; Gson writes it into the "list" array of the save and
 * submit requests under these names.
 */
public class CommitBean {

    private String code;
    private String required;
    private String key;
    private String type;
    private String value;
    private String editor;
    private String optionKey;

    public CommitBean(String code, String required, String key, String type, String value, String editor, String optionKey) {
        this.code = code;
        this.required = required;
        this.key = key;
        this.type = type;
        this.value = value;
        this.editor = editor;
        this.optionKey = optionKey;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }
}
