/*
 * Serializable list item carrying a type tag, a free flag and an untyped payload, all set through
 * the constructor.
 */
package com.torsanor.app.renwochong.bean;

import java.io.Serializable;

public class ItemModel implements Serializable {
    /**
     * Tag values for type; the constructor accepts any int without checking it against these.
     */
    public static final int ONE = 1001;
    public static final int TWO = 1002;
    public static final int THREE = 1003;
    public int type;
    public boolean isFree;
    public Object data;

    public ItemModel(int type , Object data,boolean isFree){
        this.type =type;
        this.data=data;
        this.isFree=isFree;
    }
}
