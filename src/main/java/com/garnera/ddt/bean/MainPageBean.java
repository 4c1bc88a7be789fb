/*
 * Models the JSON of a main-page response as plain Gson-mapped objects: MainPageBean wraps one
 * DataEntity, which groups product lists, news, layout entries, top and middle banners, three
 * loan-product entities and an uncommitted-loan count. Each type has a static StringFromData that
 * builds a fresh Gson and maps a JSON string onto that type, so any nested part can also be parsed
 * on its own. Gson fills fields by matching JSON keys to field names, not getter names, so a
 * reference field whose key is absent stays null. No state is shared between instances, and every
 * object can be changed through its setters.
 */
package com.garnera.ddt.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response object; it adds only the data payload to BaseBean, so everything
 * page-specific is reached through getData().
 */
public class MainPageBean extends BaseBean {
    /**
     * Null until set or parsed, and stays null when the JSON has no data key or holds JSON null
     * there, so callers of getData() must check before use.
     */
    private DataEntity data;

    /**
     * Builds a new Gson on every call and maps the whole response, nested entities included, in
     * one pass; a null string yields null, and malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static MainPageBean StringFromData(String str) {
        return new Gson().fromJson(str, MainPageBean.class);
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Being static, it needs no enclosing MainPageBean instance, so Gson or StringFromData can
     * create it alone; its fields are declared in several places in the body, and Gson maps each
     * by its own name wherever it appears.
     */
    public static class DataEntity {
        /**
         * Kept as text, so any numeric meaning must be parsed by the caller.
         */
        private String performance;
        /**
         * Filled from the JSON key eCarLoan, which must match this field name exactly; two
         * separate accessor pairs below read and write it.
         */
        private ECarLoanEntity eCarLoan;
        private OrgProductEntity orgProduct;
        /**
         * News items use the top-level NewsEntity type rather than a nested one, so
         * NewsEntity.StringFromData can parse a single item by itself.
         */
        private List<NewsEntity> news;
        private List<LayoutEntity> layout;
        private List<BannerEntity> banner;
        /**
         * Filled from the key products even though its accessors are named getProductsList and
         * setProductsList, because Gson goes by the field name.
         */
        private List<Products> products;

        /**
         * Parses a JSON object that is only the data payload, without the outer response wrapper
         * that MainPageBean.StringFromData expects.
         */
        public static  DataEntity StringFromData(String str) {
            return new Gson().fromJson(str, DataEntity.class);
        }

        /**
         * A count held as a String; Gson reads a JSON number such as 3 into it as the text "3", so
         * callers must parse it before doing arithmetic.
         */
        private String unCommitedLoanCount;

        /**
         * Returns the same list instance that Gson built or that was set, so changes made to it
         * are seen through this entity as well.
         */
        public List<Products> getProductsList() {
            return products;
        }

        public void setProductsList(List<Products> products) {
            this.products = products;
        }

        public String getUnCommitedLoanCount() {
            return unCommitedLoanCount;
        }

        public void setUnCommitedLoanCount(String unCommitedLoanCount) {
            this.unCommitedLoanCount = unCommitedLoanCount;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
        }

        public void setECarLoan(ECarLoanEntity eCarLoan) {
            this.eCarLoan = eCarLoan;
        }

        public void setOrgProduct(OrgProductEntity orgProduct) {
            this.orgProduct = orgProduct;
        }

        public void setNews(List<NewsEntity> news) {
            this.news = news;
        }

        public void setLayout(List<LayoutEntity> layout) {
            this.layout = layout;
        }

        public void setBanner(List<BannerEntity> banner) {
            this.banner = banner;
        }

        public String getPerformance() {
            return performance;
        }

        public ECarLoanEntity getECarLoan() {
            return eCarLoan;
        }

        public OrgProductEntity getOrgProduct() {
            return orgProduct;
        }

        public List<NewsEntity> getNews() {
            return news;
        }

        public List<LayoutEntity> getLayout() {
            return layout;
        }

        public List<BannerEntity> getBanner() {
            return banner;
        }

        /**
         * Filled from the key cydLoan; its type is the only one of the three loan entities that
         * implements Serializable.
         */
        private CheYiDaiEntity cydLoan;

