/*
 * Holds form entries as public strings and reports the first required entry that is still empty.
 */
package com.garnera.ddt.ui.borrower.bean;

import com.blankj.utilcode.util.EmptyUtils;

public class PerfectInfoParams {
    public String name;//姓名
    public String collectId;//资料ID
    public String carPlateNo;//车牌号
    public String carBrand;//车辆型号
    public String carRegDate;//首次上牌时间
    public String travelMileage;//行程里程
    public String loanCity;//借款城市
    public String loanCityCode;//借款城市编号
    public String carSeries;//车系

    /**
     * 完整性验证，返回第一个缺失项的提示，全部填写时返回 null
     */
    public String isComplete() {
        // Checks run in a fixed order and stop at the first empty value, treating null and the
        // empty string alike. collectId, loanCityCode and carSeries are never checked, so they may
        // be empty even when null is returned.
        if (EmptyUtils.isEmpty(name)) {
            return "请输入您的真实姓名";
        } else if (EmptyUtils.isEmpty(carPlateNo)) {
            return "请输入车牌号";
        } else if (EmptyUtils.isEmpty(carBrand)) {
            return "请选择车辆型号";
        } else if (EmptyUtils.isEmpty(carRegDate)) {
            return "请选择首次上牌时间";
        } else if (EmptyUtils.isEmpty(travelMileage)) {
            return "请输入行程里程";
        } else if (EmptyUtils.isEmpty(loanCity)) {
            return "请选择借款城市";
        }
        return null;
    }
}
