/*
 * Holds the borrower discovery page reply, with its payload under data. DataBean groups the banner
 * list, running figures kept as strings, two loan product cards, a cydLoan entry that reuses
 * MainPageBean's type, and a news list. The two product cards share LoanBean's five string fields
 * through empty subclasses, so each keeps its own type while staying Serializable for passing
 * between screens. The classes expose getters only.
 */
package com.garnera.ddt.ui.borrower.bean;

import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.MainPageBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the borrower's discovery page: banners, running figures, the loan products and news.
 */
public class DiscoveryBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        private RealTimeDataBean realTimeData;
        private CarELoanBean carELoan;
        private ECarLoanBean eCarLoan;
        private MainPageBean.DataEntity.CheYiDaiEntity cydLoan;
        private List<NewsBean> news;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public RealTimeDataBean getRealTimeData() {
            return realTimeData;
        }

        public CarELoanBean getCarELoan() {
            return carELoan;
        }

        public ECarLoanBean getECarLoan() {
            return eCarLoan;
        }

        public MainPageBean.DataEntity.CheYiDaiEntity getCydLoan() {
            return cydLoan;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        /**
         * Each banner carries only a key string.
         */
        public static class BannerBean {
            private String key;

            public String getKey() {
                return key;
            }
        }

        public static class RealTimeDataBean {
            /**
             * The figures are kept as strings, so they are shown in whatever format the server
             * sent.
             */
            private String loansAmt;
            private String loansCnt;
            private String managerNum;

            public String getLoansAmt() {
                return loansAmt;
            }

            public String getLoansCnt() {
                return loansCnt;
            }

            public String getManagerNum() {
                return managerNum;
            }
        }

        /**
         * A loan product's card; passed to its explanation page as a Serializable extra.
         */
        public static class LoanBean implements Serializable {
            private String businessType;
            private String loanScope;
            private String loanTerm;
            private String loanTime;
            private String dealCount;

            public String getBusinessType() {
                return businessType;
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

            public String getDealCount() {
                return dealCount;
            }
        }

        /**
         * Empty subclass: it adds no fields, so it carries LoanBean's five strings and inherits
         * its Serializable.
         */
        public static class CarELoanBean extends LoanBean {
        }

        public static class ECarLoanBean extends LoanBean {
        }

        public static class NewsBean {
            private String newsId;
            private String title;
            /**
             * count is a primitive int, so a news item that never gets a count reads as 0.
             */
            private int count;

            public String getNewsId() {
                return newsId;
            }

            public String getTitle() {
                return title;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
