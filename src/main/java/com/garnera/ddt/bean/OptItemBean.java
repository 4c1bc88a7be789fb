/*
 * Describes one row of an input form: a title, an optional text field, an optional content line
 * that stands in for a picker, a required flag and an optional checkbox. Each part is its own
 * nested bean, and for EtBean, ContentBean and CheckBoxBean the no-argument constructor marks that
 * part absent while every other constructor sets its flag to true, so code reading the bean can
 * tell which parts are in use. The default colours come from the app's resources through AppUtils,
 * so any constructor that applies a default colour depends on AppUtils returning a usable context.
 */
package com.garnera.ddt.bean;

import com.garnera.ddt.R;
import com.garnera.ddt.util.AppUtils;

/**
 * 类名称：OptItemBean
 * 描述：描述每一个item所需要的title，是否必输，输入框的提示hint、最大长度、输入类型、内容
 */
public class OptItemBean {
    private TitleBean ttBean; //描述类型字符
    private EtBean etBean; //描述文本输入框
    private ContentBean ctBean;    // 描述文本内容
    private boolean ifEnter;     // 是否必须填写
    private CheckBoxBean cbBean;  //是否是选择列表

    /**
     * Creates a CheckBoxBean with its flag false, so the row has no checkbox and getCbBean returns
     * a non-null bean unless setCbBean later replaces it.
     */
    public OptItemBean(TitleBean ttBean, EtBean etBean, ContentBean ctBean, boolean ifEnter) {
        this.ttBean = ttBean;
        this.etBean = etBean;
        this.ctBean = ctBean;
        this.ifEnter = ifEnter;
        cbBean = new CheckBoxBean();
    }

    /**
     * Takes the checkbox bean as given; passing null leaves cbBean null, unlike the four-argument
     * constructor.
     */
    public OptItemBean(TitleBean ttBean, EtBean etBean, ContentBean ctBean, boolean ifEnter, CheckBoxBean cbBean) {
        this.ttBean = ttBean;
        this.etBean = etBean;
        this.ctBean = ctBean;
        this.ifEnter = ifEnter;
        this.cbBean = cbBean;
    }

    public TitleBean getTtBean() {
        return ttBean;
    }

    public void setTtBean(TitleBean ttBean) {
        this.ttBean = ttBean;
    }

    public EtBean getEtBean() {
        return etBean;
    }

    public void setEtBean(EtBean etBean) {
        this.etBean = etBean;
    }

    public ContentBean getCtBean() {
        return ctBean;
    }

    public void setCtBean(ContentBean ctBean) {
        this.ctBean = ctBean;
    }

    public CheckBoxBean getCbBean() {
        return cbBean;
    }

    public void setCbBean(CheckBoxBean cbBean) {
        this.cbBean = cbBean;
    }

    public boolean isIfEnter() {
        return ifEnter;
    }

    public void setIfEnter(boolean ifEnter) {
        this.ifEnter = ifEnter;
    }

    public static class TitleBean {
        private String title;
        private int titleColor;
        private int titleSize;

        /**
         * Uses the item_333333 colour resource and size 16 as defaults; resolving the colour goes
         * through the app context that AppUtils returns, so that context must be usable before
         * this runs.
         */
        public TitleBean(String title) {
            this.title = title;
            // Resources.getColor(int) returns the resolved colour value, not the resource id, so
            // titleColor can be applied directly.
            this.titleColor = AppUtils.getInstance().getAppContext().getResources().getColor(R.color.item_333333);
            this.titleSize = 16;
        }


        /**
         * Caller supplies both colour and size, so this form does no resource lookup and needs no
         * app context.
         */
        public TitleBean(String title, int titleColor, int titleSize) {
            this.title = title;
            this.titleColor = titleColor;
            this.titleSize = titleSize;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }

        public int getTitleSize() {
            return titleSize;
        }

        public void setTitleSize(int titleSize) {
            this.titleSize = titleSize;
        }
    }


    /**
     * Describes the optional text input; ifEditText is false only after the no-argument
     * constructor or an explicit setIfEditText(false).
     */
    public static class EtBean {
        private boolean ifEditText;
        private String unit;    //可能存在的单位
        private String hint;
        private String content;
        private int maxlength;
        private int inputtype;

        /**
         * Marks the input absent; unit, hint and content stay null, and maxlength and inputtype
         * stay 0.
         */
        public EtBean() {
            this.ifEditText = false;
        }