        /**
         * Reads the same eCarLoan field as getECarLoan, so either getter reflects a write made
         * through either setter.
         */
        public ECarLoanEntity geteCarLoan() {
            return eCarLoan;
        }

        public void seteCarLoan(ECarLoanEntity eCarLoan) {
            this.eCarLoan = eCarLoan;
        }

        public CheYiDaiEntity getCydLoan() {
            return cydLoan;
        }

        public void setCydLoan(CheYiDaiEntity cydLoan) {
            this.cydLoan = cydLoan;
        }

        /**
         * Each element is a MiddleBanner, whose sort is an int, whereas LayoutEntity and
         * BannerEntity keep sort as a String.
         */
        private List<MiddleBanner> middleBanner;

        public List<MiddleBanner> getMiddleBanner() {
            return middleBanner;
        }

        public void setMiddleBanner(List<MiddleBanner> middleBanner) {
            this.middleBanner = middleBanner;
        }

        /**
         * Non-static inner class, so code outside DataEntity needs a DataEntity instance to
         * construct one with new; each object is one entry of the middle banner list.
         */
        public class MiddleBanner {
            private String desc;
            private String key;
            private String page;
            /**
             * Numeric, unlike the String sort fields of LayoutEntity and BannerEntity, so entries
             * can be compared by value when ordering them.
             */
            private int sort;
            private String url;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One product entry; every field is a String, dealCount included, so counts, terms and
         * times arrive as display text.
         */
        public static class Products {

//                "businessType": "产品业务类型",
//                "dealCount": "成交量",
//                "loanScope": "贷款范围",
//                "loanTime": "放款时效",
//                "productIcon": "产品图标",
//                "productId": "产品id",
//                "productName": "产品名称",
//                "loanTerm": "贷款期限",
//                "introduction": "产品简单描述",
//                "estimate": "额度描述"

            private String businessType;
            private String dealCount;
            private String estimate;
            private String introduction;
            private String loanScope;
            private String loanTerm;
            private String loanTime;
            private String productIcon;
            private String productId;
            private String productName;

            /**
             * Maps a single product object, so one element of the products array can be handled
             * without parsing the whole page.
             */
            public static Products StringFromData(String str) {
                return new Gson().fromJson(str, Products.class);
            }

            public String getEstimate() {
                return estimate;
            }

