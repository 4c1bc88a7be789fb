/*
 * Parses a response whose data object holds a reminder time string and three int settings. Both
 * levels have their own Gson parse helper.
 */
package com.garnera.ddt.bean;

import com.google.gson.Gson;

/**
 * 还款提醒方式Bean
 */
public class RepaymentReminderJson extends BaseBean
{
    /**
     * Null when the response has no "data" key, so callers check it before reading the reminder
     * fields.
     */
    private DataEntity data;

    public static RepaymentReminderJson objectFromData(String str)
    {

        return new Gson().fromJson(str, RepaymentReminderJson.class);
    }

    public DataEntity getData()
    {
        return data;
    }

    public void setData(DataEntity data)
    {
        this.data = data;
    }

    public static class DataEntity
    {
        public static DataEntity objectFromData(String str)
        {

            return new Gson().fromJson(str, DataEntity.class);
        }

        private String remindTime;
        /**
         * The int fields default to 0 when their key is absent, so 0 can't be told apart from a
         * missing value. A non-integer number such as 1.5 makes Gson throw JsonSyntaxException.
         */
        private int id;
        private int overdue;
        /**
         * An int count of days, taken as sent with no range check here.
         */
        private int aheadRemindDays;

        public int getId()
        {
            return id;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public int getAheadRemindDays()
        {
            return aheadRemindDays;
        }

        public void setAheadRemindDays(int aheadRemindDays)
        {
            this.aheadRemindDays = aheadRemindDays;
        }

        public String getRemindTime()
        {
            return remindTime;
        }

        public void setRemindTime(String remindTime)
        {
            this.remindTime = remindTime;
        }

        public int getOverdue()
        {
            return overdue;
        }

        public void setOverdue(int overdue)
        {
            this.overdue = overdue;
        }
    }
}
