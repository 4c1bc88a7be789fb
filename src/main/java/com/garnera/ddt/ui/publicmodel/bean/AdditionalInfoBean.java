/*
 * Holds the supplementary material for one loan as a response object. The outer class adds a
 * single data payload to what BaseBean carries. DataBean groups the loan id with three nested
 * sections: collateral notes and photos, contract document images, and condition images. Every
 * section stores its pictures as ArrayList<ImageBaseBean>, so one image type serves all of them.
 * SupplyDataModel receives this type from queryAdditionalInfo and sends a DataBean back through
 * addAdditionInfo, so the same shape travels in both directions. All members are plain fields
 * whose getters and setters store and return references without copying or checking.
 */
package com.garnera.ddt.ui.publicmodel.bean;

import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class AdditionalInfoBean extends BaseBean {

    /**
     * Payload of the response; null until setData is called or the bean is filled from a response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean can be created and sent on its own, as addAdditionInfo does,
     * without an enclosing AdditionalInfoBean instance.
     */
    public static class DataBean {

        private String loanId;
        /**
         * Any of the three section fields stays null when that section is never set, so callers
         * should check a section before reading its lists.
         */
        private CollateralInfoBean collateralInfoDTO;
        private ContractInfoBean contractInfoDTO;
        private FkConditionInfoBean fkConditionInfoDTO;

        public String getLoanId() {
            return loanId;
        }

        public void setLoanId(String loanId) {
            this.loanId = loanId;
        }

        public CollateralInfoBean getCollateralInfoDTO() {
            return collateralInfoDTO;
        }

        public void setCollateralInfoDTO(CollateralInfoBean collateralInfoDTO) {
            this.collateralInfoDTO = collateralInfoDTO;
        }

        public ContractInfoBean getContractInfoDTO() {
            return contractInfoDTO;
        }

        public void setContractInfoDTO(ContractInfoBean contractInfoDTO) {
            this.contractInfoDTO = contractInfoDTO;
        }

        public FkConditionInfoBean getFkConditionInfoDTO() {
            return fkConditionInfoDTO;
        }

        public void setFkConditionInfoDTO(FkConditionInfoBean fkConditionInfoDTO) {
            this.fkConditionInfoDTO = fkConditionInfoDTO;
        }

        /**
         * Four free-text instruction fields plus one image list. It implements Serializable,
         * unlike DataBean and FkConditionInfoBean, so it can be Java-serialized on its own as long
         * as every ImageBaseBean in its list is serializable too.
         */
        public static class CollateralInfoBean implements Serializable{


            /**
             * The two "other" instructions are separate numbered slots rather than a list, so a
             * third one needs a new field and another accessor pair.
             */
            private String other1Instruction;
            private String other2Instruction;
            private String registrationInstruction;
            private String spareKeyInstruction;
            private ArrayList<ImageBaseBean> collateralInfoMedias;

            public String getOther1Instruction() {
                return other1Instruction;
            }

            public void setOther1Instruction(String other1Instruction) {
                this.other1Instruction = other1Instruction;
            }

            public String getOther2Instruction() {
                return other2Instruction;
            }

            public void setOther2Instruction(String other2Instruction) {
                this.other2Instruction = other2Instruction;
            }

            public String getRegistrationInstruction() {
                return registrationInstruction;
            }

            public void setRegistrationInstruction(String registrationInstruction) {
                this.registrationInstruction = registrationInstruction;
            }

            public String getSpareKeyInstruction() {
                return spareKeyInstruction;
            }

            public void setSpareKeyInstruction(String spareKeyInstruction) {
                this.spareKeyInstruction = spareKeyInstruction;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing items through the
             * result changes this bean; the result is null if the list was never set.
             */
            public ArrayList<ImageBaseBean> getCollateralInfoMedias() {
                return collateralInfoMedias;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * also show up here.
             */
            public void setCollateralInfoMedias(ArrayList<ImageBaseBean> collateralInfoMedias) {
                this.collateralInfoMedias = collateralInfoMedias;
            }

        }



        /**
         * One image list per contract document kind, seven in all. Each list is independent, and
         * any of them may be null when it was never set. It is Serializable under the same
         * condition on its ImageBaseBean elements.
         */
        public static class ContractInfoBean implements Serializable{
            private ArrayList<ImageBaseBean> guarantyContractMedias;
            private ArrayList<ImageBaseBean> leaseReceiveConfirmationMedias;
            private ArrayList<ImageBaseBean> leaseReturnConfirmationMedias;
            private ArrayList<ImageBaseBean> mortgageContractMedias;
            private ArrayList<ImageBaseBean> serviceChargeCommitmentMedias;
            private ArrayList<ImageBaseBean> vehicleTradingContractMedias;
            private ArrayList<ImageBaseBean> financeLeaseContractMedias;

            /**
             * Like every getter in this section, this hands back the live list rather than a copy.
             */
            public ArrayList<ImageBaseBean> getGuarantyContractMedias() {
                return guarantyContractMedias;
            }

            public void setGuarantyContractMedias(ArrayList<ImageBaseBean> guarantyContractMedias) {
                this.guarantyContractMedias = guarantyContractMedias;
            }

            public ArrayList<ImageBaseBean> getLeaseReceiveConfirmationMedias() {
                return leaseReceiveConfirmationMedias;
            }

            public void setLeaseReceiveConfirmationMedias(ArrayList<ImageBaseBean> leaseReceiveConfirmationMedias) {
                this.leaseReceiveConfirmationMedias = leaseReceiveConfirmationMedias;
            }

            public ArrayList<ImageBaseBean> getLeaseReturnConfirmationMedias() {
                return leaseReturnConfirmationMedias;
            }

            public void setLeaseReturnConfirmationMedias(ArrayList<ImageBaseBean> leaseReturnConfirmationMedias) {
                this.leaseReturnConfirmationMedias = leaseReturnConfirmationMedias;
            }

            public ArrayList<ImageBaseBean> getMortgageContractMedias() {
                return mortgageContractMedias;
            }

            public void setMortgageContractMedias(ArrayList<ImageBaseBean> mortgageContractMedias) {
                this.mortgageContractMedias = mortgageContractMedias;
            }

            public ArrayList<ImageBaseBean> getServiceChargeCommitmentMedias() {
                return serviceChargeCommitmentMedias;
            }

            public void setServiceChargeCommitmentMedias(ArrayList<ImageBaseBean> serviceChargeCommitmentMedias) {
                this.serviceChargeCommitmentMedias = serviceChargeCommitmentMedias;
            }

            public ArrayList<ImageBaseBean> getVehicleTradingContractMedias() {
                return vehicleTradingContractMedias;
            }

            public void setVehicleTradingContractMedias(ArrayList<ImageBaseBean> vehicleTradingContractMedias) {
                this.vehicleTradingContractMedias = vehicleTradingContractMedias;
            }

            public ArrayList<ImageBaseBean> getFinanceLeaseContractMedias() {
                return financeLeaseContractMedias;
            }

            public void setFinanceLeaseContractMedias(ArrayList<ImageBaseBean> financeLeaseContractMedias) {
                this.financeLeaseContractMedias = financeLeaseContractMedias;
            }
        }

        /**
         * Carries a single image list; unlike its two sibling sections it does not implement
         * Serializable.
         */
        public static class FkConditionInfoBean {
            private ArrayList<ImageBaseBean> fkAdditionalMedias;

            /**
             * Returns the stored list, or null if none was set.
             */
            public ArrayList<ImageBaseBean> getFkAdditionalMedias() {
                return fkAdditionalMedias;
            }

            public void setFkAdditionalMedias(ArrayList<ImageBaseBean> fkAdditionalMedias) {
                this.fkAdditionalMedias = fkAdditionalMedias;
            }
        }
    }
}
