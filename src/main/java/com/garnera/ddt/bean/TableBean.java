/*
 * Four string cells, lab1 to lab4, held as one Serializable row; the four-argument constructor
 * fills them in order and the no-argument one leaves all four null.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class TableBean implements Serializable {

    private String lab1;
    private String lab2;
    private String lab3;
    private String lab4;

    public TableBean() {
    }

    /**
     * Arguments map by position: the first goes to lab1 and the fourth to lab4.
     */
    public TableBean(String lab1, String lab2, String lab3, String lab4) {
        this.lab1 = lab1;
        this.lab2 = lab2;
        this.lab3 = lab3;
        this.lab4 = lab4;
    }

    public String getLab1() {
        return lab1;
    }

    public void setLab1(String lab1) {
        this.lab1 = lab1;
    }

    public String getLab2() {
        return lab2;
    }

    public void setLab2(String lab2) {
        this.lab2 = lab2;
    }

    public String getLab3() {
        return lab3;
    }

    public void setLab3(String lab3) {
        this.lab3 = lab3;
    }

    public String getLab4() {
        return lab4;
    }

    public void setLab4(String lab4) {
        this.lab4 = lab4;
    }
}
