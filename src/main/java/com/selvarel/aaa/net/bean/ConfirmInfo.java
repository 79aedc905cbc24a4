/*
 * Holds a double Freight amount alongside a list of DiscountBean entries kept in yhj.
 */
package com.selvarel.aaa.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfirmInfo implements Serializable {
    public double Freight;
    public ArrayList<DiscountBean> yhj;
}