        /**
         * Sets unit and content to empty strings rather than leaving them null, so their getters
         * return text here.
         */
        public EtBean(String hint, int maxlength, int inputtype) {
            this.ifEditText = true;
            this.unit = "";
            this.hint = hint;
            this.content = "";
            this.maxlength = maxlength;
            this.inputtype = inputtype;
        }

        public EtBean(String unit, String hint, int maxlength, int inputtype) {
            this.ifEditText = true;
            this.unit = unit;
            this.hint = hint;
            this.content = "";
            this.maxlength = maxlength;
            this.inputtype = inputtype;
        }

        /**
         * The only constructor that pre-fills content; the other input constructors start it
         * empty.
         */
        public EtBean(String unit, String hint, String content, int maxlength, int inputtype) {
            this.ifEditText = true;
            this.unit = unit;
            this.hint = hint;
            this.content = content;
            this.maxlength = maxlength;
            this.inputtype = inputtype;
        }

        public boolean isIfEditText() {
            return ifEditText;
        }

        public void setIfEditText(boolean ifEditText) {
            this.ifEditText = ifEditText;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMaxlength() {
            return maxlength;
        }

        public void setMaxlength(int maxlength) {
            this.maxlength = maxlength;
        }

        public int getInputtype() {
            return inputtype;
        }

        public void setInputtype(int inputtype) {
            this.inputtype = inputtype;
        }
    }

    /**
     * Describes the optional read-only content line; the constructors that mark it present take
     * its colour from the item_333333 resource.
     */
    public static class ContentBean {
        private boolean ifContent;
        private String content;   //模拟一个下拉列表的提示字符
        private String content_hint;    //描述content的hint
        private int contentColor;   //content的文本颜色

        public boolean isIfContent() {
            return ifContent;
        }

        public void setIfContent(boolean ifContent) {
            this.ifContent = ifContent;
        }

        /**
         * Marks the content absent; content and content_hint stay null and contentColor stays 0.
         */
        public ContentBean() {
            this.ifContent = false;
        }

        /**
         * Starts content empty, so only the hint carries text until setContent is called.
         */
        public ContentBean(String content_hint) {
            ifContent = true;
            this.content = "";
            this.content_hint = content_hint;
            this.contentColor = AppUtils.getInstance().getAppContext().getResources().getColor(R.color.item_333333);
        }

        /**
         * Same default colour as the one-argument form, with content supplied up front.
         */
        public ContentBean(String content, String content_hint) {
            ifContent = true;
            this.content = content;
            this.content_hint = content_hint;
            this.contentColor = AppUtils.getInstance().getAppContext().getResources().getColor(R.color.item_333333);
        }

        public String getContent_hint() {
            return content_hint;
        }

        public void setContent_hint(String content_hint) {
            this.content_hint = content_hint;
        }

        public int getContentColor() {
            return contentColor;
        }

        public void setContentColor(int contentColor) {
            this.contentColor = contentColor;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }


    /**
     * Describes the optional checkbox; ifcheck is true only through the two-argument constructor
     * or setIfcheck(true).
     */
    public static class CheckBoxBean {
        private boolean ifcheck;
        private boolean ifSingleCheck;
        private int checkBoxBg;

        /**
         * No checkbox: ifSingleCheck stays false and checkBoxBg stays 0.
         */
        public CheckBoxBean() {
            this.ifcheck = false;
        }

        /**
         * checkBoxBg is stored as given; nothing here checks its value.
         */
        public CheckBoxBean(boolean ifSingleCheck, int checkBoxBg) {
            ifcheck = true;
            this.ifSingleCheck = ifSingleCheck;
            this.checkBoxBg = checkBoxBg;
        }

        public boolean isIfcheck() {
            return ifcheck;
        }

        public void setIfcheck(boolean ifcheck) {
            this.ifcheck = ifcheck;
        }

        public boolean isIfSingleCheck() {
            return ifSingleCheck;
        }

        public void setIfSingleCheck(boolean ifSingleCheck) {
            this.ifSingleCheck = ifSingleCheck;
        }

        public int getCheckBoxBg() {
            return checkBoxBg;
        }

        public void setCheckBoxBg(int checkBoxBg) {
            this.checkBoxBg = checkBoxBg;
        }
    }
}