            public void setEstimate(String estimate) {
                this.estimate = estimate;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getBusinessType() {
                return businessType;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public String getDealCount() {
                return dealCount;
            }

            public void setDealCount(String dealCount) {
                this.dealCount = dealCount;
            }

            public String getLoanScope() {
                return loanScope;
            }

            public void setLoanScope(String loanScope) {
                this.loanScope = loanScope;
            }

            public String getLoanTerm() {
                return loanTerm;
            }

            public void setLoanTerm(String loanTerm) {
                this.loanTerm = loanTerm;
            }

            public String getLoanTime() {
                return loanTime;
            }

            public void setLoanTime(String loanTime) {
                this.loanTime = loanTime;
            }

            public String getProductIcon() {
                return productIcon;
            }

            public void setProductIcon(String productIcon) {
                this.productIcon = productIcon;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }

        /**
         * Has the same field set as OrgProductEntity and CheYiDaiEntity, but the three are
         * separate types, so a value of one cannot be passed where another is expected without
         * copying its fields across.
         */
        public static class ECarLoanEntity {
            private String productType;
            private String iconUrl;
            private String loanScope;
            private String loanTerm;
            private String loanTime;
            private String businessType;
            private String fitPeople;
            private String dealCount;
            private String createTime;

            /**
             * Parses a JSON object shaped like the eCarLoan value on its own.
             */
            public static ECarLoanEntity StringFromData(String str) {
                return new Gson().fromJson(str, ECarLoanEntity.class);
            }


            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setLoanScope(String loanScope) {
                this.loanScope = loanScope;
            }

            public void setLoanTerm(String loanTerm) {
                this.loanTerm = loanTerm;
            }

            public void setLoanTime(String loanTime) {
                this.loanTime = loanTime;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public void setFitPeople(String fitPeople) {
                this.fitPeople = fitPeople;
            }

            public void setDealCount(String dealCount) {
                this.dealCount = dealCount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getProductType() {
                return productType;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getLoanScope() {
                return loanScope;
            }

            public String getLoanTerm() {
                return loanTerm;
            }

            public String getLoanTime() {
                return loanTime;
            }

            public String getBusinessType() {
                return businessType;
            }

            public String getFitPeople() {
                return fitPeople;
            }

            public String getDealCount() {
                return dealCount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * Mirrors ECarLoanEntity field for field and is filled from the orgProduct key.
         */
        public static class OrgProductEntity {
            private String productType;
            private String iconUrl;
            private String loanScope;
            private String loanTerm;
            private String loanTime;
            private String businessType;
            private String fitPeople;
            private String dealCount;
            private String createTime;

            public static OrgProductEntity StringFromData(String str) {
                return new Gson().fromJson(str, OrgProductEntity.class);
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setLoanScope(String loanScope) {
                this.loanScope = loanScope;
            }

            public void setLoanTerm(String loanTerm) {
                this.loanTerm = loanTerm;
            }

            public void setLoanTime(String loanTime) {
                this.loanTime = loanTime;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public void setFitPeople(String fitPeople) {
                this.fitPeople = fitPeople;
            }

            public void setDealCount(String dealCount) {
                this.dealCount = dealCount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getProductType() {
                return productType;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getLoanScope() {
                return loanScope;
            }

            public String getLoanTerm() {
                return loanTerm;
            }

            public String getLoanTime() {
                return loanTime;
            }

            public String getBusinessType() {
                return businessType;
            }

            public String getFitPeople() {
                return fitPeople;
            }

            public String getDealCount() {
                return dealCount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * Layout entry that pairs a context string with a sort key; sort is a String, so ordering
         * by it is by text unless the caller parses it, for example "10" sorts before "9".
         */
        public static class LayoutEntity {
            private String context;
            private String sort;

            public static LayoutEntity StringFromData(String str) {
                return new Gson().fromJson(str, LayoutEntity.class);
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getSort() {
                return sort;
            }

            public String getContext() {
                return context;
            }
        }

        /**
         * Banner item; src is its only int field and the only one that a constructor sets.
         */
        public static class BannerEntity {
            private String id;
            private String sort;
            private String url;
            private int src;
            private String key;
            private String desc;
            private String newsId;

            /**
             * Builds a banner with only src set; id, sort, url, key, desc and newsId stay null
             * until their setters run.
             */
            public BannerEntity(int src){
                this.src = src;
            }

            public static BannerEntity StringFromData(String str){
                return new Gson().fromJson(str, BannerEntity.class);
            }

            public int getSrc() {
                return src;
            }

            public void setSrc(int src) {
                this.src = src;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getId() {
                return id;
            }

            public String getSort() {
                return sort;
            }

            public String getUrl() {
                return url;
            }

            public String getKey() {
                return key;
            }

            public String getDesc() {
                return desc;
            }

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }
        }

        /**
         * Same fields as ECarLoanEntity but implements Serializable, so an instance can go
         * wherever a Serializable is required; all its fields are Strings, which are Serializable
         * too.
         */
        public static class CheYiDaiEntity  implements  Serializable {
            private String productType;
            private String iconUrl;
            private String loanScope;
            private String loanTerm;
            private String loanTime;
            private String businessType;
            private String fitPeople;
            private String dealCount;
            private String createTime;

            /**
             * Parses a JSON object shaped like the cydLoan value on its own.
             */
            public static CheYiDaiEntity StringFromData(String str) {
                return new Gson().fromJson(str, CheYiDaiEntity.class);
            }


            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setLoanScope(String loanScope) {
                this.loanScope = loanScope;
            }

            public void setLoanTerm(String loanTerm) {
                this.loanTerm = loanTerm;
            }

            public void setLoanTime(String loanTime) {
                this.loanTime = loanTime;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public void setFitPeople(String fitPeople) {
                this.fitPeople = fitPeople;
            }

            public void setDealCount(String dealCount) {
                this.dealCount = dealCount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getProductType() {
                return productType;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getLoanScope() {
                return loanScope;
            }

            public String getLoanTerm() {
                return loanTerm;
            }

            public String getLoanTime() {
                return loanTime;
            }

            public String getBusinessType() {
                return businessType;
            }

            public String getFitPeople() {
                return fitPeople;
            }

            public String getDealCount() {
                return dealCount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
